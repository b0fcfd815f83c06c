/*
 * Animates up to four played cards sliding from a player's head area to the out-card spot.
 * StartAni copies the card values, lays the non-empty cards out in a row centred on the source
 * point and records the start time. The caller then feeds ticks to OnPlay, which slides the row
 * for 500 ms through OnMove and holds it at the target for another 500 ms. After that, StopAni
 * detaches every image. Each redraw detaches and rebuilds the card images, so m_imgCard holds only
 * what is on screen.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;

import lvdraw.UtBsaeImg;

public class CAniOutCard {
    /**
     * Card value per slot. A value of -1 marks an empty slot, which is skipped when laying out and
     * counting.
     */
    private int[] m_nCard = new int[4];
    
    private long m_dwLastTick = 0;
    private long m_dwStartTick = 0;
    private long m_dwStopMoveTick = 0;
    private boolean m_bPlaying = false;
    private boolean m_bStopMove = false;
    private int m_xSource = 0;
    private int m_ySource = 0;
    private int m_xTarget = 0;
    private int m_yTarget = 0;
    private UtBsaeImg[] m_imgCard = new UtBsaeImg[4];
    
    Cloud9Game gMain = null;

    public CAniOutCard(Cloud9Game _gMain) {
        gMain = _gMain;
        InitData();
    }
    
    public void InitData(){
        m_bPlaying = false;
        for(int i=0; i < 4; i++){
            m_nCard[i] = -1;
        }
    }
    
    /**
     * pCard must hold at least four entries, and nPlayer must be a valid index into headRt.
     */
    public void StartAni(int nPlayer, int[] pCard) {
        int i = 0;
        for (i = 0; i < 4; i++) {
            m_nCard[i] = pCard[i];
        }
        
        // Subtracting half the row width centres the row on the head's left edge. With three cards
        // of width 40 the row shifts left by 60, so the cards start at -60, -20 and +20.
        m_xSource = rectXGame.headRt[nPlayer].left - GetCardCount() * rectXGame.tCardW / 2;
        m_ySource = rectXGame.headRt[nPlayer].top;
        m_xTarget = rectXGame.OutCardTargetPt.x - GetCardCount() * rectXGame.tCardW / 2;
        m_yTarget = rectXGame.OutCardTargetPt.y;
        
        m_bPlaying = true;
        m_bStopMove = false;
        
        m_dwStartTick = System.currentTimeMillis();
        m_dwLastTick = m_dwStartTick;
        
        int nCount=0;
        for(i=0; i<4; i++){
            if(m_imgCard[i]!=null){
                m_imgCard[i].DetchSelf();
                m_imgCard[i] = null;
            }
            // nCount advances only for real cards, so empty slots leave no gap. For {2, -1, 0,
            // -1}, slot 0 starts the row and slot 2 sits one card width to its right.
            if(m_nCard[i]!=-1){
                AttachCard(i, m_xSource + rectXGame.tCardW * nCount, m_ySource);
                nCount++;
            }
        }
   }
   public void AttachCard(int idx, int x, int y) {
       // maps card value to its frame in the card strip; value 3 uses frame 0
       int[] cardFrame = new int[5];
       cardFrame[0] = 1;
       cardFrame[1] = 2;
       cardFrame[2] = 3;
       cardFrame[4] = 4;
       
       if (m_imgCard[idx] != null) {
           m_imgCard[idx].DetchSelf();
           m_imgCard[idx] = null;
       }
       Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_Card);
       m_imgCard[idx] = new UtBsaeImg(bmp);
       // The card bitmap is a strip of five equal frames. In a 500 px strip each frame is 100 px
       // wide, so a card value of 1 maps to frame 2 and is read from x 200.
       m_imgCard[idx].SetImage(constRes.LayerEnmu.BUTTON_LAYER.ordinal(), x, y, bmp.getWidth() / 5, bmp.getHeight(), 
                cardFrame[m_nCard[idx]] * bmp.getWidth() / 5, 0, bmp.getWidth() / 5, bmp.getHeight());
        m_imgCard[idx].AttachImage(gMain.uiViewManager);
    }
   
    public int GetCardCount(){
        int nCount=0;
        for(int i=0; i<4; i++){
            if(m_nCard[i] != -1){
                nCount++;
            }
        }
        return nCount;
    }

    public void StopAni(){
        m_bPlaying = false;
        for(int i = 0; i < 4; i++){
            if(m_imgCard[i] != null){
                m_imgCard[i].DetchSelf();
                m_imgCard[i] = null;
            }
        }
        
    }
    
    /**
     * The move phase runs until OnMove sets m_bStopMove. After that the cards rest at the target
     * until more than 500 ms have passed since the stop tick.
     */
    public void OnPlay(long tick) {
        if (!m_bStopMove) {
            OnMove(tick);
        } else if (tick - m_dwStopMoveTick > 500) {
            StopAni();
        }
    }

    public void OnMove(long tick) {
        // Redraws at most once every 10 ms, and earlier ticks leave the cards where they are.
        if (tick - m_dwLastTick < 10) {
            return;
        }
        m_dwLastTick = tick;
        // Moves linearly over 500 ms and stops at the target. Example: source x 100, target x
        // 300, 250 ms in gives 100 + 0.5 * 200 = 200.
        double fraction = Math.min(tick - m_dwStartTick, 500) / 500.0;
        int xPos = (int) (fraction * Math.abs(m_xSource - m_xTarget));
        int yPos = (int) (fraction * Math.abs(m_ySource - m_yTarget));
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
        
        int nCount=0;
        for(int i=0; i<4; i++){
            if(m_imgCard[i]!=null){
                m_imgCard[i].DetchSelf();
                m_imgCard[i] = null;
            }
            if(m_nCard[i]!=-1){
                AttachCard(i, xPos + rectXGame.tCardW * nCount, yPos);
                nCount++;
            }
        }
        
        // The stop time comes from the first tick past 500 ms, and OnPlay measures the hold phase
        // from it.
        if (tick - m_dwStartTick > 500) {
            m_bStopMove = true;
            m_dwStopMoveTick = tick;
        }
    }

    public boolean IsPlaying() {
        return m_bPlaying;
    }
}
