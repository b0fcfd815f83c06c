/*
 * Keeps one seat's display state (points, card count, pilot, ready, trust, passenger and player
 * state, name and face ids) and keeps the on-screen overlays in line with it. Each drawing setter
 * stores its value, detaches any old overlay, builds a new one from a gMain bitmap at a rectXGame
 * position picked by the client seat, attaches it to gMain.uiViewManager, and then calls
 * Move4Pilot. Move4Pilot is the shared layout pass. While an escape image exists it removes every
 * other overlay; otherwise it moves this seat's overlays, head, name and timer views down when a
 * seat other than 0 shows the pilot mark. MoveTo has to run before the setters, because the seat
 * picks both the bitmaps and the positions.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;

import lvdraw.UtBsaeImg;

public class CPlayerFace{
	private	int		m_xPos;			// left   clientpos
	private	int		m_yPos;			// top    clientpos
	private int     m_nPoint;
	private int     m_nCardCount;
	private boolean	m_bPilot;
	private boolean	m_bReady;
	private boolean m_bTrust;
	/**
	 * Client seat index into the rectXGame position tables, gMain.player and the tTableView timer
	 * arrays; seat 0 uses the first bitmap set, every other seat the "2" variants.
	 */
	private int     m_nClientSeat;
	private int     m_nClothuid;
	private int     m_nClothid;
	private int     m_nCuid;
	private String  m_strName;
	/**
	 * Each overlay field is null whenever nothing is shown; setters detach the old view before
	 * replacing it, so at most one view per field is attached.
	 */
	MultiNumView		m_numPoint;
	MultiNumView		m_numCardCount;
	private UtBsaeImg	m_aniPilot;
	private UtBsaeImg   m_imgEscape;
	private UtBsaeImg   m_imgPassengerState;
	private UtBsaeImg	m_imgTrust = null;	
	private PassengerState m_enPassengerState;
	private PlayerState  m_enPlayerState;
	
	private Cloud9Game gMain = null;

	public CPlayerFace(Cloud9Game _gMain){
		gMain = _gMain;
		m_xPos             = 0;
		m_yPos             = 0;
		m_nPoint           = 0;
		m_nCardCount       = 0;
		m_bPilot           = false;
		m_bReady           = false;
		m_bTrust           = false;
		m_enPassengerState = PassengerState.PS_Undecided;
		m_nClientSeat      = 0;
		// Starts as PS_Escape only so that the InitData call at the end of the constructor turns
		// it into PS_Absence.
		m_enPlayerState    = PlayerState.PS_Escape;
		m_nCuid            = 0;
		m_nClothuid        = 0;
		m_nClothid         = 0;
		m_strName          = null;
		m_imgPassengerState = null;
		m_imgEscape        = null;
		m_imgTrust         = null;
		

		m_numPoint         = null;
		m_numCardCount     = null;
		m_aniPilot           = null;

		// Overwrites the zeros above, so face ids read -1 until SetFaceID is called.
		m_nCuid = -1;
		m_nClothid = -1;
		m_nClothuid = -1;
		InitData();
	}
	/**
	 * Resets the per-game values but detaches nothing; overlays already attached stay until the
	 * matching setter runs again.
	 */
	public void InitData(){
		m_bReady           = false;
		m_bPilot           = false;
		m_bTrust           = false;
		m_nPoint           = 0;
		m_nCardCount       = 0;
		m_enPassengerState = PassengerState.PS_Undecided;
		// Only an escape is cleared on reset; PS_Sitting or PS_Absence is kept across games.
		if (m_enPlayerState == PlayerState.PS_Escape)
			m_enPlayerState = PlayerState.PS_Absence;
	}
	public void OnPlay(long now){
		
	}
	/**
	 * Stores the seat only; overlays already attached keep the old seat's bitmaps and positions
	 * until their setters are called again.
	 */
	public void	MoveTo( int nClientSeat){
		m_nClientSeat = nClientSeat;
	}
	public void SetReady( boolean bReady){
		m_bReady = bReady;
	}
	/**
	 * The number view is built only for PS_Sitting; in any other state the value is stored and
	 * nothing is shown.
	 */
	public void SetPoint( int nPoint){
		m_nPoint = nPoint;
		if (m_numPoint != null)
		{
			m_numPoint.DetchSelf( );
			m_numPoint = null;
		}
		if (m_enPlayerState == PlayerState.PS_Sitting )
		{
			Bitmap bmp;
			Point[] srcPt;
			if (m_nClientSeat == 0)
			{
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_NumPoint);
				srcPt = rectXGame.pointNumSrcPt;
			}
			else
			{
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_NumPoint2);
				srcPt = rectXGame.pointNumSrcPt2;
			}
			// Its x comes from NumPointPt here; Move4Pilot later keeps that x and only recomputes
			// y.
			m_numPoint = new MultiNumView(bmp, srcPt, 0, bmp.getHeight());
			m_numPoint.SetNum(m_nPoint, constRes.LayerEnmu.BG_LAYER.ordinal(),0,0,1, rectXGame.NumPointPt[m_nClientSeat].x, 
					rectXGame.NumPointPt[m_nClientSeat].y );
			m_numPoint.AttachImage( gMain.uiViewManager );
		}
		Move4Pilot( );
	}
	public void SetCardCount( int nCount){
		m_nCardCount = nCount;
		if (m_numCardCount != null)
		{
			m_numCardCount.DetchSelf( );
			m_numCardCount = null;
		}
		if (m_enPlayerState == PlayerState.PS_Sitting )
		{

			Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_NumPoint);
			Point[] srcPt;
			if (m_nClientSeat == 0)
			{
				srcPt = rectXGame.pointNumSrcPt;
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_NumPoint);
			}
			else
			{
				srcPt = rectXGame.pointNumSrcPt2;
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_NumPoint2);
			}
			m_numCardCount = new MultiNumView(bmp, srcPt, 0, bmp.getHeight());
			m_numCardCount.SetNum(m_nCardCount, constRes.LayerEnmu.BG_LAYER.ordinal(), 0,0,1,
					rectXGame.NumCardCntPt[m_nClientSeat].x, 
					rectXGame.NumCardCntPt[m_nClientSeat].y );
			m_numCardCount.AttachImage( gMain.uiViewManager );
		}
		Move4Pilot( );
	}
	/**
	 * The pilot mark replaces the passenger mark, and SetPassengerState will not rebuild that mark
	 * while m_bPilot is true, so the two never show together.
	 */
	public void SetPilot( boolean bPilot){
		m_bPilot = bPilot;
		if ( m_aniPilot != null ){
			m_aniPilot.DetchSelf();
			m_aniPilot = null;
		}
		if (m_bPilot)
		{
			Bitmap bmp;
			if (m_nClientSeat == 0)
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_Pilot);
			else
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_Pilot2);
			m_aniPilot = new UtBsaeImg(bmp );
			m_aniPilot.SetImage(constRes.LayerEnmu.UNIT_LAYER1.ordinal(), rectXGame.PilotPt[m_nClientSeat].x,
					rectXGame.PilotPt[m_nClientSeat].y, bmp.getWidth(), bmp.getHeight(), 0,0, bmp.getWidth(), bmp.getHeight());
			m_aniPilot.AttachImage( gMain.uiViewManager );
			if ( m_imgPassengerState != null ){
				m_imgPassengerState.DetchSelf();
				m_imgPassengerState = null;
			}
		}  
		Move4Pilot( );
	}
	/**
	 * Because the base y is read from the rectXGame tables on each call, repeated calls do not
	 * stack the offset. Example: seat 2 with the pilot mark gets dy = pilotXia_H, and its
	 * passenger image goes to JumpFollow[2].y + pilotXia_H. Seat 0 always uses dy = 0.
	 */
	public void	Move4Pilot( ){
		// An escape image means the seat has been left, so any overlay a setter has just built is
		// torn down again at once.
		if (m_imgEscape != null){
			if(m_imgPassengerState != null){
				m_imgPassengerState.DetchSelf();
				m_imgPassengerState = null;
			}		 
			if ( m_aniPilot != null ){
				m_aniPilot.DetchSelf();
				m_aniPilot = null;
			}
			if (m_numCardCount != null)
			{
				m_numCardCount.DetchSelf( );
				m_numCardCount = null;
			}
			if (m_numPoint != null)
			{
				m_numPoint.DetchSelf( );
				m_numPoint = null;
			}
			if (m_imgTrust != null)
			{	
				m_imgTrust.DetchSelf( );
				m_imgTrust = null;
			}
		} else {
			// seats other than our own shift down while the pilot mark is shown
			int dy = 0;
			if ( m_aniPilot != null ){
				if ( m_nClientSeat != 0 ){
					dy = rectXGame.pilotXia_H;
				}
			}

			if(m_imgPassengerState != null)
				m_imgPassengerState.LVMoveTo( rectXGame.JumpFollow[m_nClientSeat].x,
						rectXGame.JumpFollow[m_nClientSeat].y + dy );
			if (m_imgTrust != null)
				m_imgTrust.LVMoveTo( rectXGame.headRt[m_nClientSeat].left, rectXGame.headRt[m_nClientSeat].top + dy );
			if ( m_numPoint != null ){
				m_numPoint.LVMoveTo( m_numPoint.GetRect().left, rectXGame.NumPointPt[m_nClientSeat].y + dy );
			}

			if ( m_numCardCount != null){
				m_numCardCount.LVMoveTo( m_numCardCount.GetRect().left, rectXGame.NumCardCntPt[m_nClientSeat].y + dy );
			}
			if(m_aniPilot != null)
				m_aniPilot.LVMoveTo( rectXGame.PilotPt[m_nClientSeat].x, rectXGame.PilotPt[m_nClientSeat].y + dy );
			// Head, head background and name are moved only when the player object reports an
			// attached user, and each only if it is non-null and attached.
			if (gMain.player[m_nClientSeat].IsAttachUser())
			{
				if (gMain.player[m_nClientSeat].imgHeadBg != null && gMain.player[m_nClientSeat].imgHeadBg.IsAttached( )){
					gMain.player[m_nClientSeat].imgHeadBg.LVMoveTo( rectXGame.headBgPt[m_nClientSeat].x, 
							rectXGame.headBgPt[m_nClientSeat].y + dy );
				}
				if (gMain.player[m_nClientSeat].imgHead != null && gMain.player[m_nClientSeat].imgHead.IsAttached()){
					gMain.player[m_nClientSeat].imgHead.LVMoveTo( rectXGame.headRt[m_nClientSeat].left, 
							rectXGame.headRt[m_nClientSeat].top + dy );
				}
				if (gMain.player[m_nClientSeat].sName != null && gMain.player[m_nClientSeat].sName.IsAttached() ){
					gMain.player[m_nClientSeat].sName.LVMoveTo( rectXGame.nameRt[m_nClientSeat].left,
							rectXGame.nameRt[m_nClientSeat].top + dy );
				}

			}
			// The timer frame sits timerAniOffset to the left of the animated timer's x, at the
			// same shifted y.
			if (gMain.tTableView.m_pTimerE[m_nClientSeat] != null 
					&& gMain.tTableView.m_pTimerE[m_nClientSeat].IsAttached( )){
				gMain.tTableView.m_pTimerE[m_nClientSeat].LVMoveTo( 
						rectXGame.timerPt[m_nClientSeat].x - rectXGame.timerAniOffset, 
						rectXGame.timerPt[m_nClientSeat].y + dy);
			}

			if (gMain.tTableView.m_aniTimerE[m_nClientSeat] != null 
					&& gMain.tTableView.m_aniTimerE[m_nClientSeat].IsAttached( )){
				gMain.tTableView.m_aniTimerE[m_nClientSeat].LVMoveTo( 
						rectXGame.timerPt[m_nClientSeat].x, 
						rectXGame.timerPt[m_nClientSeat].y + dy);
			}

		}
	}

	/**
	 * SetName and SetFaceID only store their values; nothing is drawn from them in this class.
	 */
	public void SetName(String szName ){
		m_strName = szName;
	} 
	public void SetFaceID(int nCuid, int nClothuid, int nClothid){
		m_nCuid = nCuid;
		m_nClothuid = nClothuid;
		m_nClothid = nClothid;
	}

	public void SetPlayerState( PlayerState playerState ){
		m_enPlayerState = playerState;
		// Leaving PS_Sitting clears every overlay, including an earlier escape mark. Entering
		// PS_Sitting removes only an escape mark and builds nothing; the numbers and marks appear
		// only through later setter calls.
		if (m_enPlayerState != PlayerState.PS_Sitting )
		{
			if (m_imgPassengerState != null){
				m_imgPassengerState.DetchSelf();
				m_imgPassengerState = null;
			}
			if (m_aniPilot != null){
				m_aniPilot.DetchSelf();
				m_aniPilot = null;
			}
			if (m_numCardCount != null){
				m_numCardCount.DetchSelf();
				m_numCardCount = null;
			}
			if (m_numPoint != null)
			{
				m_numPoint.DetchSelf();
				m_numPoint = null;
			}
			if (m_imgTrust != null)
			{
				m_imgTrust.DetchSelf( );
				m_imgTrust = null;
			}
			if (m_imgEscape != null){
				m_imgEscape.DetchSelf( );
				m_imgEscape = null;
			}
			// Builds the escape mark and detaches the user from gMain.player. The Move4Pilot call
			// at the end then finds m_imgEscape set and keeps every other overlay removed.
			if (m_enPlayerState == PlayerState.PS_Escape ){
				Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_Escape);
				m_imgEscape = new UtBsaeImg(bmp );
				m_imgEscape.SetImage(constRes.LayerEnmu.UNIT_LAYER1.ordinal(), rectXGame.EscapePt[m_nClientSeat].x,
						rectXGame.EscapePt[m_nClientSeat].y, bmp.getWidth(), bmp.getHeight(), 0,0, bmp.getWidth(), bmp.getHeight() );
				m_imgEscape.AttachImage( gMain.uiViewManager );

				gMain.player[m_nClientSeat].detchUser();
				if(m_imgPassengerState != null){
					m_imgPassengerState.DetchSelf();
					m_imgPassengerState = null;
				}
			}
		} else if (m_imgEscape != null){
			m_imgEscape.DetchSelf( );
			m_imgEscape = null;
		}
		Move4Pilot( );
	}
	/**
	 * ps is matched against the enum ordinals. A value that matches none of the three leaves the
	 * previous state, and the image is still rebuilt from that state. Example: PS_Jump's ordinal
	 * gives the FtJumpStay0 image and PS_Follow's ordinal gives FtJumpStay1.
	 */
	public void SetPassengerState(int ps){
		if (ps == PassengerState.PS_Undecided.ordinal()) 
		{
			m_enPassengerState = PassengerState.PS_Undecided; 
		}else 
			if (ps == PassengerState.PS_Jump.ordinal()) 
			{
				m_enPassengerState = PassengerState.PS_Jump; 
			}else 
				if (ps == PassengerState.PS_Follow.ordinal()) 
				{
					m_enPassengerState = PassengerState.PS_Follow; 
				}
		if(m_imgPassengerState != null){
			m_imgPassengerState.DetchSelf();
			m_imgPassengerState = null;
		}
		// PS_Undecided shows no mark, and the pilot's seat shows none either.
		if (m_enPassengerState != PassengerState.PS_Undecided && !m_bPilot)
		{
			Bitmap bmp;
			if (m_enPassengerState == PassengerState.PS_Jump)
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_FtJumpStay0);
			else
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_FtJumpStay1);
			m_imgPassengerState = new UtBsaeImg(bmp );
			m_imgPassengerState.SetImage( constRes.LayerEnmu.UNIT_LAYER.ordinal(), rectXGame.JumpFollow[m_nClientSeat].x, 
					rectXGame.JumpFollow[m_nClientSeat].y, bmp.getWidth(), bmp.getHeight(), 0,0, bmp.getWidth(), bmp.getHeight());
			m_imgPassengerState.AttachImage( gMain.uiViewManager );
		}
		Move4Pilot( );
	}
	/**
	 * The trust mark is drawn at the top-left of the seat's head rect on BG_LAYER, and Move4Pilot
	 * moves it by the same dy as the head.
	 */
	public void SetTrust(boolean bTrust)
	{
		m_bTrust = bTrust;
		if (m_imgTrust != null)
		{
			m_imgTrust.DetchSelf();
			m_imgTrust = null;
		}
		if ( m_bTrust )
		{
			Bitmap bmp;
			if ( m_nClientSeat == 0 )
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_Trust);
			else
				bmp = gMain.getBitmap(constRes.gameResID.res_Image_Trust2);
			m_imgTrust = new UtBsaeImg(bmp );
			m_imgTrust.SetImage( constRes.LayerEnmu.BG_LAYER.ordinal(), rectXGame.headRt[m_nClientSeat].left,
					rectXGame.headRt[m_nClientSeat].top, bmp.getWidth(), bmp.getHeight(), 0,0, bmp.getWidth(), bmp.getHeight());
			m_imgTrust.AttachImage( gMain.uiViewManager );
		}
		Move4Pilot( );
	}

	public void StartJumpFollowAni(int ps){
		SetPassengerState(ps);
	}
}
