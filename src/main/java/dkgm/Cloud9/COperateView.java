/*
 * Drives the local player's action buttons at the game table. It caches round state pulled from
 * CGameData: seat, spectator flag, dice, cards, basket membership, trust flags and phase. Update
 * refreshes the part of the cache tied to each update case and then calls UpdateView, which hides
 * everything and re-shows at most one phase's button group with its tip notes. Touches reach the
 * CBtnBase buttons through onTouch, button callbacks arrive in onClick, and the _OnBtn wrappers
 * stop timers, send a message through gMain.SendPackage and hide the buttons. AttachBtnOp, run by
 * the constructor, must have created the buttons before any show or hide method runs, because
 * those methods use the buttons without null checks.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import lvdraw.BtnClkInterface;
import lvdraw.CBtnBase;
import lvdraw.IActStop;
import lvdraw.UtBsaeImg;

/**
 * Implements BtnClkInterface so each button can report clicks back through onClick, and IActStop
 * so onStop receives animation-end ids.
 */
public class COperateView implements IActStop,BtnClkInterface{

	/* 新行程开始时数据
	 */
	private boolean		m_bPilot			= false;  //是否是飞行员
	private boolean		m_bLookOn			= false;  //是否观战
	/**
	 * Each entry is -1 or a suit index from 0 to 3, because IsEnoughForRise uses it directly as an
	 * index into a four-slot array.
	 */
	private int	m_nDice[]	= new int[4];     //四个骰子点数
	/**
	 * Used as an index into m_bInBasket, so it must lie in 0..4; it stays 0 until a UC_PlayerCome
	 * update sets it.
	 */
	private int		m_nSelfSeat			= 0;      //自己的座位号
	/**
	 * Indexed by seat; IsNoPassenger counts the true entries.
	 */
	private boolean		m_bInBasket[] = new boolean[5];  //是否在筐里
	private boolean		m_bTrust[] = new boolean[5]; //玩家是否托管
	/* 改变状态时的数据
	*/
	private int		m_nCards[]	= new int[5]; //有多少牌,0 到 3 表示四个花色，4表示万能牌
	private GamePhase m_enGamePhase = GamePhase.GP_Free;
	private PassengerState m_enPassengerState = PassengerState.PS_Undecided;   //自己是否跟随
	
	/**
	 * Set back to true by InitData and by each new trip or turn, and cleared once the roll or
	 * pilot-jump message is sent, so repeated updates in the same turn do not offer the roll
	 * again.
	 */
	private boolean m_bShowRollBtn = false;       //是否显示摇奖按钮
	/**
	 * Cleared by OnOutCard, so the play or give-up choice is offered once per turn.
	 */
	private boolean m_bShowPilotBtn = false;       //是否显示飞行员的出牌与放弃按钮	

	private CBtnBase			m_btRoll		= null;//显示 摇奖 按钮
	private CBtnBase			m_btOutCard		= null;//显示 出牌 按钮
	private CBtnBase			m_btFollow		= null;//显示 跟随 按钮
	private CBtnBase			m_btJump		= null;//显示 跳出 按钮
	private CBtnBase			m_btGiveUp		= null;//显示 放弃 按钮
	private CBtnBase			m_btGiveUp1		= null;//显示 放弃提示框的按钮
	private CBtnBase			m_btWildCard		= null;//显示 出变换牌按钮
	public CBtnBase			m_btFace		= null;//显示 表情 按钮

	/**
	 * The single backdrop or prompt image currently attached; ShowBack and ShowBack1 detach the
	 * old one before creating a new one, so at most one is attached.
	 */
	private UtBsaeImg darkImg = null;
	private CGameData	m_pSub  = null;
	Cloud9Game gMain = null;

	/**
	 * InitData runs before AttachBtnOp; AttachBtnOp ends with every button hidden until the first
	 * UpdateView.
	 */
	public COperateView(Cloud9Game _gMain, CGameData pSub) {
		gMain = _gMain;
		m_pSub	= pSub;
		InitData();
		AttachBtnOp();
	}
	/**
	 * Resets per-game state only; seat, spectator flag and dice keep their values. Both show flags
	 * start true.
	 */
	public void	InitData(){
		m_bPilot			= false;
		m_bShowRollBtn		= true;
		m_bShowPilotBtn		= true;
		m_enGamePhase = GamePhase.GP_Free;
		m_enPassengerState = PassengerState.PS_Undecided;
		int i;
		for (i = 0; i < 5; i++) {
			m_nCards[i] = 0;
		}
		for (i = 0; i < 5; i++) {
			m_bTrust[i] = false;
			m_bInBasket[i] = false;
		}
	}
	/**
	 * When bHideBk is true it also removes the backdrop image. It dereferences every button, so
	 * AttachBtnOp must have run.
	 */
	public	void	HideAllButton(boolean bHideBk){
			if (bHideBk && darkImg != null) {//隐藏黑幕
				darkImg.DetchSelf();
				darkImg = null;
			}
			m_btRoll.ShowButton(false);
			m_btOutCard.ShowButton(false);
			m_btGiveUp.ShowButton(false);
			m_btGiveUp1.ShowButton(false);
			m_btJump.ShowButton(false);
			m_btFollow.ShowButton(false);
			m_btWildCard.ShowButton(false);
			m_btFace.ShowButton(false);
	}
	/**
	 * Blanks tip slots 20, 21 and 22, the same slot ids the Show methods write, by storing empty
	 * text with a placeholder rectangle.
	 */
	public void	HideAllButtonAndTip(boolean bHideBk){
		HideAllButton(bHideBk);
		for(int i=0;i<3;i++){
			Rect rt=new Rect(0, 0, 10, 10);
			gMain.tTableView.AddTipNote("", rt,i+20);
		}
	}
	/**
	 * Each case pulls only the fields that case changes, and every case, including unknown ones,
	 * ends in UpdateView so the screen follows the cache.
	 */
	public	void Update(UpdateCase enUC){
		switch (enUC)
			{
			case UC_PlayerCome:
				{
					m_nSelfSeat = m_pSub.GetSelfSeat();
					m_bLookOn		= m_pSub.IsLookonMode();
				}
				break;
			case UC_Trust:
				{
					m_pSub.GetTrust(m_bTrust);
				}
				break;
			case UC_Pilot:
			case UC_Passenger:
				{
					// Reads the passenger state for m_nSelfSeat, so the seat must already have
					// been set by UC_PlayerCome; until then seat 0 is read.
					m_enPassengerState = m_pSub.GetPassengerState(m_nSelfSeat);
					m_enGamePhase	= m_pSub.GetGamePhase();
					m_pSub.GetDicePoint(m_nDice);
					m_pSub.GetCards(m_nCards);
				}
				break;
			case UC_NewTrip:
			case UC_NewTurn:
				{
					m_bPilot			= m_pSub.IsPilot();
					m_enGamePhase	= m_pSub.GetGamePhase();
					m_pSub.GetInBasketInfo(m_bInBasket);
					// A new trip or turn re-arms both show flags, so the roll or pilot buttons can
					// appear again.
					m_bShowRollBtn	= true;
					m_bShowPilotBtn	= true;
				}
				break;
			case UC_PS:
				{
					m_enPassengerState = m_pSub.GetPassengerState(m_nSelfSeat);
					m_pSub.GetInBasketInfo(m_bInBasket);
				}
				break;
			case UC_GameEnd:
				{
					m_bPilot	= m_pSub.IsPilot();
					m_enGamePhase = m_pSub.GetGamePhase();
					m_pSub.GetInBasketInfo(m_bInBasket);
					m_pSub.GetTrust(m_bTrust);
				}
				break;
			case UC_Escape:
				{
					m_pSub.GetInBasketInfo(m_bInBasket);
				}
				break;
			default:
				break;
			}
			UpdateView();			
	}
	/**
	 * While gMain.currentStartStatus is set it only hides the operate buttons. Otherwise it clears
	 * all buttons, tips and the backdrop. A spectator then sees nothing, and a player gets the
	 * face button plus at most one group chosen by phase. For example, in GP_Passenger as a
	 * non-pilot in seat 2, with m_bInBasket[2] true and the state still PS_Undecided, the follow
	 * and jump buttons appear.
	 */
	public	void UpdateView(){
		if (gMain.currentStartStatus) {
			HideOperateButton();
			return;
		}
		HideAllButtonAndTip(true);
		if (!m_bLookOn){
			m_btFace.ShowButton(true);
			switch (m_enGamePhase) {
			case GP_Dice:
				if(m_bPilot && m_bShowRollBtn)
					ShowRollButton();
				break;
			case GP_Passenger:
				// Only a passenger who is still in the basket and has not yet chosen gets follow
				// and jump.
				if(!m_bPilot && m_bInBasket[m_nSelfSeat] && m_enPassengerState == PassengerState.PS_Undecided)
					ShowPassengerButton();
				break;
			case GP_Pilot:
				if(m_bPilot && m_bShowPilotBtn)
					ShowPilotButton();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Always removes any current backdrop, so calling it with false just clears it. During
	 * trusteeship (m_bTuoGuan) no new image is attached. The image goes on the layer index one
	 * below the button layer, at BigDiceBackPt.
	 */
	public	void ShowBack(boolean bShow){
		if ( darkImg != null )
			{
			darkImg.DetchSelf();
			darkImg = null;
			}
		if(!gMain.tTableView.m_bTuoGuan){//托管不显示操作提示图片		
			if(bShow){
				//加各层的图
				Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_BigDiceBack);
				darkImg = new UtBsaeImg(bmp);
				darkImg.SetImage(constRes.LayerEnmu.BUTTON_LAYER.ordinal()-1, rectXGame.BigDiceBackPt.x,
		    			rectXGame.BigDiceBackPt.y,bmp.getWidth(), bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
				darkImg.AttachImage(gMain.uiViewManager);
			}
		}
	}
	/**
	 * Same replace-then-attach pattern as ShowBack, but it always shows the wild-card prompt image
	 * at WildCardTishiPt.
	 */
	public	void ShowBack1(){
		if ( darkImg != null )
			{
			darkImg.DetchSelf();
			darkImg = null;
			}
		if(!gMain.tTableView.m_bTuoGuan){//托管不显示操作提示图片
			Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_WildCardTishi);
			darkImg = new UtBsaeImg(bmp);
			darkImg.SetImage(constRes.LayerEnmu.BUTTON_LAYER.ordinal()-1, rectXGame.WildCardTishiPt.x,
	    			rectXGame.WildCardTishiPt.y,bmp.getWidth(), bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
			darkImg.AttachImage(gMain.uiViewManager);
		}
	}
	/**
	 * Shows roll over the dice backdrop. If exactly one seat is in the basket, the jump button is
	 * also moved to the current basket level and shown with tip slot 21.
	 */
	public	void ShowRollButton(){ //显示摇骰子按钮
	    	if (!gMain.tTableView.m_bTuoGuan) {//托管不显示操作按钮
				m_btRoll.ShowButton(true);
				ShowBack(true);
	
				// Example: an in-basket array of {true,false,false,false,false} counts 1 and shows
				// jump; zero or two or more seats do not.
				if (IsNoPassenger()) {
					int nLevel = gMain.tTableView.m_gameData.GetBasketLevel();
					// nLevel indexes the per-level position arrays, so the basket level must stay
					// within their bounds.
					m_btJump.LVMoveTo(rectXGame.ID_BT_JUMP_Pt[nLevel].x, rectXGame.ID_BT_JUMP_Pt[nLevel].y);
					m_btJump.ShowButton(true);
					Rect rt=new Rect(0, 0, 10, 10);
					gMain.tTableView.AddTipNote("\u79bb\u5f00\u98de\u8239,\u83b7\u5f97\u6240\u5728\u5c42\u5206\u6570", rt,21);
				}
			}
	}
	/**
	 * Returns true only when the count is exactly one; an empty basket returns false.
	 */
	public boolean IsNoPassenger() {
		int nCount = 0;
		for (int i = 0; i < 5; i++) {
			if (m_bInBasket[i])
				nCount++;
		}
		return (nCount == 1);
	}
	/**
	 * Moves follow and jump to the positions for the current basket level, clears the backdrop and
	 * writes tip slots 20 and 21.
	 */
	public	void ShowPassengerButton() {//显示跟随与跳出按钮
    	if (!gMain.tTableView.m_bTuoGuan) {//托管不显示操作按钮
			ShowBack(false);
	
			int nLevel = gMain.tTableView.m_gameData.GetBasketLevel();
			m_btFollow.LVMoveTo(rectXGame.ID_BT_FOLLOW_Pt[nLevel].x, rectXGame.ID_BT_FOLLOW_Pt[nLevel].y);
			m_btFollow.ShowButton(true);
			Rect rt=new Rect(0, 0, 10, 10);
			gMain.tTableView.AddTipNote("\u8ddf\u968f\u8239\u957f\u4e0a\u5347", rt,20);

			m_btJump.LVMoveTo(rectXGame.ID_BT_JUMP_Pt[nLevel].x, rectXGame.ID_BT_JUMP_Pt[nLevel].y);
			m_btJump.ShowButton(true);
			gMain.tTableView.AddTipNote("\u79bb\u5f00\u98de\u8239,\u83b7\u5f97\u6240\u5728\u5c42\u5206\u6570", rt,21);
		}
	}

	/**
	 * Three outcomes. If the cards cover the dice, the out-card button is shown at the level
	 * position. Otherwise, if a wild card is held, the prompt image is shown with its own give-up
	 * and wild-card buttons at fixed offsets, using tip slots 21 and 22. Otherwise only the plain
	 * give-up button is shown at the level position.
	 */
	public	void ShowPilotButton(){ //显示打出上升所需要的牌 或 放弃按钮
    	if (!gMain.tTableView.m_bTuoGuan) {//托管不显示操作按钮
		if (IsEnoughForRise()) {
			ShowBack(false);
	
			int nLevel = gMain.tTableView.m_gameData.GetBasketLevel();
			m_btOutCard.LVMoveTo(rectXGame.ID_BT_OUT_CARD_Pt[nLevel].x, rectXGame.ID_BT_OUT_CARD_Pt[nLevel].y);
			m_btOutCard.ShowButton(true);
			Rect rt=new Rect(0, 0, 10, 10);
			gMain.tTableView.AddTipNote("\u6253\u51fa\u4e0a\u5347\u6240\u9700\u8981\u7684\u724c", rt,20);
		} else if (HaveWildCard()) {
			ShowBack1();
			m_btGiveUp1.ShowButton(true);
			Rect rt=new Rect(0, 0, 10, 10);
			gMain.tTableView.AddTipNote("\u6ca1\u6709\u4e0a\u5347\u6240\u9700\u7684\u724c,\u53ea\u597d\u653e\u5f03", rt,21);

			m_btWildCard.ShowButton(true);
			gMain.tTableView.AddTipNote("\u6253\u51fa\u4e07\u80fd\u71c3\u6599,\u4f7f\u98de\u8239\u4e0a\u5347", rt,22);
		} else {
			ShowBack(false);
	
			int nLevel = gMain.tTableView.m_gameData.GetBasketLevel();
			m_btGiveUp.LVMoveTo(rectXGame.ID_BT_GIVE_UP_Pt[nLevel].x, rectXGame.ID_BT_GIVE_UP_Pt[nLevel].y);
			m_btGiveUp.ShowButton(true);
			Rect rt=new Rect(0, 0, 10, 10);
			gMain.tTableView.AddTipNote("\u6ca1\u6709\u4e0a\u5347\u6240\u9700\u7684\u724c,\u53ea\u597d\u653e\u5f03", rt,21);
		}
	}
	}
	
	/**
	 * Counts how many of each suit the dice demand and fails if any suit's card count is short;
	 * wild cards in slot 4 are not counted. Example: dice {0,0,2,-1} need {2,0,1,0}; cards
	 * {2,0,0,5,1} fail at suit 2 because 0 < 1.
	 */
	public	boolean IsEnoughForRise(){
		int[] nNeed={0,0,0,0};
		for(int i=0;i<4;i++){
			if(m_nDice[i]!=-1) nNeed[m_nDice[i]]++;
		}
		for(int i=0;i<4;i++){
			if(m_nCards[i] < nNeed[i])
				return false;
		}
		return true;
	}
	public	void GetGameRectPos(Point lpPt){
		return ;
	}
	/**
	 * Unlike HideAllButton, it leaves the face button, the wild-card button and the backdrop in
	 * place, and it blanks tip slots 20 to 22.
	 */
	public	void HideOperateButton(){ //隐藏各个按钮
			m_btRoll.ShowButton(false);
			for(int i=0;i<3;i++){
				DetchAniBtnFrame(i);
			}
			m_btOutCard.ShowButton(false);
			m_btGiveUp.ShowButton(false);
			m_btGiveUp1.ShowButton(false);
			m_btJump.ShowButton(false);
			m_btFollow.ShowButton(false);
			for(int i=0;i<3;i++){
				Rect rt=new Rect(0, 0, 10, 10);
				gMain.tTableView.AddTipNote("", rt,i+20);
			}
	}

	/**
	 * Clears m_bShowRollBtn so a later UpdateView in the same turn does not re-show roll. Returns
	 * false.
	 */
	public boolean	OnBtnRoll(){//摇奖
		CL_AGPDBStartDiceMsg msg = new CL_AGPDBStartDiceMsg();
		gMain.SendPackage(msg);
		m_bShowRollBtn = false;
		HideOperateButton();
		Log.d("xxx","xxx - CL_AGPDBStartDiceMsg");
		return false;
	}
	/**
	 * One button serves two roles: in the dice phase it is the pilot leaving, and in any other
	 * phase it is a passenger jump sent with true.
	 */
	public boolean OnBtnJump(){//跳出与放弃
		Log.d("xxx","xxx - OnBtnJump, " + m_enGamePhase.ordinal());
		if (m_enGamePhase == GamePhase.GP_Dice) {
			OnPilotJump();
		} else {
			OnPassengerJump(true);
		}
		HideOperateButton();
		return false;
	}
	/**
	 * Follow is the passenger message with m_bJump false.
	 */
	public boolean OnBtnFollow(){//跟随与up
		Log.d("xxx","xxx - OnBtnFollow");
		OnPassengerJump(false);
		HideOperateButton();
		return false;
	}
	/**
	 * m_bJump tells the server whether the passenger leaves (true) or follows (false).
	 */
	public void OnPassengerJump(boolean bJump){
		CL_AGPDBPassengerJumpMsg msg = new CL_AGPDBPassengerJumpMsg();
		msg.m_bJump = bJump;
		gMain.SendPackage(msg);
		Log.d("xxx","xxx - CL_AGPDBPassengerJumpMsg");
	}
	/**
	 * Also clears the roll flag, because leaving replaces rolling for this turn.
	 */
	public void OnPilotJump(){
		CL_AGPDBPilotJumpMsg msg = new CL_AGPDBPilotJumpMsg();
		gMain.SendPackage(msg);
		m_bShowRollBtn = false;
		Log.d("xxx","xxx - CL_AGPDBPilotJumpMsg");
	}

	public boolean OnBtnOutCard(){//出牌
		OnOutCard(true);
		HideOperateButton();
		return false;
	}
	public boolean OnBtnGiveUp(){//放弃
		OnOutCard(false);
		HideOperateButton();
		return false;

	}
	/**
	 * Playing and giving up share one message, and m_bOut tells them apart. Clearing
	 * m_bShowPilotBtn keeps the choice from reappearing until the next turn.
	 */
	public void OnOutCard(boolean bOut){
		CL_AGPDBOutCardMsg msg = new CL_AGPDBOutCardMsg();
		msg.m_bOut = bOut;
		gMain.SendPackage(msg);
		m_bShowPilotBtn = false;
		Log.d("xxx","xxx - CL_AGPDBOutCardMsg");
	}
	
	/**
	 * Sends the trust request only while a round is in progress and the user is not spectating;
	 * otherwise the call is ignored. It always returns false.
	 */
	public	boolean OnBtnTrust(boolean bTrust){//玩家托管
		if (m_enGamePhase != GamePhase.GP_Free && !m_bLookOn) {
			CL_AGPDBTrustMsg msg = new CL_AGPDBTrustMsg();
			msg.m_bTrust = bTrust;
			gMain.SendPackage(msg);
			Log.d("xxx","xxx - CL_AGPDBTrustMsg");
		}
		return false;
	}

	public void	OnPlay(long tick){
	}
	/**
	 * Slot 4 of the card counts holds wild cards.
	 */
	public boolean HaveWildCard() {
		return (m_nCards[4] > 0);
	}

	/**
	 * Forwards the raw touch point to every existing button for down, up and move, and each button
	 * handles its own hit test. Other actions are ignored. The null checks let touches arrive
	 * after DetachBtnOp.
	 */
	public void onTouch(MotionEvent event)
	{
		int x= (int) event.getX();
		int y= (int) event.getY();
		Point pt = new Point(x, y);
		int ncase = event.getAction();
		if(ncase==MotionEvent.ACTION_DOWN)
		{
			if(m_btRoll!=null){
				m_btRoll.OnLButtonDown(pt);
			}
			if(m_btOutCard!=null){
				m_btOutCard.OnLButtonDown(pt);
			}
			if(m_btFollow!=null){
				m_btFollow.OnLButtonDown(pt);
			}
			if(m_btJump!=null){
				m_btJump.OnLButtonDown(pt);
			}
			if(m_btGiveUp!=null){
				m_btGiveUp.OnLButtonDown(pt);
			}
			if(m_btGiveUp1!=null){
				m_btGiveUp1.OnLButtonDown(pt);
			}
			if(m_btWildCard!=null){
				m_btWildCard.OnLButtonDown(pt);
			}
			if(m_btFace!=null){
				m_btFace.OnLButtonDown(pt);
			}
		}
		else if(ncase==MotionEvent.ACTION_UP)
		{
			if(m_btRoll!=null){
				m_btRoll.OnLButtonUp(pt);
			}
			if(m_btOutCard!=null){
				m_btOutCard.OnLButtonUp(pt);
			}
			if(m_btFollow!=null){
				m_btFollow.OnLButtonUp(pt);
			}
			if(m_btJump!=null){
				m_btJump.OnLButtonUp(pt);
			}
			if(m_btGiveUp!=null){
				m_btGiveUp.OnLButtonUp(pt);
			}
			if(m_btGiveUp1!=null){
				m_btGiveUp1.OnLButtonUp(pt);
			}
			if(m_btWildCard!=null){
				m_btWildCard.OnLButtonUp(pt);
			}
			if(m_btFace!=null){
				m_btFace.OnLButtonUp(pt);
			}
		}
		else if(ncase==MotionEvent.ACTION_MOVE)
		{
			if(m_btRoll!=null){
				m_btRoll.OnMouseMove(pt);
			}
			if(m_btOutCard!=null){
				m_btOutCard.OnMouseMove(pt);
			}
			if(m_btFollow!=null){
				m_btFollow.OnMouseMove(pt);
			}
			if(m_btJump!=null){
				m_btJump.OnMouseMove(pt);
			}
			if(m_btGiveUp!=null){
				m_btGiveUp.OnMouseMove(pt);
			}
			if(m_btGiveUp1!=null){
				m_btGiveUp1.OnMouseMove(pt);
			}
			if(m_btWildCard!=null){
				m_btWildCard.OnMouseMove(pt);
			}
			if(m_btFace!=null){
				m_btFace.OnMouseMove(pt);
			}
		}
	}
	/**
	 * The ids are ordinals of distinct enum constants, so at most one handler runs. m_btGiveUp1
	 * and m_btWildCard reuse the give-up and out-card ids, so they route to _OnBtnGiveUp and
	 * _OnBtnOutCard.
	 */
	@Override
	public void onClick(int btnId) {
		if(btnId == constRes.btnEnmu.ID_BT_ROLL.ordinal())
			_OnBtnRoll();
		if(btnId == constRes.btnEnmu.ID_BT_OUT_CARD.ordinal())
			_OnBtnOutCard();
		if(btnId == constRes.btnEnmu.ID_BT_FOLLOW.ordinal())
			_OnBtnFollow();
		if(btnId == constRes.btnEnmu.ID_BT_JUMP.ordinal())
			_OnBtnJump();
		if(btnId == constRes.btnEnmu.ID_BT_GIVE_UP.ordinal())
			_OnBtnGiveUp();
		if(btnId == constRes.btnEnmu.ID_BT_FACE.ordinal())
			_OnBtnFace();
		if(btnId == constRes.btnEnmu.ID_BT_TRUST_OFF.ordinal()){
			_OnBtnTrustOff();
		}
	}
	/**
	 * The three animation ids map to frame slots 0, 1 and 2, the same slots HideOperateButton
	 * passes to DetchAniBtnFrame.
	 */
	@Override
	public void onStop(int actID) {
		// 动画 1008 到 1010 结束时分别移除对应的按钮帧动画
		if(actID == XGameData.aniBtnFrameID)
			DetchAniBtnFrame(0);
		if(actID == XGameData.aniBtnFrameID2)
			DetchAniBtnFrame(1);
		if(actID == XGameData.aniBtnFrameID3)
			DetchAniBtnFrame(2);
		
	}
	
	/**
	 * Creates each button only if it is null, attaches all of them to uiViewManager on every call,
	 * and then hides them. Each button image is a horizontal strip of three equal frames, and
	 * setBtn receives the offsets of those frames.
	 */
	public void AttachBtnOp() {
		Point pt=null;
		Bitmap bmp;
		Bitmap srcBmp;
		Point pt0,pt1,pt2;
		if(m_btRoll == null){
			srcBmp= gMain.getBitmap(constRes.gameResID.res_Image_BigDiceBack);
			bmp = gMain.getBitmap(constRes.gameResID.res_RollBtn);
			// pt is allocated only here, and the later creation branches write into this same
			// object.
			pt=new Point();

			m_btRoll = new CBtnBase(constRes.btnEnmu.ID_BT_ROLL.ordinal(), bmp);
			int nw=bmp.getWidth()/3;
			int nh=bmp.getHeight();
			
			// Centres one frame on the dice backdrop. Example: a backdrop 300 wide and a strip 240
			// wide give an 80-wide frame, placed (300-80)/2 = 110 right of BigDiceBackPt.x.
			pt.x = rectXGame.BigDiceBackPt.x + (srcBmp.getWidth()-nw)/2;
			pt.y = rectXGame.BigDiceBackPt.y + (srcBmp.getHeight()-nh)/2;
			
			pt0=new Point(0,0);
			pt1=new Point(nw,0);
			pt2=new Point(nw*2,0);
			m_btRoll.setBtn(pt0, pt1, pt2);
			m_btRoll.setImg(constRes.LayerEnmu.BUTTON_LAYER.ordinal(),pt.x,pt.y, nw, nh);
			m_btRoll.addListener(this);
		}
		m_btRoll.AttachImage(gMain.uiViewManager);
		if(m_btOutCard == null){
			// Starts at the level-0 position; ShowPilotButton moves the button to the current
			// level before showing it.
			pt.x = rectXGame.ID_BT_OUT_CARD_Pt[0].x;
			pt.y = rectXGame.ID_BT_OUT_CARD_Pt[0].y;
			bmp = gMain.getBitmap(constRes.gameResID.res_chupaiBtn);
			m_btOutCard = new CBtnBase(constRes.btnEnmu.ID_BT_OUT_CARD.ordinal(), bmp);
			int nw=bmp.getWidth()/3;
			int nh=bmp.getHeight();
			pt0=new Point(0,0);
			pt1=new Point(nw,0);
			pt2=new Point(nw*2,0);
			m_btOutCard.setBtn(pt0, pt1, pt2);
			m_btOutCard.setImg(constRes.LayerEnmu.BUTTON_LAYER.ordinal(),pt.x,pt.y, nw, nh);
			m_btOutCard.addListener(this);
		}
		m_btOutCard.AttachImage(gMain.uiViewManager);
		if(m_btFollow == null){
			pt.x = rectXGame.ID_BT_FOLLOW_Pt[0].x;
			pt.y = rectXGame.ID_BT_FOLLOW_Pt[0].y;		
	        // res_Btns is cut into three equal rows, and each row is itself a three-frame strip:
	        // row 0 here is follow, row 2 below is jump and row 1 is give up.
	        Bitmap srcBmp1 = gMain.getBitmap(constRes.gameResID.res_Btns);
	        int _nw= srcBmp1.getWidth();
	        int _nh= srcBmp1.getHeight()/3;
	        int row=0;
	        bmp=Bitmap.createBitmap(srcBmp1, 0, row*_nh, _nw,_nh);
			m_btFollow = new CBtnBase(constRes.btnEnmu.ID_BT_FOLLOW.ordinal(), bmp);
			int nw=bmp.getWidth()/3;
			int nh=bmp.getHeight();
			pt0=new Point(0,0);
			pt1=new Point(nw,0);
			pt2=new Point(nw*2,0);
			m_btFollow.setBtn(pt0, pt1, pt2);
			m_btFollow.setImg(constRes.LayerEnmu.BUTTON_LAYER.ordinal(),pt.x,pt.y, nw, nh);
			m_btFollow.addListener(this);
		}
		m_btFollow.AttachImage(gMain.uiViewManager);
		if(m_btJump == null){
			pt.x = rectXGame.ID_BT_JUMP_Pt[0].x;
			pt.y = rectXGame.ID_BT_JUMP_Pt[0].y;		
	        Bitmap srcBmp1 = gMain.getBitmap(constRes.gameResID.res_Btns);
	        int _nw= srcBmp1.getWidth();
	        int _nh= srcBmp1.getHeight()/3;
	        int row=2;
	        bmp=Bitmap.createBitmap(srcBmp1, 0, row*_nh, _nw,_nh);
			m_btJump = new CBtnBase(constRes.btnEnmu.ID_BT_JUMP.ordinal(), bmp);
			int nw=bmp.getWidth()/3;
			int nh=bmp.getHeight();
			pt0=new Point(0,0);
			pt1=new Point(nw,0);
			pt2=new Point(nw*2,0);
			m_btJump.setBtn(pt0, pt1, pt2);
			m_btJump.setImg(constRes.LayerEnmu.BUTTON_LAYER.ordinal(),pt.x,pt.y, nw, nh);
			m_btJump.addListener(this);
		}
		m_btJump.AttachImage(gMain.uiViewManager);
		if(m_btGiveUp == null){
			pt.x = rectXGame.ID_BT_GIVE_UP_Pt[0].x;
			pt.y = rectXGame.ID_BT_GIVE_UP_Pt[0].y;		
	        Bitmap srcBmp1 = gMain.getBitmap(constRes.gameResID.res_Btns);
	        int _nw= srcBmp1.getWidth();
	        int _nh= srcBmp1.getHeight()/3;
	        int row=1;
	        bmp=Bitmap.createBitmap(srcBmp1, 0, row*_nh, _nw,_nh);
			m_btGiveUp = new CBtnBase(constRes.btnEnmu.ID_BT_GIVE_UP.ordinal(), bmp);
			int nw=bmp.getWidth()/3;
			int nh=bmp.getHeight();
			pt0=new Point(0,0);
			pt1=new Point(nw,0);
			pt2=new Point(nw*2,0);
			m_btGiveUp.setBtn(pt0, pt1, pt2);
			m_btGiveUp.setImg(constRes.LayerEnmu.BUTTON_LAYER.ordinal(),pt.x,pt.y, nw, nh);
			m_btGiveUp.addListener(this);
		}
		m_btGiveUp.AttachImage(gMain.uiViewManager);	
			//没有上升所需的牌的对话框
		if(m_btGiveUp1 == null){
			// Positioned relative to the wild-card prompt image, so it lines up with whatever
			// ShowBack1 draws.
			pt.x = rectXGame.WildCardTishiPt.x + rectXGame.ID_BT_GIVE_UP1_Pt.x;
			pt.y = rectXGame.WildCardTishiPt.y + rectXGame.ID_BT_GIVE_UP1_Pt.y;		
			Bitmap srcBmp1 = gMain.getBitmap(constRes.gameResID.res_exitCancel);
	        int _nw= srcBmp1.getWidth();
	        int _nh= srcBmp1.getHeight();
	        int row=0;
	        // _nh is the full image height and row is 0, so this cut covers the whole image.
	        bmp=Bitmap.createBitmap(srcBmp1, 0, row*_nh, _nw,_nh);
			// Shares the give-up id, so pressing it sends the same give-up message as m_btGiveUp.
			m_btGiveUp1 = new CBtnBase(constRes.btnEnmu.ID_BT_GIVE_UP.ordinal(), bmp);
			int nw=bmp.getWidth()/3;
			int nh=bmp.getHeight();
			pt0=new Point(0,0);
			pt1=new Point(nw,0);
			pt2=new Point(nw*2,0);
			m_btGiveUp1.setBtn(pt0, pt1, pt2);
			m_btGiveUp1.setImg(constRes.LayerEnmu.BUTTON_LAYER.ordinal(),pt.x,pt.y, nw, nh);
			m_btGiveUp1.addListener(this);
		}
		m_btGiveUp1.AttachImage(gMain.uiViewManager);
		
		if(m_btWildCard == null){
			pt.x = rectXGame.WildCardTishiPt.x + rectXGame.ID_BT_WILL_CARDCARD_Pt.x;
			pt.y = rectXGame.WildCardTishiPt.y + rectXGame.ID_BT_WILL_CARDCARD_Pt.y;		
			Bitmap srcBmp1 = gMain.getBitmap(constRes.gameResID.res_exitOk);
	        int _nw= srcBmp1.getWidth();
	        int _nh= srcBmp1.getHeight();
	        int row=0;
	        bmp=Bitmap.createBitmap(srcBmp1, 0, row*_nh, _nw,_nh);
			// Shares the out-card id, so pressing it sends the out-card message with m_bOut true.
			m_btWildCard = new CBtnBase(constRes.btnEnmu.ID_BT_OUT_CARD.ordinal(), bmp);
			int nw=bmp.getWidth()/3;
			int nh=bmp.getHeight();

			pt0=new Point(0,0);
			pt1=new Point(nw,0);
			pt2=new Point(nw*2,0);
			m_btWildCard.setBtn(pt0, pt1, pt2);
			m_btWildCard.setImg(constRes.LayerEnmu.BUTTON_LAYER.ordinal(),pt.x,pt.y, nw, nh);
			m_btWildCard.addListener(this);

		}
		m_btWildCard.AttachImage(gMain.uiViewManager);
		if(m_btFace == null){
			// pt now refers to rectXGame.ID_BT_FACE_Pt itself, which is only read below.
			pt=rectXGame.ID_BT_FACE_Pt;
			bmp = gMain.getBitmap(constRes.gameResID.res_FaceBtn);
			m_btFace = new CBtnBase(constRes.btnEnmu.ID_BT_FACE.ordinal(), bmp);
			int nw=bmp.getWidth()/3;
			int nh=bmp.getHeight();
			pt0=new Point(0,0);
			pt1=new Point(nw,0);
			pt2=new Point(nw*2,0);
			m_btFace.setBtn(pt0, pt1, pt2);
			m_btFace.setImg(constRes.LayerEnmu.BUTTON_LAYER.ordinal(),pt.x,pt.y, nw, nh);
			m_btFace.addListener(this);
		}
		m_btFace.AttachImage(gMain.uiViewManager);
		// Everything starts hidden; UpdateView decides what appears.
		m_btRoll.ShowButton(false);
		m_btOutCard.ShowButton(false);
		m_btFollow.ShowButton(false);
		m_btJump.ShowButton(false);
		m_btGiveUp.ShowButton(false);
		m_btGiveUp1.ShowButton(false);
		m_btWildCard.ShowButton(false);
		m_btFace.ShowButton(false);
	}
	/**
	 * Detaches and nulls every button so a later AttachBtnOp rebuilds them; darkImg is left as it
	 * is.
	 */
	public	void DetachBtnOp(){
		if(m_btRoll!=null){
			m_btRoll.DetchSelf();
			m_btRoll = null;
		}
		if(m_btOutCard!=null){
			m_btOutCard.DetchSelf();
			m_btOutCard = null;
		}
		if(m_btFollow!=null){
			m_btFollow.DetchSelf();
			m_btFollow = null;
		}
		if(m_btJump!=null){
			m_btJump.DetchSelf();
			m_btJump = null;
		}
		if(m_btGiveUp!=null){
			m_btGiveUp.DetchSelf();
			m_btGiveUp = null;
		}
		if(m_btGiveUp1!=null){
			m_btGiveUp1.DetchSelf();
			m_btGiveUp1 = null;
		}
		if(m_btWildCard!=null){
			m_btWildCard.DetchSelf();
			m_btWildCard = null;
		}
		if(m_btFace!=null){
			m_btFace.DetchSelf();
			m_btFace = null;
		}
	}

	public void AttachAniBtnFrame(int idx,Point pt){
	}
	public void DetchAniBtnFrame(int idx) {
	}

	/**
	 * Stops all seat timers, sends the roll and closes any prompt window. It passes false so the
	 * dice backdrop stays up, while the other handlers pass true.
	 */
	public void	_OnBtnRoll(){//摇奖
		gMain.tTableView.DetchAllTimerE();
		OnBtnRoll();
		if(gMain.tTableView.m_promptWnd != null){
			gMain.tTableView.m_promptWnd.DetchSelf();
			gMain.tTableView.m_promptWnd = null;
		}
		HideAllButtonAndTip(false);
	}
	public	void _OnBtnOutCard(){//出牌
		gMain.tTableView.DetchAllTimerE();
		OnBtnOutCard();
		if(gMain.tTableView.m_promptWnd != null){
			gMain.tTableView.m_promptWnd.DetchSelf();
			gMain.tTableView.m_promptWnd = null;
		}
		HideAllButtonAndTip(true);
	}
	/**
	 * Follow and jump stop only the local seat's timer, while roll, out-card and give-up stop
	 * every timer.
	 */
	public	void _OnBtnFollow(){//跟随与up
		gMain.tTableView.DetchTimerE(gMain.tTableView.m_gameData.GetSelfSeat());
		OnBtnFollow();
		if(gMain.tTableView.m_promptWnd != null){
			gMain.tTableView.m_promptWnd.DetchSelf();
			gMain.tTableView.m_promptWnd = null;
		}
		HideAllButtonAndTip(true);
	}
	public	void _OnBtnJump(){//跳出与放弃
		gMain.tTableView.DetchTimerE(gMain.tTableView.m_gameData.GetSelfSeat());
		OnBtnJump();
		if(gMain.tTableView.m_promptWnd != null){
			gMain.tTableView.m_promptWnd.DetchSelf();
			gMain.tTableView.m_promptWnd = null;
		}
		HideAllButtonAndTip(true);
	}
	public	void _OnBtnGiveUp(){//放弃
		gMain.tTableView.DetchAllTimerE();
		OnBtnGiveUp();
		if(gMain.tTableView.m_promptWnd != null){
			gMain.tTableView.m_promptWnd.DetchSelf();
			gMain.tTableView.m_promptWnd = null;
		}
		HideAllButtonAndTip(true);
	}
	/**
	 * Opens the magic-face window; it sends nothing and hides nothing.
	 */
	public	void _OnBtnFace(){//魔法表情
		gMain.tTableView.m_magicFaceWnd.ShowView();
	}
	/**
	 * Cancelling trusteeship is handled by the table view.
	 */
	public	void _OnBtnTrustOff(){
		gMain.tTableView.OnTuoGuanCancel();
	}
		
}
