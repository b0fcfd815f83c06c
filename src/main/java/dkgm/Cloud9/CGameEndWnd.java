/*
 * Builds and tears down the end-of-game result dialog for five seats, and routes touches and
 * clicks to its continue button. SetData copies per-seat scores, ranks and states from the caller,
 * and player names from the table's game data. ShowView then draws a gray backdrop, the dialog,
 * and one row per present player in rank order, with name, an optional minus sign, the absolute
 * score and an escape marker. HideView detaches every drawn element and hides the button. The
 * continue button is created once in the constructor, stays attached while hidden, and is shown by
 * ShowView only outside lookon mode.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import dkgm.Cloud9.constRes.LayerEnmu;
import dkgm.Cloud9.constRes.btnEnmu;
import dkgm.Cloud9.constRes.gameResID;
import lvdraw.BtnClkInterface;
import lvdraw.CBtnBase;
import lvdraw.UtBsaeImg;

public class CGameEndWnd implements BtnClkInterface {
    private Cloud9Game gMain = null;
    private int m_nEndReason = 0;
    private int[] m_nRank = new int[5];			//排名
    private int[] m_nScore = new int[5];			//各个玩家的得分情况，负数为输，正数为赢
    private String[] m_strName = new String[5];
    /**
     * Per-seat state. PS_Absence seats get no result row, and any other state except PS_Sitting
     * gets the escape marker.
     */
    private PlayerState[] m_enPlayerState = new PlayerState[5];

    public UtBsaeImg m_gameOverGray = null;
    public UtBsaeImg m_gameOverDlg = null;
    /**
     * These display arrays are indexed by the compacted row number nIdx rather than by seat, and
     * each entry is non-null only while the dialog is shown.
     */
    private MultiNumView[] m_numScore = new MultiNumView[5];
    private UtBsaeImg[] m_imgScoreBack = new UtBsaeImg[5];
    private UtBsaeImg[] m_imgRank = new UtBsaeImg[5];
    private Tishi[] m_txtName = new Tishi[5];
    private UtBsaeImg[] m_imgEscape = new UtBsaeImg[5];
    private UtBsaeImg[] m_imgMinus = new UtBsaeImg[5];
    public CBtnBase m_btContinue=null;

    /**
     * Creates and attaches the continue button right away, hidden, so it exists before any
     * ShowView.
     */
    CGameEndWnd(Cloud9Game _gMain){
        gMain=_gMain;
        AttachBtnOp();
    }

    /**
     * Sets every seat to absent with zero score and rank. A ShowView before SetData therefore
     * draws the backdrop and dialog but no player rows.
     */
    public void InitData() {
        m_nEndReason = 0;
        for( int i=0; i<5; i++ )
        {
            m_nScore[i]=0;
            m_nRank[i] = 0;
            m_strName[i] ="";
            m_enPlayerState[i] = PlayerState.PS_Absence;
        }
    }

    //显示面板
    void ShowView() {
        // Removes anything left from a previous showing first, so repeated calls do not stack
        // duplicate images on the dialog layer.
        HideView();

        //游戏结束模式对话框
        Bitmap bmp=gMain.getBitmap(gameResID.res_exitGray);

        m_gameOverGray = new UtBsaeImg(bmp);
        m_gameOverGray.SetImage(LayerEnmu.DIALOG_LAYER.ordinal(), rectXGame.grayBGPt.x, rectXGame.grayBGPt.y, bmp.getWidth(), bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
        m_gameOverGray.AttachImage(gMain.uiViewManager);

        bmp=gMain.getBitmap(gameResID.res_gameOverDlg);

        m_gameOverDlg = new UtBsaeImg(bmp);
        m_gameOverDlg.SetImage(LayerEnmu.DIALOG_LAYER.ordinal(), rectXGame.gameOverDlgPt.x, rectXGame.gameOverDlgPt.y, bmp.getWidth(), bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
        m_gameOverDlg.AttachImage(gMain.uiViewManager);

        //排名排序
        int[] nSeat=new int[5];
        // nSeat maps a display position to a seat. nSeat[0] is already 0 from array
        // initialisation.
        nSeat[1]=1;
        nSeat[2]=2;
        nSeat[3]=3;
        nSeat[4]=4;
        // Example: ranks by seat [2,1,3,4,5] swap once at i=0, j=1, giving ranks [1,2,3,4,5] and
        // nSeat [1,0,2,3,4]. Seat 1 is listed first.
        int i,j;
        // Exchange sort by ascending rank that swaps nSeat in step, so each seat follows its
        // rank. m_nRank is reordered in place and is no longer indexed by seat, so SetData must
        // run before each ShowView.
        for( i=0; i<4; i++ )
            for( j=i+1; j<5; j++ )
                if( m_nRank[i]>m_nRank[j] )
                {
                    int nTmp;
                    nTmp = m_nRank[i]; m_nRank[i] = m_nRank[j]; m_nRank[j] = nTmp;
                    nTmp = nSeat[i]; nSeat[i] = nSeat[j]; nSeat[j] = nTmp;
                }

        // nIdx advances only for present seats, so rows fill positions 0, 1, 2 and so on without
        // gaps. If the second-ranked seat is absent, the third-ranked player takes row 1.
        int nIdx=0;
        for( i=0; i<5; i++ ) {
            j = nSeat[i];
            if (m_enPlayerState[j] != PlayerState.PS_Absence) {
                // The text box is sized to the row's name rectangle but built at the origin. Its
                // screen position comes from the ShowNote call.
                Rect rt=new Rect(0,0,0,0);
                rt.right=rectXGame.resultNameRt[nIdx].right-rectXGame.resultNameRt[nIdx].left;
                rt.bottom=rectXGame.resultNameRt[nIdx].bottom- rectXGame.resultNameRt[nIdx].top;
                m_txtName[nIdx] = new Tishi(null,rectXGame.resultFontSize, 0, Color.rgb(31, 73, 75), rt,1);
                m_txtName[nIdx].initText(m_strName[j]);
                m_txtName[nIdx].ShowNote(2000, LayerEnmu.DIALOG_LAYER.ordinal(), rectXGame.resultNameRt[nIdx].left,rectXGame.resultNameRt[nIdx].top, gMain.uiViewManager);

                Bitmap bitmap=gMain.getBitmap(gameResID.res_resultMinus);
                // The minus bitmap's width is read even for non-negative scores, so the digits
                // always start minusW+2 pixels right of the minus position and the columns line
                // up.
                final int minusW=bitmap.getWidth();
                final int minusH=bitmap.getHeight();
                if (m_nScore[j] < 0) {
                    m_imgMinus[nIdx] = new UtBsaeImg(bitmap);
                    m_imgMinus[nIdx].SetImage(LayerEnmu.DIALOG_LAYER.ordinal(), rectXGame.resultMinusPt[nIdx].x, rectXGame.resultMinusPt[nIdx].y-minusH/2, bitmap.getWidth(), bitmap.getHeight(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    m_imgMinus[nIdx].AttachImage(gMain.uiViewManager);
                }

                bitmap=gMain.getBitmap(gameResID.res_resultNum);

                //分数数字
                m_numScore[nIdx] = new MultiNumView(bitmap, rectXGame.resultNumSrcPt,0, bitmap.getHeight());
                // Only the magnitude is drawn; the minus image conveys the sign. Both the minus
                // image and the digits are vertically centred on resultMinusPt.y by subtracting
                // half their height.
                m_numScore[nIdx].SetNum(Math.abs(m_nScore[j]),LayerEnmu.DIALOG_LAYER.ordinal(), 1, 0,0,rectXGame.resultMinusPt[nIdx].x+minusW+2,rectXGame.resultMinusPt[nIdx].y-bitmap.getHeight()/2);
                m_numScore[nIdx].AttachImage(gMain.uiViewManager);

                // Absent seats were already skipped, so this marks the seats whose state is
                // PS_Escape.
                if (m_enPlayerState[j]!=PlayerState.PS_Sitting)
                {
                    Bitmap bmpEscape=gMain.getBitmap(gameResID.res_resultTaopao);

                    m_imgEscape[nIdx] =  new UtBsaeImg(bmpEscape);
                    m_imgEscape[nIdx].SetImage(LayerEnmu.DIALOG_LAYER.ordinal(), rectXGame.resultFigPt[nIdx].x, rectXGame.resultFigPt[nIdx].y, bmpEscape.getWidth(), bmpEscape.getHeight(), 0, 0, bmpEscape.getWidth(), bmpEscape.getHeight());
                    m_imgEscape[nIdx].AttachImage(gMain.uiViewManager);
                }
                ++nIdx;
            }
        }

        // Observers in lookon mode see the result but not the continue button.
        if( m_btContinue != null )
            m_btContinue.ShowButton(!gMain.tTableView.m_gameData.IsLookonMode());
    }

    //隐藏面板
    void HideView() {
        if( m_gameOverGray != null )
        {
            m_gameOverGray.DetchSelf();
            m_gameOverGray=null;
        }
        // Nulling the dialog image also makes IsShown return false after this call.
        if( m_gameOverDlg != null )
        {
            m_gameOverDlg.DetchSelf();
            m_gameOverDlg=null;
        }

        for( int i=0; i<5; i++ )
        {
            if( m_numScore[i] != null )
            {
                m_numScore[i].DetchSelf();
                m_numScore[i]=null;
            }
            if( m_imgScoreBack[i] != null )
            {
                m_imgScoreBack[i].DetchSelf();
                m_imgScoreBack[i] = null;
            }
            if( m_txtName[i] != null )
            {
                m_txtName[i].DetchSelf();
                m_txtName[i] = null;
            }
            if( m_imgRank[i] != null )
            {
                m_imgRank[i].DetchSelf();
                m_imgRank[i]=null;
            }
            if( m_imgEscape[i] != null )
            {
                m_imgEscape[i].DetchSelf();
                m_imgEscape[i]=null;
            }
            if( m_imgMinus[i] != null )
            {
                m_imgMinus[i].DetchSelf();
                m_imgMinus[i] = null;
            }
        }
        // The button is only hidden, not detached. DetachBtnOp removes it for good.
        if( m_btContinue != null )
            m_btContinue.ShowButton(false);
    }

    /**
     * pScore, pRank and pPlayerState must each hold at least five entries, indexed by seat.
     * ShowView sorts the ranks ascending, so a lower rank value is listed higher.
     */
    public void SetData(int nReason,int[] pScore,int[] pRank,int[] pPlayerState ) {
        m_nEndReason =nReason;

        int i;
        for( i=0; i<5; i++ )
        {
            m_nScore[i]=pScore[i];
            m_nRank[i]=pRank[i];
        }

        for( i=0; i<5; i++ )
        {
            // A state value that matches none of the three ordinals leaves that seat's previous
            // state in place.
            if( pPlayerState[i]==PlayerState.PS_Absence.ordinal() )
                m_enPlayerState[i]=PlayerState.PS_Absence;
            else if( pPlayerState[i]==PlayerState.PS_Escape.ordinal() )
                m_enPlayerState[i]=PlayerState.PS_Escape;
            else if( pPlayerState[i]==PlayerState.PS_Sitting.ordinal() )
                m_enPlayerState[i]=PlayerState.PS_Sitting;
        }

        // The game data fills m_strName, indexed by seat like the other arrays.
        gMain.tTableView.m_gameData.GetPlayerName(m_strName);
    }

    public void onTouch(MotionEvent event)
    {
        // Only the continue button receives touches. Actions other than down, up and move are
        // ignored.
        int x=(int)event.getX();
        int y=(int)event.getY();
        Point pt=new Point(x,y);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if( m_btContinue != null )
                    m_btContinue.OnLButtonDown(pt);
            }
            break;
            case MotionEvent.ACTION_UP: {
                if( m_btContinue != null )
                    m_btContinue.OnLButtonUp(pt);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if( m_btContinue != null )
                    m_btContinue.OnMouseMove(pt);
            }
            break;
        }
    }

    @Override
    public void onClick(int btnId) {
        // Other button IDs are ignored. Continue hands control back to the table view.
        if(btnId==btnEnmu.ID_BT_CONTINUE.ordinal())
            gMain.tTableView.On_game_continue();
    }

    public void AttachBtnOp() {
        // The button is built only once. Later calls reattach the existing one and hide it again.
        if( m_btContinue == null )
        {
            Point pt=rectXGame.ID_BT_CONTINUE_Pt;

            Bitmap bmp=gMain .getBitmap(gameResID.res_ContinueBtn);

            m_btContinue = new CBtnBase(btnEnmu.ID_BT_CONTINUE.ordinal(), bmp );
            // The button bitmap holds three equal frames side by side. A 300-pixel-wide image
            // gives 100-pixel frames at x 0, 100 and 200.
            int nw=bmp.getWidth()/3;
            int nh=bmp.getHeight();
            Point pt0=new Point(0, 0);Point pt1=new Point(nw, 0);Point pt2=new Point(nw*2, 0);
            m_btContinue.setBtn(pt0,pt1,pt2);
            m_btContinue.setImg(LayerEnmu.DLG_BUTTON_LAYER.ordinal(), pt.x, pt.y, nw, nh);
            m_btContinue.addListener(this);
        }

        m_btContinue.AttachImage(gMain.uiViewManager);
        m_btContinue.ShowButton(false);
    }

    /**
     * After this m_btContinue is null, so ShowView and HideView skip the button until AttachBtnOp
     * rebuilds it.
     */
    public void DetachBtnOp() {
        if( m_btContinue != null )
        {
            m_btContinue.DetchSelf();
            m_btContinue = null;
        }
    }

    /**
     * The shown state depends on the dialog image alone, which ShowView sets and HideView clears.
     */
    public boolean IsShown() {return m_gameOverDlg!=null;}
}
