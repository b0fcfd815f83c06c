/*
 * Draws and animates one seat's character: a body sprite, a pilot hat, and three temporary
 * animations (a bomb flash, a chat face and a score popup). Update reads seat state from CGameData
 * according to the update case, and UpdateView then attaches, moves or detaches the sprites to
 * match. InitView must run before UpdateView, MoveTo or StartBombAni, because they use both
 * sprites without null checks. The caller starts each animation with a Start method and advances
 * it each tick through the matching OnPlay method. An animation ends through its Stop method or
 * the onStop callback, which sets its field back to null.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;

import lvdraw.IActStop;
import lvdraw.UtActionMorePic;
import lvdraw.UtBsaeImg;

/**
 * Each animation is registered through addStopListen with its own XGameData action ID, so onStop
 * can tell which one finished.
 */
public class CCharacter implements IActStop{
	
	private int m_xPos = 0;
	private int m_yPos = 0;
	/**
	 * Set only on the UC_PlayerCome and UC_PlayerLeave cases, so a player leaving is what hides
	 * the sprites and stops the animations.
	 */
	private boolean	 m_bInGame = false;	
	/**
	 * While true, UpdateView keeps the last position given to MoveTo instead of recomputing it
	 * from the level.
	 */
	private boolean	 m_bInBasket = false;	
	private boolean  m_bPilot = false;
	/**
	 * Used as an index into rectXGame.CloudPt by CalculatePos, so it must stay within that array.
	 */
	private int		 m_nLevel = 0;			//气球状态（点数）
	/**
	 * Server-side seat index, used directly as an index into seatColumn, PilotHatPt, ChatFace and
	 * characterPt; StartAddScoreAni converts it to a client seat first.
	 */
	private int	     m_nID = 0;

	private UtBsaeImg 		m_imgCharacter = null;
	private UtBsaeImg 		m_imgPilotHat = null;
	/**
	 * Null means not playing; IsBombing, IsPlayingMagicFace and IsPlayingAddScore test exactly
	 * this.
	 */
	private UtActionMorePic m_aniBombChar = null;
	private UtActionMorePic m_aniMagicFace = null;							// 长效头像图片
	private UtActionMorePic m_aniScore = null;								// 加分效果

	private CGameData    m_pSub 	  = null;
	private CBasket         m_pBasket = null;	

	// 每个座位在角色图中的列索引
	public static final int[] seatColumn = {1, 0, 2, 4, 3};
	/**
	 * Supplies bitmaps, the view manager that images attach to, the seat conversion and the
	 * start-status flag.
	 */
	Cloud9Game gMain = null;

	
	/**
	 * InitData already calls CalculatePos here, so gMain must be able to return the basket bitmap
	 * when the object is built; the sprites are only created later by InitView.
	 */
	public CCharacter(Cloud9Game _gMain, int nID, CGameData pSub){
		gMain = _gMain;
		m_pSub = pSub;
		m_nID = nID;
		InitData();
		m_bInGame =  false;
	}
	
	/**
	 * Player arrival or departure refreshes only m_bInGame, while the trip, turn and movement
	 * cases refresh basket, level and pilot state; every case, including default, ends in
	 * UpdateView.
	 */
	public void Update(UpdateCase enUC){
		switch (enUC){
		case UC_PlayerCome:
		case UC_PlayerLeave:
			m_bInGame = m_pSub.IsInGame(m_nID);
			break;
		case UC_NewTrip:
		case UC_NewTurn:
		case UC_PS:
		case UC_ReachTop:		
		case UC_Escape:			
			m_bInBasket = m_pSub.IsInBasket(m_nID);
			m_nLevel = m_pSub.GetPlayerLevel(m_nID);
			m_bPilot = m_pSub.IsPilot(m_nID);
			break;
		default:
			break;
		}
		UpdateView();
	}
	
	public void TakeBoat(){
		
	}
	
	public void Debarkation(){
		
	}
	
	/**
	 * Resets to level 0, out of the basket and not pilot, and leaves m_bInGame unchanged.
	 */
	public void InitData(){
		m_nLevel =0;
		m_bInBasket = false;	
		m_bPilot = false;	

		CalculatePos();
	}	
	
	/**
	 * Detaches any earlier sprite before replacing it, so calling this again does not leave an old
	 * image attached.
	 */
	public void InitView(){
 
		if (m_imgCharacter != null){
			m_imgCharacter.DetchSelf();
			m_imgCharacter = null;
		}
		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Character);
		m_imgCharacter = new UtBsaeImg(bmp);

		// The character sheet holds five equal columns, and seatColumn[m_nID] picks the source column,
		// so m_nID must be 0..4. With a 500 px wide sheet each frame is 100 px wide, and seat 0
		// reads column 1 at x = 100.
		m_imgCharacter.SetImage(constRes.LayerEnmu.UNIT_LAYER3.ordinal(), m_xPos , m_yPos , bmp.getWidth()/5, bmp.getHeight(), seatColumn[m_nID]*bmp.getWidth()/5,  0, bmp.getWidth()/5,bmp.getHeight());  

		if (m_imgPilotHat != null){
			m_imgPilotHat.DetchSelf();
			m_imgPilotHat = null;
		}
		bmp = gMain.getBitmap(constRes.gameResID.res_PilotHat);
		m_imgPilotHat = new UtBsaeImg(bmp);
		m_imgPilotHat.SetImage(constRes.LayerEnmu.UNIT_LAYER3.ordinal(), m_xPos +rectXGame.PilotHatPt[m_nID].x, m_yPos + rectXGame.PilotHatPt[m_nID].y, bmp.getWidth(), bmp.getHeight(), 0, 0,bmp.getWidth(),bmp.getHeight());  

		UpdateView();
	}
	
	public void UpdateView(){
		
		// The start status overrides the seat state: it only hides the two sprites and leaves
		// running animations alone.
		if(gMain.currentStartStatus){
			Hide();
		}else if (m_bInGame){
			// Outside the basket the position follows the cloud level; inside it the current
			// position is kept.
			if (m_bInBasket == false){
				CalculatePos();		
			}
			MoveTo(m_xPos , m_yPos );
			m_imgCharacter.AttachImage(gMain.uiViewManager);

			if (m_bPilot){
				m_imgPilotHat.AttachImage(gMain.uiViewManager);

			}else{
				m_imgPilotHat.DetchSelf();
			}
		}else{			
			// An empty seat also stops all three animations so none is left on screen.
			m_imgCharacter.DetchSelf();
			m_imgPilotHat.DetchSelf();
			StopAddScoreAni();
			StopBombAni();
			StopMagicFace();
		}
	}
	
	/**
	 * The hat and the chat face follow the character by fixed per-seat offsets; the bomb and score
	 * animations keep the position they started at.
	 */
	public void MoveTo(int x, int y){
		m_xPos = x;
		m_yPos = y;
		m_imgCharacter.LVMoveTo(m_xPos, m_yPos);
		m_imgPilotHat.LVMoveTo(m_xPos +rectXGame.PilotHatPt[m_nID].x , m_yPos  + rectXGame.PilotHatPt[m_nID].y);	
		if(m_aniMagicFace!=null)
			m_aniMagicFace.LVMoveTo(m_xPos +rectXGame.ChatFace[m_nID].x, m_yPos +rectXGame.ChatFace[m_nID].y);
	}
	
	/**
	 * The character and hat are detached while the bomb plays in their place at the current
	 * position: two frames of 120 ms each, repeating until StopBombAni or onStop removes it.
	 */
	public void StartBombAni(){
		m_imgCharacter.DetchSelf();
		m_imgPilotHat.DetchSelf();	
		if (m_aniBombChar != null){
			m_aniBombChar.DetchSelf();
			m_aniBombChar= null;
		}

		int i;
		int nCnt = 2;
		int[] nImageIndex =  new int[nCnt];
        for (i=0; i<nCnt; i++){
             nImageIndex[i] = i;
		}
        int dt = 120;
        long[] dwFrameTime =  new long[nCnt];
        for (i=0; i<nCnt; i++){
             dwFrameTime[i] = dt;
		}

        Bitmap[]  bmps = new Bitmap[nCnt];
        int[][] ptOffset = new int[nCnt][2];

        bmps[0] = gMain.getBitmap(constRes.gameResID.res_FlashBombChar0);
        bmps[1] = gMain.getBitmap(constRes.gameResID.res_FlashBombChar0);
        for ( i=0; i< nCnt; i++){
	        ptOffset[i][0] = 0;
			ptOffset[i][1] = 0;
		}

		Bitmap flashBmp = gMain.getBitmap(constRes.gameResID.res_FlashBombChar0);
		Point flashWH = new Point(flashBmp.getWidth(),flashBmp.getHeight()); 

		int nx = m_xPos;
		int ny = m_yPos;
		// The frame size comes from the bomb bitmap's full width and height.
		m_aniBombChar = new UtActionMorePic(bmps, nCnt, flashWH.x ,flashWH.y);

		m_aniBombChar.InitData(constRes.LayerEnmu.UNIT_LAYER3.ordinal(), nx, ny, nImageIndex, ptOffset, dwFrameTime);
		m_aniBombChar.addStopListen(this, XGameData.aniBombCharID);
		m_aniBombChar.setRep(true);
		m_aniBombChar.AttachImage(gMain.uiViewManager);
	}	
	
	/**
	 * MoveTo only repositions the sprites; it does not reattach them, so they show again only when
	 * UpdateView runs.
	 */
	public void StopBombAni(){
		if(m_aniBombChar!=null){
			m_aniBombChar.DetchSelf();
			m_aniBombChar= null;
		}

		if (m_bInGame){
			MoveTo(m_xPos, m_yPos);
		}
	}
	
	public void OnPlayBombAni(long tick){
		// Frames advance only while the animation is attached to the view.
		if (m_aniBombChar!=null && m_aniBombChar.IsAttached()  ) {
			m_aniBombChar.Play(tick);
		}
	}
	
	public boolean IsBombing(){
		return (m_aniBombChar != null);
	}
	
	/**
	 * nAniID 0..11 picks both the sheet and its frame count; for example, nAniID 1 has 12 frames,
	 * so a 240 px sheet gives 20 px frames and frame i is cut at x = 20*i.
	 */
	public void StartMagicFace(int nAniID){
		// 动画帧数
		int nFrame[]={10,12,10,10,10,10,10,10,10,10,6,7};
		
		constRes.gameResID resFaceID[] = new constRes.gameResID[12];
		resFaceID[0] = constRes.gameResID.res_Face0;
		resFaceID[1] = constRes.gameResID.res_Face1;
		resFaceID[2] = constRes.gameResID.res_Face2;
		resFaceID[3] = constRes.gameResID.res_Face3;
		resFaceID[4] = constRes.gameResID.res_Face4;
		resFaceID[5] = constRes.gameResID.res_Face5;
		resFaceID[6] = constRes.gameResID.res_Face6;
		resFaceID[7] = constRes.gameResID.res_Face7;
		resFaceID[8] = constRes.gameResID.res_Face8;
		resFaceID[9] = constRes.gameResID.res_Face9;
		resFaceID[10]= constRes.gameResID.res_Face10;
		resFaceID[11]= constRes.gameResID.res_Face11;
		
		if(m_aniMagicFace!= null){
			m_aniMagicFace.DetchSelf();
			m_aniMagicFace= null;
		}
		
		int i;
		int nCnt = nFrame[nAniID];
		int[] nImageIndex = new int[nCnt];
		for (i=0; i<nCnt; i++)
		{
		     nImageIndex[i] = i;
		}
		
		//设置播放间隔
		int dt = 200;
		long[] dwFrameTime = new long[nCnt];
		for (i=0; i<nCnt; i++)
		{
		     dwFrameTime[i] = dt;
		}
		
		Bitmap[]  bmps = new Bitmap[nCnt];
		int[][] ptOffset = new int[nCnt][2];
		Bitmap faceBmp=gMain.getBitmap(resFaceID[nAniID]);
		// Integer division, so any leftover width at the right edge of the sheet is dropped.
		int faceW = faceBmp.getWidth() / nCnt;
		
		for ( i=0; i< nCnt; i++){
			// Each frame is cut into its own bitmap with Bitmap.createBitmap.
			bmps[i] = Bitmap.createBitmap(faceBmp, faceW*i, 0, faceW, faceBmp.getHeight());
		}
		
		for (i=0; i< nCnt; i++)
		{
			ptOffset[i][0] = 0;
			ptOffset[i][1] = 0;
		}
		
		Point flashWH = new Point(faceW,faceBmp.getHeight()); 
		// Uses the same ChatFace offset as MoveTo, so later moves keep the face in place.
		int nx = m_xPos + rectXGame.ChatFace[m_nID].x;
		int ny = m_yPos + rectXGame.ChatFace[m_nID].y;
		
		m_aniMagicFace = new UtActionMorePic(bmps, nCnt, flashWH.x ,flashWH.y);
		m_aniMagicFace.InitData(constRes.LayerEnmu.UNIT_LAYER3.ordinal(), nx, ny, nImageIndex, ptOffset, dwFrameTime);

		m_aniMagicFace.addStopListen(this, XGameData.aniMagicFaceID);
		m_aniMagicFace.setRep(false);	// 播放一次即可
		m_aniMagicFace.AttachImage(gMain.uiViewManager);
	}
	
	public void StopMagicFace(){

		if(m_aniMagicFace!= null){
			m_aniMagicFace.DetchSelf();
			m_aniMagicFace= null;
		}
	}
	
	public void OnPlayMagicFace(long tick){
		if(m_aniMagicFace!= null){
			m_aniMagicFace.Play(tick);
		}
	}
	
	boolean IsPlayingMagicFace(){
		return m_aniMagicFace!=null;
	}

	/**
	 * Only nLevel 0..8 selects a frame set, sizes and offsets; the popup has eight frames of 120
	 * ms and plays once at the seat's score point, not at the character.
	 */
	public void StartAddScoreAni(int nLevel){
		Log.d("xxx", "xxx - StartAddScoreAni");

		Bitmap[] bmps = null;
		// ScorePt is indexed by client seat, so the server seat ID is converted first.
		int nClientSeat = gMain.SeatServerToClient(m_nID);
		
		int[][] ptOffset = null;
		Point szAddScore = null;

		if(m_aniScore!=null){
			m_aniScore.DetchSelf();
			m_aniScore= null;
		}

		int i;
		int nCnt = 8;
		int[] nImageIndex =  new int[nCnt];
        for (i=0; i<nCnt; i++){
             nImageIndex[i] = i;
		}
        int dt = 120;
        long[] dwFrameTime =  new long[nCnt];
        for (i=0; i<nCnt; i++){
             dwFrameTime[i] = dt;
		}

		if(nLevel==0)		//加1分
		{
			bmps= gMain.getBitmaps(nCnt, constRes.gameResID.res_AddScore1_0, constRes.gameResID.res_AddScore1_7);
			ptOffset = rectXGame.ptAddScore1_Offset;
			szAddScore = rectXGame.szAddScore1_;
		}
		else if(nLevel==1)	//加2分
		{
			bmps= gMain.getBitmaps(nCnt, constRes.gameResID.res_AddScore2_0, constRes.gameResID.res_AddScore2_7);
			ptOffset = rectXGame.ptAddScore2_Offset;
			szAddScore = rectXGame.szAddScore2_;
			
		}
		else if(nLevel==2)	//加4分
		{
			bmps= gMain.getBitmaps(nCnt, constRes.gameResID.res_AddScore4_0, constRes.gameResID.res_AddScore4_7);
			ptOffset = rectXGame.ptAddScore4_Offset;
			szAddScore = rectXGame.szAddScore4_;
		
		}
		else if(nLevel==3)	//加6分
		{
			bmps= gMain.getBitmaps(nCnt, constRes.gameResID.res_AddScore6_0, constRes.gameResID.res_AddScore6_7);
			ptOffset = rectXGame.ptAddScore6_Offset;
			szAddScore = rectXGame.szAddScore6_;
			
		}
		else if(nLevel==4)	//加9分
		{
			bmps= gMain.getBitmaps(nCnt, constRes.gameResID.res_AddScore9_0, constRes.gameResID.res_AddScore9_7);
			ptOffset = rectXGame.ptAddScore9_Offset;
			szAddScore = rectXGame.szAddScore9_;
			
		}
		else if(nLevel==5)	//加12分
		{
			bmps= gMain.getBitmaps(nCnt, constRes.gameResID.res_AddScore12_0, constRes.gameResID.res_AddScore12_7);
			ptOffset = rectXGame.ptAddScore12_Offset;
			szAddScore = rectXGame.szAddScore12_;
			
		}
		else if(nLevel==6)	//加15分
		{
			bmps= gMain.getBitmaps(nCnt, constRes.gameResID.res_AddScore15_0, constRes.gameResID.res_AddScore15_7);
			ptOffset = rectXGame.ptAddScore15_Offset;
			szAddScore = rectXGame.szAddScore15_;
			
		}
		else if(nLevel==7)	//加20分
		{
			bmps= gMain.getBitmaps(nCnt, constRes.gameResID.res_AddScore20_0, constRes.gameResID.res_AddScore20_7);
			ptOffset = rectXGame.ptAddScore20_Offset;
			szAddScore = rectXGame.szAddScore20_;
			
		}
		else if(nLevel==8)	//加25分
		{
			bmps= gMain.getBitmaps(nCnt, constRes.gameResID.res_AddScore25_0, constRes.gameResID.res_AddScore25_7);
			ptOffset = rectXGame.ptAddScore25_Offset;
			szAddScore = rectXGame.szAddScore25_;
			
		}
	
		// Centres the popup on the score point: ScorePt (300,200) with size (80,40) gives
		// (260,180).
		int nx = rectXGame.ScorePt[nClientSeat].x-szAddScore.x/2;
		int ny = rectXGame.ScorePt[nClientSeat].y-szAddScore.y/2;

		m_aniScore = new UtActionMorePic(bmps, nCnt, szAddScore.x ,szAddScore.y);
		
		// UNIT_LAYER4 places the popup on a different layer from the character and the other
		// animations, which use UNIT_LAYER3.
		m_aniScore.InitData(constRes.LayerEnmu.UNIT_LAYER4.ordinal(), nx, ny, nImageIndex, ptOffset, dwFrameTime);
		
		m_aniScore.addStopListen(this, XGameData.aniScoreID);
		m_aniScore.setRep(false);	//不循环播放

		m_aniScore.AttachImage(gMain.uiViewManager);
	}
	
	public void StopAddScoreAni(){
		if(m_aniScore!=null){
			m_aniScore.DetchSelf();
			m_aniScore= null;
		}
	}
	
	public boolean IsPlayingAddScore(){
		return m_aniScore!=null;
	}
	
	public void OnPlayAddScore(long tick){
		if(m_aniScore!=null){
			m_aniScore.Play(tick);
		}
	}
	
	public void SetBasket(CBasket pBasket){
		m_pBasket = pBasket;
	}
	
	/**
	 * Anchors the character to the basket's bottom centre at the current cloud level: cloud
	 * (400,300) with a 120x90 basket gives x = 340 + characterPt.x and y = 210 + characterPt.y +
	 * CharacterLeave_Dy.
	 */
	public void CalculatePos(){
		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_BalloonBasket);
		Point pos = rectXGame.CloudPt[m_nLevel];
		
		m_xPos = pos.x - bmp.getWidth()/2 +rectXGame.characterPt[m_nID].x;
		m_yPos = pos.y - bmp.getHeight() + rectXGame.characterPt[m_nID].y + rectXGame.CharacterLeave_Dy;
	}

	@Override
	public void onStop(int actID){
		if (actID == XGameData.aniBombCharID){
			if (m_aniBombChar != null){
				m_aniBombChar.DetchSelf();
				m_aniBombChar= null;
			}
		}else if (actID == XGameData.aniMagicFaceID){
			if (m_aniMagicFace != null){
				m_aniMagicFace.DetchSelf();
				m_aniMagicFace= null;
			}
		}else if (actID == XGameData.aniScoreID){
			if (m_aniScore != null){
				m_aniScore.DetchSelf();
				m_aniScore= null;
			}
			Log.d("xxx", "xxx - StopAddScoreAni");
		}

	}
	
	/**
	 * The null checks let this run before InitView has created the sprites.
	 */
	public void Hide(){
		if (m_imgCharacter != null){
			m_imgCharacter.DetchSelf();
		}
		if (m_imgPilotHat != null){
			m_imgPilotHat.DetchSelf();
		}
	}
}
