/*
 * Animates a level's score badge, a background frame plus the level's point value, flying from the
 * level's marker to a player's score position. StartAni places both images at the level's
 * bgLevelPointPt. StartAni does not set the target, so SetTargetPos must be called before ticks
 * reach OnPlay. OnPlay moves both images for 500 ms, then StopAni removes them and starts the
 * player's add-score animation.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;

import lvdraw.UtBsaeImg;

public class CAniScore {
    private boolean m_bPlaying = false;
    private int m_xSource = 0;
    private int m_ySource = 0;
    private int m_xTarget = 0;
    private int m_yTarget = 0;
    private long m_dwStartTick = 0;
    private long m_dwLastTick = 0;
    private int m_nLevel = 0;
    public int m_nPlayer = 0;
    private UtBsaeImg m_imgScore = null;
    private MultiNumView m_numPoint = null;
    
    
    private Cloud9Game gMain = null;

    public CAniScore(Cloud9Game _gMain) {
        gMain = _gMain;
        InitData();
    }
    
    public void InitData(){
        m_bPlaying = false;
    }
    
    /**
     * nLevel also indexes the nine-entry tables in AttachBg and AttachNum, so it must be 0 to 8.
     */
    public void StartAni(int nLevel, int nPlayer) {
        
        m_nPlayer = nPlayer;
        m_bPlaying = true;
        
        m_dwStartTick = System.currentTimeMillis();
        m_dwLastTick = m_dwStartTick;
        
        m_nLevel = nLevel;
        m_xSource = rectXGame.bgLevelPointPt[m_nLevel].x;
        m_ySource = rectXGame.bgLevelPointPt[m_nLevel].y;
        AttachBg(m_xSource, m_ySource);
        AttachNum(m_xSource, m_ySource);
    }
    
    public void AttachBg(int _x, int _y){
        // background frame per level; level 8 uses frame 0
        int[] levelFrame = new int[9];
        levelFrame[0] = 3;
        levelFrame[1] = 3;
        levelFrame[2] = 3;
        levelFrame[3] = 2;
        levelFrame[4] = 2;
        levelFrame[5] = 2;
        levelFrame[6] = 1;
        levelFrame[7] = 1;
        
        if(m_imgScore != null){
            m_imgScore.DetchSelf();
            m_imgScore = null;
        }
        Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Score);
        m_imgScore = new UtBsaeImg(bmp);
        // Division binds left to right, so this subtracts width / 8, half of one quarter-width
        // frame, which centres the badge on _x. A 400 px strip gives 100 px frames and x = _x -
        // 50.
        int x = _x - bmp.getWidth()/2 /4;
        int y = _y - bmp.getHeight()/2;
        m_imgScore.SetImage(constRes.LayerEnmu.BUTTON_LAYER.ordinal(), x, y, bmp.getWidth() / 4, bmp.getHeight(), 
                levelFrame[m_nLevel] * bmp.getWidth() / 4, 0, 
                bmp.getWidth() / 4, bmp.getHeight());
        m_imgScore.AttachImage(gMain.uiViewManager);
    }
    
    public void AttachNum(int _x, int _y){
        if(m_numPoint != null){
            m_numPoint.DetchSelf();
            m_numPoint = null;
        }
        Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_bgPointNum);
        int x = _x;
        // The number is only centred vertically: its left edge starts at _x, the badge's centre.
        int y = _y - bmp.getHeight()/2;
        m_numPoint = new MultiNumView(bmp, rectXGame.bgPointNumSrcPt, 0, bmp.getHeight());
        
        // points awarded per level
        int[] levelPoint = new int[9];
        levelPoint[0] = 1;
        levelPoint[1] = 2;
        levelPoint[2] = 4;
        levelPoint[3] = 6;
        levelPoint[4] = 9;
        levelPoint[5] = 12;
        levelPoint[6] = 15;
        levelPoint[7] = 20;
        levelPoint[8] = 25;
        
        // Level 4, for example, shows 9.
        m_numPoint.SetNum(levelPoint[m_nLevel], constRes.LayerEnmu.BUTTON_LAYER.ordinal(), 0, 0, 1, x, y);
        m_numPoint.AttachImage(gMain.uiViewManager);
    }
    
    public void SetTargetPos(int nClientSeat){
        m_xTarget = rectXGame.ScorePt[nClientSeat].x;
        m_yTarget = rectXGame.ScorePt[nClientSeat].y;
    }
    
    public void StopAni(){
        m_bPlaying = false;
        if(m_imgScore != null){
            m_imgScore.DetchSelf();
            m_imgScore = null;
        }
        if(m_numPoint != null){
            m_numPoint.DetchSelf();
            m_numPoint = null;
        }
        // The add-score animation starts only once the badge has arrived, using the player's level
        // as the game data holds it at that moment.
        gMain.tTableView.m_pCharacter[m_nPlayer].StartAddScoreAni(gMain.tTableView.m_gameData.GetPlayerLevel(m_nPlayer));
    }

    public void OnPlay(long tick) {
        if (tick - m_dwLastTick < 10) {
            return;
        }
        m_dwLastTick = tick;
        // The offset grows with elapsed time over 500 ms. With source x 100 and target x 40, 250
        // ms gives 0.5 * 60 = 30, and the else branch places the badge at 70.
        int xPos = (int) ((tick - m_dwStartTick) / 500.0 * Math.abs(m_xSource - m_xTarget));
        int yPos = (int) ((tick - m_dwStartTick) / 500.0 * Math.abs(m_ySource - m_yTarget));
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
        AttachBg(xPos, yPos);
        AttachNum(xPos, yPos);
        // Both images are redrawn before the time check, so the last position is drawn just before
        // StopAni removes them.
        if (tick - m_dwStartTick > 500) {
            StopAni();
        }
    }

    public boolean IsPlaying() {
        return m_bPlaying;
    }
}
