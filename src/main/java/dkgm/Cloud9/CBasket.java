/*
 * Draws the balloon basket that carries seated players between cloud levels, and plays its bomb
 * effect. Update pulls seat, basket-membership and level data from CGameData on game events, then
 * UpdateView shows or hides the basket. StartMove begins an 1800 ms glide to a level's cloud,
 * which the caller advances through OnPlayMove. StartBomb runs a five-frame flash; when it ends,
 * onStop swaps in the bombed basket and starts the riders' bomb animations, and OnPlayBomb ends
 * the bomb 500 ms later. Characters that are both in the game and in the basket follow basket
 * moves, offset by their seat's characterPt.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;

import lvdraw.IActStop;
import lvdraw.UtActionMorePic;
import lvdraw.UtBsaeImg;

public class CBasket implements IActStop {

    /**
     * Top-left corner of the basket. During a StartMove glide it already holds the destination,
     * not the drawn position.
     */
    private int m_xPos = 0;
    private int m_yPos = 0;
    private boolean m_bMove = false;
    private boolean m_bBomb = false;
    private int m_xSource = 0;
    private int m_ySource = 0;
    private int m_xTarget = 0;
    private int m_yTarget = 0;
    private long m_dwStartTick = 0;
    private long m_dwLastTick = 0;
    /**
     * Tick at which the bombed basket appeared. It stays 0 until onStop starts that image.
     */
    private long m_dwBombBlack = 0;
    private boolean[] m_bInGame = new boolean[5];
    private boolean[] m_bInBasket = new boolean[5];
    /**
     * Filled by SetCharacter. Hide and StopBomb call all five entries, so every one must be set
     * before they run.
     */
    private CCharacter[] m_pCharacter = new CCharacter[5];
    private int m_nLevel = 0;
    private UtBsaeImg m_imgBasket = null;
    private UtBsaeImg m_imgBombBasket = null;
    private UtActionMorePic m_aniBomb = null;
    private Cloud9Game gMain = null;
    private CGameData m_pSub = null;

    public CBasket(Cloud9Game _gMain, CGameData pSub) {
        gMain = _gMain;
        m_pSub = pSub;
        InitData();
    }

    public void Update(UpdateCase enUC) {
        //更新数据
        switch (enUC) {
            case UC_PlayerCome:   //有对手进入桌子
            case UC_PlayerLeave:   //有对手离开桌子
                for (int i = 0; i < 5; i++) {
                    m_bInGame[i] = m_pSub.IsInGame(i);
                }
                break;
            // A new round re-reads who rides and snaps the basket straight to the new level
            // without animating. A new turn only refreshes the data.
            case UC_NewTrip:   //新的回合开始
                m_pSub.GetInBasketInfo(m_bInBasket);
                m_nLevel = m_pSub.GetBasketLevel();
                MoveTo(m_nLevel);
                break;
            case UC_NewTurn:   //新的先行开始
                m_pSub.GetInBasketInfo(m_bInBasket);
                m_nLevel = m_pSub.GetBasketLevel();
                break;
            case UC_PS:   //指示出牌:头家开始，上手，头家过
            case UC_ReachTop:   //动画:上手
                m_pSub.GetInBasketInfo(m_bInBasket);
                break;
        }
        //更新视图
        UpdateView();
    }

    public void UpdateView() {
        // While currentStartStatus is set the basket stays hidden. Otherwise, a basket that Hide
        // or the bomb sequence detached is reattached here.
        if (gMain.currentStartStatus) {
            Hide();
        } else {
            if ((m_imgBasket != null) && !m_imgBasket.IsAttached()) {
                m_imgBasket.AttachImage(gMain.uiViewManager);
            }
        }
    }

    public void InitData() {
        m_nLevel = 0;

        m_bMove = false;
        m_bBomb = false;

        for (int i = 0; i < 5; i++) {
            m_bInBasket[i] = false;
        }
        Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_BalloonBasket);
        Point pos = rectXGame.CloudPt[m_nLevel];
        // Centres the basket horizontally on the cloud point and rests its bottom on it. For
        // example, cloud point (200, 300) and an 80 x 60 bitmap give (160, 240).
        m_xPos = pos.x - bmp.getWidth() / 2;
        m_yPos = pos.y - bmp.getHeight();
    }

    public void InitView() {
        if (gMain.currentStartStatus) {
            Hide();
        } else {
            if (m_imgBasket != null) {
                m_imgBasket.DetchSelf();
                m_imgBasket = null;
            }
            Bitmap bmp;
            bmp = gMain.getBitmap(constRes.gameResID.res_BalloonBasket);
            m_imgBasket = new UtBsaeImg(bmp);
            m_imgBasket.SetImage(constRes.LayerEnmu.UNIT_LAYER2.ordinal(), m_xPos, m_yPos,
                    bmp.getWidth(), bmp.getHeight(),
                    0, 0, bmp.getWidth(), bmp.getHeight());
            m_imgBasket.AttachImage(gMain.uiViewManager);
        }
    }

    public void MoveTo(int nLevel) {
        Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_BalloonBasket);
        Point pos = rectXGame.CloudPt[nLevel];
        m_xPos = pos.x - bmp.getWidth() / 2;
        m_yPos = pos.y - bmp.getHeight();
        MoveTo(m_xPos, m_yPos);
    }

    public void MoveTo(int x, int y) {
        if (!gMain.currentStartStatus) {
            for (int i = 0; i < 5; i++) {
                if (m_bInGame[i] && m_bInBasket[i]) {
                    m_pCharacter[i].MoveTo(x + rectXGame.characterPt[i].x, y + rectXGame.characterPt[i].y);
                }
            }

            if (m_imgBasket != null) {
                m_imgBasket.LVMoveTo(x, y);
            }
        } else {
            Hide();
        }
    }

    public void SetCharacter(CCharacter[] pChar) {
        for (int i = 0; i < 5; i++) {
            m_pCharacter[i] = pChar[i];
        }
    }

    //正常动画
    public void StartMove(int nLevel) {
        // Leaving the current level removes any open prompt window from the table view.
        if (nLevel != m_nLevel) {
            if (gMain.tTableView.m_promptWnd != null) {
                gMain.tTableView.m_promptWnd.DetchSelf();
                gMain.tTableView.m_promptWnd = null;
            }
        }

        m_bMove = true;

        m_xSource = m_xPos;
        m_ySource = m_yPos;

        Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_BalloonBasket);
        Point pos = rectXGame.CloudPt[nLevel];
        m_xTarget = pos.x - bmp.getWidth() / 2;
        m_yTarget = pos.y - bmp.getHeight();

        // The destination is stored at once, so StopMove snaps to it and position-based drawing
        // such as the bomb flash uses the final spot.
        m_xPos = m_xTarget;
        m_yPos = m_yTarget;

        m_nLevel = nLevel;

        m_dwStartTick = System.currentTimeMillis();
        m_dwLastTick = m_dwStartTick;

        gMain.RePlaySound(constRes.sndId.Sound_Basket);
    }

    public void StopMove() {
        m_bMove = false;
        MoveTo(m_xPos, m_yPos);

        gMain.StopSound(constRes.sndId.Sound_Basket);
    }

    public void OnPlayMove(long tick) {
        // The tick argument is ignored. Timing uses the system clock, matching the start time
        // taken in StartMove.
        long dwCurTick = System.currentTimeMillis();
        if (dwCurTick - m_dwLastTick < 10) {
            return;
        }
        m_dwLastTick = dwCurTick;
        // the move takes 1800 ms
        double fPercent = (dwCurTick - m_dwStartTick) / 1800.0;
        if (fPercent > 1) {
            fPercent = 1.0;
        }

        int xPos = (int) (fPercent * Math.abs(m_xSource - m_xTarget));
        int yPos = (int) (fPercent * Math.abs(m_ySource - m_yTarget));
        if (m_xTarget > m_xSource) {
            xPos = xPos + m_xSource;
        } else {
            xPos = m_xSource - xPos;
        }
        if (m_yTarget > m_ySource) {
            yPos = yPos + m_ySource;
        } else {
            yPos = m_ySource - yPos;
        }

        MoveTo(xPos, yPos);

        if (fPercent == 1) {
            StopMove();
        }
    }

    //被弹动画
    public void StartBomb() {
        m_bBomb = true;
        m_dwBombBlack = 0;

        // A leftover flash from an earlier bomb is removed and its five frame bitmaps are released
        // before new ones are loaded.
        if (m_aniBomb != null) {
            m_aniBomb.DetchSelf();
            m_aniBomb = null;
            for (int i = constRes.gameResID.res_FlashBomb0.ordinal(); i <= constRes.gameResID.res_FlashBomb4.ordinal(); i++) {
                gMain.freeBitmap(i);
            }
        }
        int nCnt = 5;
        int[] nImageIndex = new int[nCnt];
        for (int i = 0; i < nCnt; i++) {
            nImageIndex[i] = i;
        }
        // Five frames share 1280 ms, so each frame shows for 256 ms.
        int dt = 1280 / nCnt;
        long[] dwFrameTime = new long[nCnt];
        for (int i = 0; i < nCnt; i++) {
            dwFrameTime[i] = dt;
        }
        Bitmap[] bmps = gMain.getBitmaps(nCnt, constRes.gameResID.res_FlashBomb0, constRes.gameResID.res_FlashBomb4);
        int[][] ptOffset = rectXGame.ptFlashBombOffset;
        Point flashWH = rectXGame.szFlashBomb;
        Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_BalloonBasket);
        // Centres the flash over the basket's stored top-left position.
        int nx = m_xPos + (bmp.getWidth() - flashWH.x) / 2;
        int ny = m_yPos + (bmp.getHeight() - flashWH.y) / 2;
        m_aniBomb = new UtActionMorePic(bmps, nCnt, flashWH.x, flashWH.y);
        m_aniBomb.InitData(constRes.LayerEnmu.UNIT_LAYER3.ordinal() + 1, nx, ny, nImageIndex, ptOffset, dwFrameTime);
        // onStop matches this ID to continue the bomb sequence with the bombed basket.
        m_aniBomb.addStopListen(this, XGameData.aniBombID);
        m_aniBomb.setRep(false);
        m_aniBomb.AttachImage(gMain.uiViewManager);

        gMain.PlaySound(constRes.sndId.Sound_Bomb);
    }

    public void StopBomb() {
        m_bBomb = false;

        if (m_imgBombBasket != null) {
            m_imgBombBasket.DetchSelf();
            m_imgBombBasket = null;
        }

        for (int i = 0; i < 5; i++) {
            // Stops the bomb animation on all five characters, not only those in the basket.
            m_pCharacter[i].StopBombAni();
        }
    }

    public void OnPlayBomb(long tick) {
        // While the flash is attached it is stepped. Once it is gone, the bombed basket stays
        // until more than 500 ms past m_dwBombBlack, then StopBomb runs.
        if ((m_aniBomb != null) && m_aniBomb.IsAttached()) {
            m_aniBomb.Play(tick);
        } else if (m_bBomb) {
            if (tick - m_dwBombBlack > 500) {
                StopBomb();
            }
        }
    }

    public void StartBombedAni(long tick) {
        m_dwBombBlack = tick;

        if (m_imgBombBasket != null) {
            m_imgBombBasket.DetchSelf();
            m_imgBombBasket = null;
        }

        Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_BombBasket);
        m_imgBombBasket = new UtBsaeImg(bmp);
        m_imgBombBasket.SetImage(constRes.LayerEnmu.UNIT_LAYER2.ordinal(), m_xPos, m_yPos,
                bmp.getWidth(), bmp.getHeight(),
                0, 0, bmp.getWidth(), bmp.getHeight());
        m_imgBombBasket.AttachImage(gMain.uiViewManager);
        // The normal basket is detached but kept, so UpdateView can reattach it later.
        m_imgBasket.DetchSelf();

        for (int i = 0; i < 5; i++) {
            if (m_bInGame[i] && m_bInBasket[i]) {
                m_pCharacter[i].StartBombAni();
            }
        }
    }

    public boolean IsMoving() {
        return m_bMove;
    }

    public boolean IsBombing() {
        return m_bBomb;
    }

    @Override
    public void onStop(int actID) {
        // Freeing the flash before showing the bombed basket makes the next OnPlayBomb take the
        // timed branch.
        if (actID == XGameData.aniBombID) {//爆炸效果播完
            if (m_aniBomb != null) {
                m_aniBomb.DetchSelf();
                m_aniBomb = null;
                for (int i = constRes.gameResID.res_FlashBomb0.ordinal(); i <= constRes.gameResID.res_FlashBomb4.ordinal(); i++) {
                    gMain.freeBitmap(i);
                }
            }

            StartBombedAni(System.currentTimeMillis());
        }
    }

    public void Hide() {

        // Images are detached but not cleared, which keeps them for UpdateView to reattach.
        if (m_imgBombBasket != null) {
            m_imgBombBasket.DetchSelf();
        }

        if (m_imgBasket != null) {
            m_imgBasket.DetchSelf();
        }

        for (int i = 0; i < 5; i++) {
            m_pCharacter[i].Hide();
        }
    }
}
