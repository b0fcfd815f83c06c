/*
 * Runs the client side of a five-seat table where a pilot rolls dice and passengers in a basket
 * follow or jump. OnProcessXY decodes each server packet from a bistream and dispatches it to a
 * handler that updates the shared CGameData, the character, cloud, basket, dice and operate views,
 * and the countdowns. onPlay is the per-frame tick that advances every attached animation and
 * countdown and expires the prompt window. Countdowns come in three kinds: one per seat for game
 * actions, a ready countdown and a restart countdown; each is started with this object as its
 * ITimer, and setTimerOut handles expiry by taking a default action or quitting. Many handlers end
 * by starting a 300 to 2000 ms delay on CDelayRecv, which onPlay then advances, and _GameStart
 * builds the table only once per game, guarded by bg, until _GameEnd clears it.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import game.GameDef.CGameUser;
import game.GameDev.GameConnectEvent;
import game.vtool.bistream;

import lvdraw.IActStop;
import lvdraw.IPadClk;
import lvdraw.ITimer;
import lvdraw.UtActionMorePic;
import lvdraw.UtBsaeImg;
import lvdraw.numView;

public class tableView implements ITimer, IPadClk, IActStop {
	// 游戏视图类
	private final int SHOW_SCORE_TIME = 5000;
	private final int END_GAME_SCORE = 200;
	/**
	 * Passenger decision countdown in milliseconds; UpdateTimerE shows it as 20000 / 1000 - 1 =
	 * 19.
	 */
	private final int WAIT_PLAY_TIME = 20000;
	/**
	 * How long, in ms, onPlay keeps the lone-pilot and escaped-pilot prompts attached before
	 * removing them.
	 */
	private final int SHOW_NOTIFY_TIME = 2000;
	/**
	 * Ready countdown in ms, started by _GameEnd and On_game_continue; 25000 displays as 24.
	 */
	public final int WAIT_READY_TIME = 25000;
	/**
	 * Restart countdown in ms, started by OnGameEnd.
	 */
	public final int WAIT_RESTART_TIME = 25000;

	/**
	 * Read only by onPadClick, where WAIT_NEW_ROUND makes a tap unblock receiving and clear the
	 * table.
	 */
	public constRes.GameState m_GameState;

	public Cloud9Game gMain = null; // point to main game frame;

	public String[] m_strPlayerName = new String[5]; // player name

	/**
	 * Non-null means the own-turn countdown is running, which setTimerOut checks before acting on
	 * it.
	 */
	public numView m_pTimer = null; // 游戏步骤定时器
	public UtActionMorePic m_indicatorFlash = null; // 时钟发光帧动画

	public numView m_pTimer4Ready = null; // 下局开始倒计时
	public numView m_pTimer4Restart = null; // 游戏结束倒计时

	/**
	 * Also serves as the once-per-game flag: _GameStart builds the table only while bg is null,
	 * and _GameEnd sets it back to null.
	 */
	public UtBsaeImg bg = null; // 背景图

	public boolean m_bTuoGuan = false; // 托管标志

	/**
	 * Consecutive own timeouts while not in trust mode; reset only when SetTuoGuan turns trust
	 * off. When it reaches m_nMaxTimeOut (2), OnAutoPlay asks for trust mode.
	 */
	public int m_nTimeOutCnt = 0;
	public int m_nMaxTimeOut = 2;

	/**
	 * Runs when a countdown started with this object as ITimer expires, and directly with 0 from
	 * SetTuoGuan and UpdateTimerE to act at once in trust mode. Every timer still present is
	 * detached before it is acted on, so a second call does not repeat the action; the argument is
	 * not read.
	 */
	@Override
	public void setTimerOut(int n) {
		constRes.GameState state = constRes.GameState.WAIT_CONTINUE_GAME;
		constRes.GameState state1 = constRes.GameState.WAIT_OUT;

		// Own-turn countdown: each expiry without trust counts one timeout, and the second in a
		// row switches to trust through OnAutoPlay.
		if (m_pTimer != null) {
			DetchTimer();

			boolean bSelf = true;
			if ((gMain.GetMyInfo().IsPlayer()) && bSelf) // 操作者超时
			{
				if (!m_bTuoGuan) {
					m_nTimeOutCnt++;
					if (m_nTimeOutCnt >= m_nMaxTimeOut)
						OnAutoPlay();
				}
			}
		}

		// Index i is the client view seat, but DetchTimerE and nTimerID take server seats, so the
		// seat is converted first; only the own seat's countdown triggers a default action.
		for (int i = 0; i < 5; ++i) {
			if (m_pTimerE[i] != null) {
				int ServerSeat = gMain.SeatClientToServer(i);
				DetchTimerE(ServerSeat);
				boolean bSelf = (ServerSeat == m_gameData.GetSelfSeat());

				if ((gMain.GetMyInfo().IsPlayer()) && bSelf) // 操作者超时
				{

					{
						// Default action by countdown kind: roll for dice, follow for passenger,
						// give up for pilot, jump for dice jump. Only the passenger timeout counts
						// toward the automatic trust switch.
						switch (nTimerID[ServerSeat]) {
						case XGameData.ID_TIMER_DICE:
							m_pOpView.OnBtnRoll();
							break;
						case XGameData.ID_TIMER_PASSENGER:
							m_pOpView.OnBtnFollow();
							if (gMain.GetMyInfo().IsPlayer()) // 操作者超时
							{
								if (!m_bTuoGuan) {
									m_nTimeOutCnt++;
									if (m_nTimeOutCnt >= m_nMaxTimeOut)
										OnAutoPlay();
								}
							}
							break;
						case XGameData.ID_TIMER_PILOT:
							m_pOpView.OnBtnGiveUp();
							break;
						case XGameData.ID_TIMER_DICE_JUMP:
							m_pOpView.OnBtnJump();
							break;
						}
					}
				}
			}
		}

		// Ready countdown ran out without the game starting: every unit is removed and the game is
		// left.
		if (m_pTimer4Ready != null) {
			DetchTimer4Ready();

			if (gMain.uiViewManager != null)
				gMain.uiViewManager.DetchAllUnit();

			gMain.PostQuit();
		}

		// Restart countdown ran out: same exit as the ready case.
		if (m_pTimer4Restart != null) {
			DetchTimer4Restart();

			Log.d("xxx", "xxx - setTimerOut");
			if (gMain.uiViewManager != null)
				gMain.uiViewManager.DetchAllUnit();

			gMain.PostQuit();
		}
	}

	/**
	 * Shows the own-turn countdown at the seat's clock position plus a looping flash around that
	 * seat's head, removing any ready or restart countdown first. dwTime is in ms and shows as
	 * dwTime / 1000 - 1 seconds, e.g. 20000 shows 19; in trust mode the count is cut to 2
	 * regardless of dwTime.
	 */
	void UpdateTimer(int nSeatNO, long dwTime) // current time, set timer
	{
		DetchTimer4Restart();
		DetchTimer4Ready();

		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_clockBg);
		Bitmap bmpnum = gMain.getBitmap(constRes.gameResID.res_num);
		int nW = bmp.getWidth();
		int nH = bmp.getHeight();
		// The numView is reused across calls; only its settings, position and count are reset.
		if (m_pTimer == null) {
			m_pTimer = new numView(bmpnum);
		}
		m_pTimer.setNum(0, constRes.LayerEnmu.UNIT_LAYER.ordinal(), 0, 0, nW, nH);
		m_pTimer.setTimeBg(bmp);
		m_pTimer.setFram(true);
		int nViewChair = gMain.SeatServerToClient(nSeatNO);
		int dx = rectXGame.timerPt[nViewChair].x;
		int dy = rectXGame.timerPt[nViewChair].y;
		m_pTimer.LVMoveTo(dx, dy);
		if (!m_bTuoGuan)
			m_pTimer.startTimer((int) (dwTime / 1000 - 1), this);
		else
			m_pTimer.startTimer(2, this);
		m_pTimer.AttachImage(gMain.uiViewManager);

		// Six frames of 120 ms each give one 720 ms flash cycle, repeated because setRep is true.
		int nCnt = 6;
		int nImageIndex[] = new int[nCnt];
		for (int i = 0; i < nCnt; ++i)
			nImageIndex[i] = i;

		long dwFrameTime[] = new long[nCnt];
		int dt = 120;
		for (int i = 0; i < nCnt; ++i)
			dwFrameTime[i] = dt;

		// The previous flash is removed before the new one is built, so only one is attached at a
		// time.
		if (m_indicatorFlash != null) {
			m_indicatorFlash.DetchSelf();
			m_indicatorFlash = null;
		}

		Bitmap[] bmps;
		int[][] ptOffset;
		Point flashWH;
		// View seat 0 is the local player and uses its own flash images, offsets and size; all
		// other seats share one set.
		if (nViewChair == 0) {
			bmps = gMain.getBitmaps(nCnt, constRes.gameResID.res_meFlash0,
					constRes.gameResID.res_meFlash5);
			ptOffset = rectXGame.ptMeFlashOffset;
			flashWH = rectXGame.szMeFlash;
		} else {
			bmps = gMain.getBitmaps(nCnt, constRes.gameResID.res_otherFlash0,
					constRes.gameResID.res_otherFlash5);
			ptOffset = rectXGame.ptOtherFlashOffset;
			flashWH = rectXGame.szOtherFlash;
		}

		{
			// Centres the flash on the head rectangle: e.g. left 100, width 90 and flash width 70
			// give nx = 100 + (90 - 70) / 2 = 110.
			int nx = rectXGame.headRt[nViewChair].left
					+ (rectXGame.headRt[nViewChair].width() - flashWH.x) / 2;
			int ny = rectXGame.headRt[nViewChair].top
					+ (rectXGame.headRt[nViewChair].height() - flashWH.y) / 2;
			m_indicatorFlash = new UtActionMorePic(bmps, nCnt, flashWH.x,
					flashWH.y);
			m_indicatorFlash.InitData(constRes.LayerEnmu.UNIT_LAYER.ordinal(), nx, ny,
					nImageIndex, ptOffset, dwFrameTime);
			m_indicatorFlash.addStopListen(this, 0);
			m_indicatorFlash.setRep(true);
			m_indicatorFlash.AttachImage(gMain.uiViewManager);
		}
	}

	/**
	 * Set true by InitData; the first passenger jump after that plays the note banner once and
	 * clears it.
	 */
	private boolean m_bFirstAddScore = false; // 第一次加分标志

	/**
	 * Builds every sub-view around one shared CGameData; the basket and characters are linked both
	 * ways before any InitView. InitData then resets state, every seat that CGameData reports in
	 * game is made to leave, and background music starts last.
	 */
	public tableView(Cloud9Game gv) {
		gMain = gv;

		m_gameEndWnd = new CGameEndWnd(gv);

		// game data
		m_gameData = new CGameData(gv);
		m_dice = new CDice(gv);
		m_delayRecv = new CDelayRecv(gv);
		m_pCloud = new CCloud(gv, m_gameData);
		m_pBasket = new CBasket(gv, m_gameData);
		m_pOpView = new COperateView(gv, m_gameData);
		m_pPlayerView = new CPlayerView(gv, m_gameData);
		for (int i = 0; i < 5; ++i) {
			m_pCharacter[i] = new CCharacter(gv, i, m_gameData);

			// 加分动画
			m_pAniScore[i] = new CAniScore(gv);
		}
		m_aniOutCard = new CAniOutCard(gv);

		m_pBasket.SetCharacter(m_pCharacter);
		for (int i = 0; i < 5; ++i) {
			m_pCharacter[i].SetBasket(m_pBasket);
		}

		m_magicFaceWnd = new CMagicFaceWnd(gv);

		for (int i = 0; i < 5; ++i) {
			m_pCharacter[i].InitView();
		}
		m_pCloud.InitView();
		m_pBasket.InitView();

		InitData();

		for (int i = 0; i < 5; ++i) {
			if (m_gameData.IsInGame(i))
				m_gameData.PlayerLeave(i);
		}

		gMain.RePlaySound(constRes.sndId.Sound_BackgroundMusic);
	}

	/**
	 * Decodes the packet body into a bistream and dispatches on xyid. Each in-game message first
	 * calls _GameStart so the table exists even if no start-game message was handled; once bg is
	 * set that call does nothing. The result is always false.
	 */
	public boolean OnProcessXY(GameConnectEvent evt) {
		bistream bios = new bistream();
		bios.attach(evt.xydata);

		// Start and end messages do their own setup and teardown without the preceding _GameStart
		// call.
		if (evt.xyid == XYconst.CMDT_DB_START_GAME)
			OnGameStart(bios);
		if (evt.xyid == XYconst.CMDT_DB_END_GAME)
			OnGameEnd(bios);

		if (evt.xyid == XYconst.CMDT_DB_START_DICE) {
			_GameStart();
			OnAGPDBStartDiceMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_STOP_DICE) {
			_GameStart();
			OnAGPDBStopDiceMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_DEAL) {
			_GameStart();
			OnAGPDBDealMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_OUT_CARD) {
			_GameStart();
			OnAGPDBOutCardMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_PASSENGER) {
			_GameStart();
			OnAGPDBPassengerMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_PILOT) {
			_GameStart();
			OnAGPDBPilotMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_PASSENGER_JUMP) {
			_GameStart();
			OnAGPDBPassengerJumpMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_PILOT_JUMP) {
			_GameStart();
			OnAGPDBPilotJumpMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_NEW_TRIP) {
			_GameStart();
			OnAGPDBNewTripMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_NEW_TURN) {
			_GameStart();
			OnAGPDBNewTurnMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_CARD_COUNT) {
			_GameStart();
			OnAGPDBCardCountMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_RISE_BASKET) {
			_GameStart();
			OnAGPDBRiseBasketMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_UPDATE_CARD) {
			_GameStart();
			OnAGPDBUpdateCardMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_REACH_TOP) {
			_GameStart();
			OnAGPDBReachTopMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_ESCAPE) {
			_GameStart();
			OnAGPDBEscapeMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_GAME_STATE) {
			_GameStart();
			OnAGPDBGameStateMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_TRUST) {
			_GameStart();
			OnAGPDBTrustMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_MAGIC_FACE) {
			_GameStart();
			OnAGPDBMagicFaceMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_LOOKON) {
			_GameStart();
			OnAGPDBLookonMsg(bios);
		}
		if (evt.xyid == XYconst.CMDT_DB_DISMISS) {
			_GameStart();
			OnAGPDBDismissMsg(bios);
		}

		return false;
	}

	// 刷新
	public void onPlay(long now) {
		// Each countdown and animation is advanced only while attached, so a detached one is not
		// played.
		if (null != m_pTimer && m_pTimer.IsAttached())
			m_pTimer.Play(now);
		if (null != m_pTimer4Ready && m_pTimer4Ready.IsAttached())
			m_pTimer4Ready.Play(now);
		if (null != m_pTimer4Restart && m_pTimer4Restart.IsAttached())
			m_pTimer4Restart.Play(now);
		if (null != m_indicatorFlash && m_indicatorFlash.IsAttached())
			m_indicatorFlash.Play(now);

		// The prompt expires m_promptTime ms after m_promptLastTick, which handlers take from
		// System.currentTimeMillis, so now must be on that clock. E.g. shown at 10000 for 2000 ms,
		// it is removed on the first tick with now >= 12000.
		if (m_promptFlag && (now - m_promptLastTick >= m_promptTime)) {
			m_promptFlag = false;
			if (m_promptWnd != null) {
				m_promptWnd.DetchSelf();
				m_promptWnd = null;
			}
		}

		if (null != m_aniTimer && m_aniTimer.IsAttached())
			m_aniTimer.Play(now);
		for (int i = 0; i < 5; ++i)
			if (null != m_aniTimerE[i] && m_aniTimerE[i].IsAttached())
				m_aniTimerE[i].Play(now);
		for (int i = 0; i < 5; ++i)
			if (null != m_pTimerE[i] && m_pTimerE[i].IsAttached())
				m_pTimerE[i].Play(now);

		if (m_pPlayerView != null)
			m_pPlayerView.OnPlay(now);

		if (m_pOpView != null)
			m_pOpView.OnPlay(now);

		// The delay, dice, basket and firecracker animations run only while their own state checks
		// report them active.
		if (m_delayRecv != null && m_delayRecv.IsDelay())
			m_delayRecv.OnDelay(now);

		if (m_dice != null && m_dice.IsRocking())
			m_dice.OnPlay(now);

		if (m_pBasket != null && m_pBasket.IsMoving())
			m_pBasket.OnPlayMove(now);

		if (m_pBasket != null && m_pBasket.IsBombing())
			m_pBasket.OnPlayBomb(now);

		if (m_pCloud != null)
			m_pCloud.OnPlay(now);

		if (m_pCloud != null && m_pCloud.IsFirecracker())
			m_pCloud.OnPlayFirecracker(now);

		if (m_aniOutCard != null && m_aniOutCard.IsPlaying())
			m_aniOutCard.OnPlay(now);

		// The deal animation is removed here once it stops moving.
		if (m_aniDeal != null) {
			if (m_aniDeal.IsMoving()) {
				m_aniDeal.Play(now);
			} else {
				m_aniDeal.DetchSelf();
				m_aniDeal = null;
			}
		}

		for (int i = 0; i < 5; ++i) {
			if (m_pCharacter[i] != null && m_pCharacter[i].IsBombing())
				m_pCharacter[i].OnPlayBombAni(now);

			if (m_pCharacter[i] != null && m_pCharacter[i].IsPlayingMagicFace())
				m_pCharacter[i].OnPlayMagicFace(now);

			if (m_pCharacter[i] != null && m_pCharacter[i].IsPlayingAddScore())
				m_pCharacter[i].OnPlayAddScore(now);

			if (m_pAniScore[i] != null && m_pAniScore[i].IsPlaying())
				m_pAniScore[i].OnPlay(now);
		}

		if (m_aniNewTrip != null && m_aniNewTrip.IsPlaying())
			m_aniNewTrip.Play(now);

		if (m_aniNote != null && m_aniNote.IsPlaying())
			m_aniNote.Play(now);
	}

	/**
	 * A tap has effect only while waiting for a new round: receiving is unblocked and the table
	 * cleared.
	 */
	@Override
	public void onPadClick() {
		if (m_GameState == constRes.GameState.WAIT_NEW_ROUND) {
			gMain.UnBlockRecv(false);
			ClearUI();
		}
	}

	/**
	 * Shared model passed to the cloud, basket, operate, player and character views in the
	 * constructor.
	 */
	public CGameData m_gameData = null;

	public CPlayerView m_pPlayerView = null;
	/**
	 * One per seat, each linked to the basket in the constructor.
	 */
	public CCharacter[] m_pCharacter = new CCharacter[5];
	public CCloud m_pCloud = null;
	public CBasket m_pBasket = null;
	public COperateView m_pOpView = null;

	private CDice m_dice = null;

	/**
	 * Handlers start delays on it; onPlay advances it while IsDelay is true.
	 */
	private CDelayRecv m_delayRecv = null;

	public CGameEndWnd m_gameEndWnd = null;

	private CAniOutCard m_aniOutCard = null;
	/**
	 * Card-flight animation from OnAGPDBDealMsg; removed by drawCard or by onPlay when it stops
	 * moving.
	 */
	private _SendOneCardView m_aniDeal = null;

	public UtBsaeImg m_gameOverGray = null; // 遮罩
	public UtBsaeImg m_gameOverDlg = null; // 结束界面

	public _AniStartEffect m_AniStartEffect = null;

	/**
	 * Plays the start banner sliding from aniStart_sPt.x to aniStart_ePt.x, centred vertically on
	 * y = 400 for the HPIXLE layout and y = 240 otherwise, e.g. a 100-pixel-high image on HPIXLE
	 * starts at y = 350. It is held in m_aniNewTrip, and a 2000 ms receive delay starts with it.
	 */
	public void startAniStartEffect() {
		if (m_aniNewTrip != null)
			m_aniNewTrip = null;

		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_StartAni);
		Point sPt = new Point(rectXGame.aniStart_sPt.x, 0);
		Point ePt = new Point(rectXGame.aniStart_ePt.x, 0);
		if (gMain.mWdType == LoadResManager.WDTYPE.HPIXLE.ordinal()) {
			sPt.y = 400 - bmp.getHeight() / 2;
			ePt.y = sPt.y;
		} else {
			sPt.y = 240 - bmp.getHeight() / 2;
			ePt.y = sPt.y;
		}
		m_aniNewTrip = new _AniStartEffect(gMain, constRes.LayerEnmu.BUTTON_LAYER
				.ordinal(), bmp, sPt, ePt, 1600L, 1000L);
		m_aniNewTrip.StartAni();
		m_delayRecv.StartDelay(2000);
	}

	public void stopAniStartEffect() {
		if (null != m_AniStartEffect)
			m_AniStartEffect = null;
	}

	// 手牌
	public UtBsaeImg[] m_cardImg = new UtBsaeImg[5];

	/**
	 * Draws card cardID in hand slot index. The card sheet is one row of tCardW-wide cells, so
	 * cardID 3 with tCardW 60 takes source x = 180. Any old image in the slot is detached first,
	 * and the deal flight animation is removed once the card is drawn in place.
	 */
	public void drawCard(int index, int cardID, int selFlag) {
		if (m_cardImg[index] != null) {
			m_cardImg[index].DetchSelf();
			m_cardImg[index] = null;
		}
		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_Card);

		m_cardImg[index] = new UtBsaeImg(bmp);
		m_cardImg[index].SetImage(constRes.LayerEnmu.BG_LAYER.ordinal(),
				rectXGame.cardPt[index].x, rectXGame.cardPt[index].y,
				rectXGame.tCardW, rectXGame.tCardH, rectXGame.tCardW * cardID,
				0, rectXGame.tCardW, rectXGame.tCardH);
		m_cardImg[index].AttachImage(gMain.uiViewManager);
		if (m_aniDeal != null) {
			m_aniDeal.DetchSelf();
			m_aniDeal = null;
		}
	}

	// 分数动画
	public CAniScore[] m_pAniScore = new CAniScore[5];

	// 魔法脸部
	public CMagicFaceWnd m_magicFaceWnd = null;

	// 提示信息框
	public UtBsaeImg m_promptWnd = null;
	/**
	 * Start tick, duration in ms, and whether onPlay should check m_promptWnd for expiry.
	 */
	private long m_promptLastTick = 0;
	private long m_promptTime = 0;
	private boolean m_promptFlag = false;

	// 释放资源
	public void resCleanUp() {
		// Only the game-over mask and dialog are released here.
		if (m_gameOverGray != null) {
			m_gameOverGray.DetchSelf();
			m_gameOverGray = null;
		}
		if (m_gameOverDlg != null) {
			m_gameOverDlg.DetchSelf();
			m_gameOverDlg = null;
		}
	}

	/**
	 * Stop notifications from the flash animations registered with addStopListen are ignored.
	 */
	@Override
	public void onStop(int actID) {
	}

	/**
	 * A leaving player is removed from CGameData; if the seat is this client's own and this client
	 * is an onlooker, the client quits, otherwise that seat's view drops its user and hand. A
	 * leaving onlooker only produces a chat notice.
	 */
	public void OnUserWillLeave(long cuid, CGameUser guser, int iparam,
			String sparam) {
		if (guser.IsPlayer()) {
			int m_nMyChair = gMain.GetMyServerSeat();
			m_gameData.PlayerLeave(guser.st);
			if (guser.st == m_nMyChair && gMain.GetMyInfo().IsSeeer()) {
				gMain.PostQuit();
			} else {
				int nViewChair = gMain.SeatServerToClient(guser.st);
				if (guser.state == 8) {
					playerView view = gMain.player[nViewChair];
					view.detchUser();
					view.detchHand();
				} else {
					playerView view = gMain.player[nViewChair];
					view.detchUser();
					view.detchHand();
				}
			}
		} else {
			if (gMain.chatDisplay != null) {
				gMain.chatDisplay.showMsgOut(1, "", "", "[系统提示]: 旁观者<"
						+ guser.Nikename() + "> 不看了,走了。");
			}
		}

	}

	/**
	 * Applies the trust flag locally: updates the menu caption, resets the timeout count on
	 * cancel, swaps the cancel-trust control on the own seat, and on enable calls setTimerOut(0)
	 * so any running own countdown acts immediately. The trust menu item is enabled only for a
	 * player while currentStartStatus is false, which it is between _GameStart and _GameEnd.
	 */
	public void SetTuoGuan(boolean bStatus) {
		m_bTuoGuan = bStatus;
		gMain.menuDisplay.ChangeTrustCaption(m_bTuoGuan);

		if (!m_bTuoGuan) {
			m_nTimeOutCnt = 0;
		}

		{
			if (!m_bTuoGuan) // cancel
			{
				if (gMain.player[0] != null) {
					((selfView) gMain.player[0]).DetchCancelTuoGuan();
				}
			} else // trust
			{
				if (gMain.player[0] != null) {
					((selfView) gMain.player[0]).AttachCancelTuoGuan();
				}
				setTimerOut(0);
			}
		}

		if (gMain.GetMyInfo() != null && gMain.GetMyInfo().IsPlayer())
			gMain.menuDisplay.EnableTrust(!gMain.currentStartStatus);
		else
			gMain.menuDisplay.EnableTrust(false);
	}

	/**
	 * Toggles trust through the operate view's trust button; the local flag itself changes only in
	 * SetTuoGuan, which OnAGPDBTrustMsg, OnAGPDBGameStateMsg and OnGameEnd call.
	 */
	public void OnAutoPlay() {
		if (!m_bTuoGuan)
			OnTuoGuan();
		else
			OnTuoGuanCancel();
	}

	private void OnTuoGuan() {
		m_pOpView.OnBtnTrust(true);
	}

	public void OnTuoGuanCancel() {
		m_pOpView.OnBtnTrust(false);
	}

	/****************************************************************************************************/

	// 定时
	public numView[] m_pTimerE = new numView[5];
	/**
	 * Seat countdowns and their flashes are both indexed by client view seat.
	 */
	public UtActionMorePic[] m_aniTimerE = new UtActionMorePic[5];

	/**
	 * Flash of the ready countdown; DetchTimer4Ready and DetchTimer4Restart both remove it.
	 */
	private UtActionMorePic m_aniTimer = null;

	/**
	 * Kind of action countdown per server seat, read by setTimerOut to pick the default action;
	 * each handler sets it before calling UpdateTimerE.
	 */
	private int[] nTimerID = new int[5];

	/**
	 * Starts an action countdown for a server seat, drawn at that seat's view position shifted
	 * left by timerAniOffset, with a seven-frame 50 ms looping flash (350 ms per cycle), and calls
	 * Move4Pilot on the seat's face. A numView already in the slot is reused and restarted;
	 * dwTickTime 20000 shows 19. If the seat is this client's own and trust is on, setTimerOut(0)
	 * takes the default action at once.
	 */
	void UpdateTimerE(int nServerChair, long dwTickTime) {
		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_clockBg2);
		Bitmap bmpnum = gMain.getBitmap(constRes.gameResID.res_num);
		int nW = bmp.getWidth();
		int nH = bmp.getHeight();

		int nViewChair = gMain.SeatServerToClient(nServerChair);
		if (m_pTimerE[nViewChair] == null) {
			m_pTimerE[nViewChair] = new numView(bmpnum);
		}
		m_pTimerE[nViewChair].setNum(0, constRes.LayerEnmu.UNIT_LAYER.ordinal(), 0, 0,
				nW, nH);
		m_pTimerE[nViewChair].setTimeBg(bmp);
		m_pTimerE[nViewChair].setFram(true);
		int dx = rectXGame.timerPt[nViewChair].x - rectXGame.timerAniOffset;
		int dy = rectXGame.timerPt[nViewChair].y;
		m_pTimerE[nViewChair].LVMoveTo(dx, dy);
		m_pTimerE[nViewChair]
				.startTimer((int) (dwTickTime / 1000 - 1), this);
		m_pTimerE[nViewChair].AttachImage(gMain.uiViewManager);

		if (m_aniTimerE[nViewChair] != null) {
			m_aniTimerE[nViewChair].DetchSelf();
			m_aniTimerE[nViewChair] = null;
		}

		int nCnt = 7;
		int[] nImageIndex = new int[nCnt];
		for (int i = 0; i < nCnt; ++i)
			nImageIndex[i] = i;

		int dt = 50;
		long[] dwFrameTime = new long[nCnt];
		for (int i = 0; i < nCnt; ++i)
			dwFrameTime[i] = dt;

		int[][] ptOffset = new int[nCnt][2];
		Bitmap[] bmps = gMain.getBitmaps(nCnt, constRes.gameResID.res_FlashTimer0,
				constRes.gameResID.res_FlashTimer6);
		for (int i = 0; i < nCnt; ++i) {
			ptOffset[i][0] = 0;
			ptOffset[i][1] = 0;
		}

		Bitmap flashBmp = gMain.getBitmap(constRes.gameResID.res_FlashTimer0);
		Point flashWH = new Point(flashBmp.getWidth(), flashBmp.getHeight());
		int nx = rectXGame.timerPt[nViewChair].x;
		int ny = rectXGame.timerPt[nViewChair].y;
		m_aniTimerE[nViewChair] = new UtActionMorePic(bmps, nCnt, flashWH.x,
				flashWH.y);
		m_aniTimerE[nViewChair].InitData(constRes.LayerEnmu.BG_LAYER.ordinal(), nx, ny,
				nImageIndex, ptOffset, dwFrameTime);
		m_aniTimerE[nViewChair].addStopListen(this, nViewChair);
		m_aniTimerE[nViewChair].setRep(true);
		m_aniTimerE[nViewChair].AttachImage(gMain.uiViewManager);

		m_pPlayerView.m_playerFace[nServerChair].Move4Pilot();

		if (nViewChair == 0) {
			if (m_bTuoGuan) {
				setTimerOut(0);
			}
		}

	}

	/**
	 * Takes a server seat, converts it to the view slot and stops and removes that slot's
	 * countdown and flash; empty slots are skipped, so a second call changes nothing.
	 */
	void DetchTimerE(int nServerSeat) {
		int nViewChair = gMain.SeatServerToClient(nServerSeat);
		if (m_pTimerE[nViewChair] != null) {
			m_pTimerE[nViewChair].stopTimer();
			m_pTimerE[nViewChair].DetchSelf();
			m_pTimerE[nViewChair] = null;
		}
		if (m_aniTimerE[nViewChair] != null) {
			m_aniTimerE[nViewChair].DetchSelf();
			m_aniTimerE[nViewChair] = null;
		}
	}

	void DetchAllTimerE() {
		for (int i = 0; i < 5; ++i) {
			if (m_pTimerE[i] != null) {
				m_pTimerE[i].stopTimer();
				m_pTimerE[i].DetchSelf();
				m_pTimerE[i] = null;
			}
			if (m_aniTimerE[i] != null) {
				m_aniTimerE[i].DetchSelf();
				m_aniTimerE[i] = null;
			}
		}
	}

	/**
	 * Stops and removes the own-turn countdown and its head flash.
	 */
	void DetchTimer() {
		if (m_pTimer != null) {
			m_pTimer.stopTimer();
			m_pTimer.DetchSelf();
			m_pTimer = null;
		}
		if (m_indicatorFlash != null) {
			m_indicatorFlash.DetchSelf();
			m_indicatorFlash = null;
		}
	}

	/**
	 * Removes every own and seat countdown and hides the cloud, basket, characters and face
	 * button; ready and restart countdowns are left alone.
	 */
	public void ClearUI() {
		DetchTimer();
		DetchAllTimerE();

		m_pCloud.Hide();
		m_pBasket.Hide();
		for (int i = 0; i < 5; ++i) {
			m_pCharacter[i].Hide();
		}
		m_pOpView.m_btFace.ShowButton(false);
	}

	/**
	 * Starts the ready countdown after removing the own-turn and restart ones. nServerChair is
	 * used directly as the slot into timerPt_, and only slot 0 attaches the number and its flash
	 * at timerPt[0]; the callers shown pass 0. DetchTimer4Restart must run before the flash is
	 * built, since it also removes m_aniTimer.
	 */
	void UpdateTimer4Ready(int nServerChair, long dwTickTime) {
		DetchTimer();
		DetchTimer4Restart();

		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_clockBg4Ready);
		Bitmap bmpnum = gMain.getBitmap(constRes.gameResID.res_num4Ready);
		int nW = bmp.getWidth();
		int nH = bmp.getHeight();
		if (m_pTimer4Ready == null) {
			m_pTimer4Ready = new numView(bmpnum);
		}
		m_pTimer4Ready.setNum(0, constRes.LayerEnmu.UNIT_LAYER.ordinal(), 0, 0, nW, nH);
		m_pTimer4Ready.setTimeBg(bmp);
		m_pTimer4Ready.setFram(true);
		int nViewChair = nServerChair;
		int dx = rectXGame.timerPt_[nViewChair].x - rectXGame.timerAniOffset;
		int dy = rectXGame.timerPt_[nViewChair].y;
		m_pTimer4Ready.LVMoveTo(dx, dy);
		m_pTimer4Ready
				.startTimer((int) (dwTickTime / 1000 - 1), this);

		if (nViewChair == 0) {
			m_pTimer4Ready.AttachImage(gMain.uiViewManager);

			if (m_aniTimer != null) {
				m_aniTimer.DetchSelf();
				m_aniTimer = null;
			}

			int nCnt = 7;
			int[] nImageIndex = new int[nCnt];
			for (int i = 0; i < nCnt; ++i)
				nImageIndex[i] = i;

			int dt = 50;
			long[] dwFrameTime = new long[nCnt];
			for (int i = 0; i < nCnt; ++i)
				dwFrameTime[i] = dt;

			int[][] ptOffset = new int[nCnt][2];
			Bitmap[] bmps = gMain.getBitmaps(nCnt, constRes.gameResID.res_FlashTimer0,
					constRes.gameResID.res_FlashTimer6);
			for (int i = 0; i < nCnt; ++i) {
				ptOffset[i][0] = 0;
				ptOffset[i][1] = 0;
			}

			Bitmap flashBmp = gMain.getBitmap(constRes.gameResID.res_FlashTimer0);
			Point flashWH = new Point(flashBmp.getWidth(), flashBmp.getHeight());
			int nx = rectXGame.timerPt[0].x;
			int ny = rectXGame.timerPt[0].y;
			m_aniTimer = new UtActionMorePic(bmps, nCnt, flashWH.x, flashWH.y);
			m_aniTimer.InitData(constRes.LayerEnmu.BG_LAYER.ordinal(), nx, ny,
					nImageIndex, ptOffset, dwFrameTime);
			m_aniTimer.addStopListen(this, nViewChair);
			m_aniTimer.setRep(true);
			m_aniTimer.AttachImage(gMain.uiViewManager);
		}
	}

	void DetchTimer4Ready() {
		if (m_pTimer4Ready != null) {
			m_pTimer4Ready.stopTimer();
			m_pTimer4Ready.DetchSelf();
			m_pTimer4Ready = null;
		}
		if (m_aniTimer != null) {
			m_aniTimer.DetchSelf();
			m_aniTimer = null;
		}
	}

	/**
	 * Also removes m_aniTimer, the ready flash, because the restart countdown builds no flash of
	 * its own.
	 */
	void DetchTimer4Restart() {
		Log.d("xxx", "xxx - Stop Restart Timer");
		if (m_pTimer4Restart != null) {
			m_pTimer4Restart.stopTimer();
			m_pTimer4Restart.DetchSelf();
			m_pTimer4Restart = null;
		}
		if (m_aniTimer != null) {
			m_aniTimer.DetchSelf();
			m_aniTimer = null;
		}
	}

	/**
	 * Clears every other countdown and starts the restart countdown at the fixed timerPt4Restart,
	 * on the layer one above DLG_BUTTON_LAYER; it is attached only when nServerChair is 0, as
	 * OnGameEnd passes.
	 */
	void UpdateTimer4Restart(int nServerChair, long dwTickTime) {
		DetchTimer();
		DetchAllTimerE();
		DetchTimer4Ready();

		Log.d("xxx", "xxx - Restart Timer");

		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_clockBg4Restart);
		Bitmap bmpnum = gMain.getBitmap(constRes.gameResID.res_num4Restart);
		int nW = bmp.getWidth();
		int nH = bmp.getHeight();
		if (m_pTimer4Restart == null) {
			m_pTimer4Restart = new numView(bmpnum);
		}
		m_pTimer4Restart.setNum(0,
				constRes.LayerEnmu.DLG_BUTTON_LAYER.ordinal() + 1, 0, 0, nW, nH);
		m_pTimer4Restart.setTimeBg(bmp);
		m_pTimer4Restart.setFram(true);
		int nViewChair = nServerChair;
		int dx = rectXGame.timerPt4Restart.x;
		int dy = rectXGame.timerPt4Restart.y;
		m_pTimer4Restart.LVMoveTo(dx, dy);
		m_pTimer4Restart
				.startTimer((int) (dwTickTime / 1000 - 1), this);
		if (nViewChair == 0) {
			m_pTimer4Restart.AttachImage(gMain.uiViewManager);
		}
	}

	public void AddTipNote(String szText, Rect lpRect, int nID) {
	}

	// 开始动画
	private _AniStartEffect m_aniNewTrip;
	/**
	 * Note banner from the first scoring jump of a game; m_aniNewTrip holds the start banner from
	 * startAniStartEffect.
	 */
	private _AniStartEffect m_aniNote;

	/****************************************************************************************************/
	// protocal
	public void _GameStart() {
		// Builds the in-game table once: with bg set nothing happens; otherwise every countdown is
		// removed, hands cleared, currentStartStatus set false so players can use trust, the
		// background attached, seat users re-attached with blank head and name, the chat button
		// moved to its in-game spot, and the cloud, basket and characters re-initialised.
		if (null != bg) {
		} else {
			DetchTimer4Ready();
			DetchTimer();
			DetchAllTimerE();
			DetchTimer4Restart();

			Log.d("xxx", "xxx - _GameStart");
			for (int i = 0; i < 5; ++i)
				gMain.player[i].detchHand();

			gMain.currentStartStatus = false;
			if (gMain.GetMyInfo().IsPlayer())
				gMain.menuDisplay.EnableTrust(!gMain.currentStartStatus);
			else
				gMain.menuDisplay.EnableTrust(false);

			if (bg != null) {
				bg.DetchSelf();
				bg = null;
			}

			Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_bg);
			bg = new UtBsaeImg(bmp);
			bg.SetImage(constRes.LayerEnmu.BG_LAYER.ordinal(), rectXGame.nMoveX,
					rectXGame.nMoveY);
			bg.AttachImage(gMain.uiViewManager);

			for (int i = 0; i < 5; ++i) {
				if (gMain.player[i].IsAttachUser()) {
					gMain.player[i].detchUser();
					gMain.player[i].attachUser(0, 0L, "",
							gMain.currentStartStatus);
				}
			}

			if (gMain.m_chatBtn != null) {
				gMain.m_chatBtn.ShowButton(true);
				gMain.m_chatBtn.LVMoveTo(rectXGame.chatBtnPt.x,
						rectXGame.chatBtnPt.y);
			}

			for (int i = 0; i < 5; ++i) {
				m_pCharacter[i].InitView();
			}
			m_pCloud.InitView();
			m_pBasket.InitView();
		}
	}

	/**
	 * For a player, returns to the between-games table: currentStartStatus becomes true so trust
	 * is disabled, the chat button follows validChatWhenStart, bg is cleared so the next
	 * _GameStart rebuilds, and seat users are re-attached keeping head id, virtual id and name. If
	 * no game-over dialog is up, the own seat also gets the start button and the ready countdown.
	 * An onlooker only gets ClearUI.
	 */
	public void _GameEnd() {
		ClearUI();

		for (int i = 0; i < 5; ++i) {
		}

		// game status
		if (gMain.GetMyInfo().IsPlayer()) {
			gMain.currentStartStatus = true;

			gMain.menuDisplay.EnableTrust(!gMain.currentStartStatus);
			if (gMain.m_chatBtn != null) {
				gMain.m_chatBtn.ShowButton(gMain.validChatWhenStart);
				gMain.m_chatBtn.LVMoveTo(rectXGame.chatBtnPt_.x,
						rectXGame.chatBtnPt_.y);
			}

			if (bg != null) {
				bg.DetchSelf();
				bg = null;
			}
			ClearUI();

			for (int i = 0; i < 5; ++i) {
				if (gMain.player[i].IsAttachUser()) {
					int nHeadId = gMain.player[i].m_headID;
					long nVId = gMain.player[i].m_virtualId;
					String name = gMain.player[i].m_name;
					gMain.player[i].detchUser();
					gMain.player[i].attachUser(nHeadId, nVId, name,
							gMain.currentStartStatus);
				}
			}
			// The own seat is re-attached once more with head id 0 before the start button is
			// added.
			selfView me = (selfView) gMain.player[0];
			long nVId = me.m_virtualId;
			String name = me.m_name;
			if (null == m_gameOverDlg) {
				me.attachUser(0, nVId, name, gMain.currentStartStatus);

				me.AttachBtnStart();
				UpdateTimer4Ready(0, WAIT_READY_TIME);
			}

		}
	}

	// event handler
	private void OnGameStart(bistream _sr) {
		// Builds the table first, then hides the end window and resets the game data for the new
		// game.
		Log.d("xxx", "xxx - OnGameStart");

		_GameStart();

		m_gameEndWnd.HideView();
		m_gameData.GameStart();
		gMain.PlaySound(constRes.sndId.Sound_GameStart);
	}

	/**
	 * _GameEnd may attach a ready countdown, but DetchTimer4Ready below removes it, so only the
	 * restart countdown from UpdateTimer4Restart remains. Trust is reset, open menus are closed,
	 * and the end message is read for the end window.
	 */
	private void OnGameEnd(bistream _sr) {
		Log.d("xxx", "xxx - OnGameEnd");

		_GameEnd();

		DetchTimer();
		DetchAllTimerE();
		DetchTimer4Ready();
		UpdateTimer4Restart(0, WAIT_RESTART_TIME);

		SetTuoGuan(false);
		((selfView) gMain.player[0]).HideHelp();

		if (gMain.menuDisplay != null && gMain.menuDisplay.isShown())
			gMain.menuDisplay.showMenu(false);

		if (gMain.m_exitView != null && gMain.m_exitView.isShown())
			gMain.m_exitView.show(false);

		if (gMain.chatDisplay != null && gMain.chatDisplay.isShown())
			gMain.chatDisplay.show(false);

		// The end message supplies reason, scores, ranks and player states for the end window.
		AGPDBEndGameMsg msg = new AGPDBEndGameMsg();
		msg.OnRead(_sr);

		m_gameEndWnd.SetData(msg.m_nReason, msg.m_nScore, msg.m_nRank,
				msg.m_nPlayerState);
		m_gameEndWnd.ShowView();

		m_gameData.GameEnd();
		m_dice.HideDice();
		if (null != m_aniNote)
			m_aniNote = null;

		if (m_aniNewTrip != null)
			m_aniNewTrip = null;

		if (m_promptWnd != null) {
			m_promptWnd.DetchSelf();
			m_promptWnd = null;
		}
		gMain.PlaySound(constRes.sndId.Sound_GameEnd);

	}

	/**
	 * Removes the ready and restart countdowns and resets all data for a new game.
	 */
	public void OnStart() {
		Log.d("xxx", "xxx - OnStart");

		DetchTimer4Restart();
		DetchTimer4Ready();

		InitData();
	}

	/**
	 * A player gets the start button and a fresh ready countdown of WAIT_READY_TIME; an onlooker
	 * leaves.
	 */
	public void On_game_continue() {
		Log.d("xxx", "xxx - On_game_continue");

		DetchTimer4Restart();

		if (gMain.GetMyInfo().IsPlayer()) {
			gMain.currentStartStatus = true;
			m_gameEndWnd.HideView();

			ClearUI();

			((selfView) gMain.player[0]).AttachBtnStart();
			UpdateTimer4Ready(0, WAIT_READY_TIME);
		} else
			gMain.PostQuit();

	}

	/**
	 * All seat countdowns are cleared before the roll begins, then a 1500 ms delay follows.
	 */
	private void OnAGPDBStartDiceMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBStartDiceMsg");

		AGPDBStartDiceMsg msg = new AGPDBStartDiceMsg();
		msg.OnRead(_sr);
		DetchAllTimerE();
		m_dice.StartRoll();

		m_delayRecv.StartDelay(1500);
	}

	/**
	 * The rolled point goes to both the dice view and CGameData, followed by a 1000 ms delay.
	 */
	private void OnAGPDBStopDiceMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBStopDiceMsg");

		AGPDBStopDiceMsg msg = new AGPDBStopDiceMsg();
		msg.OnRead(_sr);
		m_dice.StopRoll(msg.m_nDicePoint);
		m_gameData.StopDice(msg.m_nDicePoint);

		m_delayRecv.StartDelay(1000);
	}

	/**
	 * Adds the card to the data, then flies it from cardFlyStPt to hand slot cardPt[m_nCard] over
	 * 250 ms; the 300 ms receive delay is longer than the flight.
	 */
	private void OnAGPDBDealMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBDealMsg");

		AGPDBDealMsg msg = new AGPDBDealMsg();
		msg.OnRead(_sr);

		// When OnProcessXY has already built the table this call does nothing.
		_GameStart();

		m_gameData.AddCard(msg.m_nCard);

		if (null != m_aniDeal) {
			m_aniDeal.DetchSelf();
			m_aniDeal = null;
		}
		Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_Card);
		m_aniDeal = new _SendOneCardView(this, bmp);
		m_aniDeal.setImg(constRes.LayerEnmu.UNIT_LAYER.ordinal(), rectXGame.cardFlyStPt,
				rectXGame.cardPt[msg.m_nCard], 250L);
		m_aniDeal.setCard(msg.m_nCard);
		m_aniDeal.AttachImage(gMain.uiViewManager);
		m_delayRecv.StartDelay(300);
	}

	/**
	 * Updates the player's card counts and animates the played cards from the player's view seat;
	 * a wild first card also plays its sound.
	 */
	private void OnAGPDBOutCardMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBOutCardMsg");

		AGPDBOutCardMsg msg = new AGPDBOutCardMsg();
		msg.OnRead(_sr);

		m_gameData.OutCard(msg.m_nPlayer, msg.m_nCardCount, msg.m_nHandCard);
		m_aniOutCard.StartAni(gMain.SeatServerToClient(msg.m_nPlayer),
				msg.m_nOutCard);

		if (msg.m_nOutCard[0] == BalloonCard.BC_Wild.ordinal())
			gMain.PlaySound(constRes.sndId.Sound_WildCard);

		m_delayRecv.StartDelay(1000);
	}

	/**
	 * Gives every seat in the basket other than the pilot a passenger countdown of WAIT_PLAY_TIME;
	 * the loop index is used as a server seat.
	 */
	private void OnAGPDBPassengerMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBPassengerMsg");
		AGPDBPassengerMsg msg = new AGPDBPassengerMsg();
		msg.OnRead(_sr);

		for (int i = 0; i < 5; i++) {
			if ((m_gameData.GetPilot() != i) && (m_gameData.IsInBasket(i))) {
				DetchTimerE(i);
				nTimerID[i] = XGameData.ID_TIMER_PASSENGER;
				UpdateTimerE(i, WAIT_PLAY_TIME);
			}
		}

		m_gameData.Passenger();

		// A local player who is not the pilot also sees the Prompt3 image at the basket level's
		// position for PromptShowTime ms.
		if (!m_gameData.IsPilot()) {
			if (m_promptWnd != null) {
				m_promptWnd.DetchSelf();
				m_promptWnd = null;
			}
			Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_Prompt3);
			m_promptWnd = new UtBsaeImg(bmp);
			int nLevel = m_gameData.GetBasketLevel();
			m_promptWnd.SetImage(constRes.LayerEnmu.DIALOG_LAYER.ordinal(),
					rectXGame.m_promptWndPt[nLevel].x,
					rectXGame.m_promptWndPt[nLevel].y, bmp.getWidth(),
					bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
			m_promptWnd.AttachImage(gMain.uiViewManager);

			m_promptTime = XGameData.PromptShowTime;
			m_promptFlag = true;
			m_promptLastTick = System.currentTimeMillis();
		}
	}

	/**
	 * Replaces every seat countdown with a TimePilot countdown for the pilot seat, read before
	 * Pilot() updates the data.
	 */
	private void OnAGPDBPilotMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBPilotMsg");

		AGPDBPassengerMsg msg = new AGPDBPassengerMsg();
		msg.OnRead(_sr);
		DetchAllTimerE();
		nTimerID[m_gameData.GetPilot()] = XGameData.ID_TIMER_PILOT;
		UpdateTimerE(m_gameData.GetPilot(), XGameData.TimePilot);
		m_gameData.Pilot();
	}

	/**
	 * Stops that seat's countdown and animates its follow or jump choice; only a jump plays the
	 * tally sound and score animation, and the first jump since InitData also plays the note
	 * banner once.
	 */
	private void OnAGPDBPassengerJumpMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBPassengerJumpMsg");

		AGPDBPassengerJumpMsg msg = new AGPDBPassengerJumpMsg();
		msg.OnRead(_sr);
		DetchTimerE(msg.m_nPlayer);

		m_pPlayerView.StartJumpFollowAni(msg.m_nPlayer, msg.m_nPassengerState);

		m_gameData.SetPoint(msg.m_nPlayer, msg.m_nPoint);
		m_gameData.SetPassengerState(msg.m_nPlayer, msg.m_nPassengerState);
		if (msg.m_nPassengerState == PassengerState.PS_Jump.ordinal()) {
			gMain.PlaySound(constRes.sndId.Sound_Tally);

			m_pAniScore[msg.m_nPlayer].StartAni(m_gameData
					.GetPlayerLevel(msg.m_nPlayer), msg.m_nPlayer);
			if (m_bFirstAddScore) {
				m_bFirstAddScore = false;
				if (m_aniNote != null)
					m_aniNote = null;

				Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Note);
				m_aniNote = new _AniStartEffect(gMain,
						constRes.LayerEnmu.BUTTON_LAYER.ordinal(), bmp,
						rectXGame.aniStart_sPt, rectXGame.aniStart_ePt, 3600L,
						3000L);
				m_aniNote.StartAni();
			}
		}
	}

	/**
	 * A pilot jump is always recorded as PS_Jump with sound and score animation, then a 2000 ms
	 * delay follows.
	 */
	private void OnAGPDBPilotJumpMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBPilotJumpMsg");

		AGPDBPilotJumpMsg msg = new AGPDBPilotJumpMsg();
		msg.OnRead(_sr);
		DetchTimerE(msg.m_nPlayer);

		m_gameData.SetPoint(msg.m_nPlayer, msg.m_nPoint);
		m_gameData.SetPassengerState(msg.m_nPlayer,
				PassengerState.PS_Jump.ordinal());

		m_pAniScore[msg.m_nPlayer].StartAni(m_gameData
				.GetPlayerLevel(msg.m_nPlayer), msg.m_nPlayer);
		gMain.PlaySound(constRes.sndId.Sound_Tally);

		m_delayRecv.StartDelay(2000);
	}

	/**
	 * Sets the pilot, starts its TimeDice countdown and plays the start banner, whose
	 * startAniStartEffect also starts a 2000 ms receive delay.
	 */
	private void OnAGPDBNewTripMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBNewTripMsg");

		AGPDBNewTripMsg msg = new AGPDBNewTripMsg();
		msg.OnRead(_sr);

		_GameStart();

		m_dice.HideDice();
		m_gameData.SetPilot(msg.m_nPilot);
		m_gameData.NewTrip();

		DetchTimerE(msg.m_nPilot);
		nTimerID[msg.m_nPilot] = XGameData.ID_TIMER_DICE;
		UpdateTimerE(msg.m_nPilot, XGameData.TimeDice);

		startAniStartEffect();

	}

	private void OnAGPDBNewTurnMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBNewTurnMsg");

		AGPDBNewTurnMsg msg = new AGPDBNewTurnMsg();
		msg.OnRead(_sr);

		_GameStart();

		m_dice.HideDice();

		m_gameData.SetPilot(msg.m_nPilot);
		m_gameData.NewTurn();
		DetchTimerE(msg.m_nPilot);
		// With more than one player in the basket the pilot gets the dice countdown; alone, e.g. a
		// count of 1, it gets ID_TIMER_DICE_JUMP with TimeDiceJump.
		if (m_gameData.GetPlayerCountInBasket() > 1) {
			nTimerID[msg.m_nPilot] = XGameData.ID_TIMER_DICE;
			UpdateTimerE(msg.m_nPilot, XGameData.TimeDice);
		} else {
			nTimerID[msg.m_nPilot] = XGameData.ID_TIMER_DICE_JUMP;
			UpdateTimerE(msg.m_nPilot, XGameData.TimeDiceJump);
		}

		// The local pilot alone in the basket gets the Prompt1 image for SHOW_NOTIFY_TIME (2000
		// ms).
		if (m_gameData.IsPilot()
				&& (m_gameData.GetPlayerCountInBasket() == 1)) {
			if (m_promptWnd != null) {
				m_promptWnd.DetchSelf();
				m_promptWnd = null;
			}
			Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_Prompt1);
			m_promptWnd = new UtBsaeImg(bmp);
			int nLevel = m_gameData.GetBasketLevel();
			m_promptWnd.SetImage(constRes.LayerEnmu.DIALOG_LAYER.ordinal(),
					rectXGame.m_promptWndPt[nLevel].x,
					rectXGame.m_promptWndPt[nLevel].y, bmp.getWidth(),
					bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
			m_promptWnd.AttachImage(gMain.uiViewManager);
			m_promptTime = SHOW_NOTIFY_TIME;
			m_promptFlag = true;
			m_promptLastTick = System.currentTimeMillis();
		}
	}

	private void OnAGPDBCardCountMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBCardCountMsg");

		AGPDBCardCountMsg msg = new AGPDBCardCountMsg();
		msg.OnRead(_sr);
		m_gameData.SetCardCount(msg.m_nCount);
	}

	/**
	 * Clears seat countdowns and stores the level; a rise moves the basket to it, otherwise the
	 * basket bombs and any prompt is removed. A 2000 ms delay follows in both cases.
	 */
	private void OnAGPDBRiseBasketMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBRiseBasketMsg");

		AGPDBRiseBasketMsg msg = new AGPDBRiseBasketMsg();
		msg.OnRead(_sr);

		DetchAllTimerE();

		m_gameData.SetBasketLevel(msg.m_nLevel);

		if (msg.m_bRise) {
			m_pBasket.StartMove(msg.m_nLevel);
		} else {
			if (m_promptWnd != null) {
				m_promptWnd.DetchSelf();
				m_promptWnd = null;
			}
			m_pBasket.StartBomb();
		}

		m_delayRecv.StartDelay(2000);
	}

	private void OnAGPDBUpdateCardMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBUpdateCardMsg");

		AGPDBUpdateCardMsg msg = new AGPDBUpdateCardMsg();
		msg.OnRead(_sr);
		m_gameData.SetCards(msg.m_nCards);
	}

	/**
	 * Stores levels and points, marks the top cloud reached and starts the firecracker, which
	 * onPlay runs while IsFirecracker; a 2000 ms delay follows.
	 */
	private void OnAGPDBReachTopMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBReachTopMsg");

		AGPDBReachTopMsg msg = new AGPDBReachTopMsg();
		msg.OnRead(_sr);
		m_gameData.SetPlayerLevel(msg.m_nLevel);
		m_gameData.SetPoint(msg.m_nPoint);

		m_gameData.ReachTopCloud();
		m_pCloud.StartFirecracker();
		m_delayRecv.StartDelay(2000);
	}

	/**
	 * Removes the escaper's countdown and marks the escape; if the escaper was the pilot, all
	 * countdowns and the dice go and the Prompt2 image shows for 2000 ms with a 2000 ms delay.
	 */
	private void OnAGPDBEscapeMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBEscapeMsg");

		AGPDBEscapeMsg msg = new AGPDBEscapeMsg();
		msg.OnRead(_sr);

		DetchTimerE(msg.m_nPlayer);

		m_gameData.PlayerEscape(msg.m_nPlayer);

		if (msg.m_bPilot) {
			DetchAllTimerE();

			m_dice.HideDice();

			if (m_promptWnd != null) {
				m_promptWnd.DetchSelf();
				m_promptWnd = null;
			}
			Bitmap bmp = gMain.getBitmap(constRes.gameResID.res_Image_Prompt2);
			m_promptWnd = new UtBsaeImg(bmp);
			int nLevel = m_gameData.GetBasketLevel();
			m_promptWnd.SetImage(constRes.LayerEnmu.DIALOG_LAYER.ordinal(),
					rectXGame.m_promptWndPt[nLevel].x,
					rectXGame.m_promptWndPt[nLevel].y, bmp.getWidth(),
					bmp.getHeight(), 0, 0, bmp.getWidth(), bmp.getHeight());
			m_promptWnd.AttachImage(gMain.uiViewManager);
			m_promptTime = SHOW_NOTIFY_TIME;
			m_promptFlag = true;
			m_promptLastTick = System.currentTimeMillis();

			m_delayRecv.StartDelay(2000);
		}

		// The notice prints the magnitude of the score, so -30 reads as 30.
		if (gMain.chatDisplay != null) {
			gMain.chatDisplay.showMsgOut(1, "", "", "[系统提示]: 玩家<"
					+ m_gameData.GetPlayerName(msg.m_nPlayer) + ">逃跑,扣除"
					+ Math.abs(msg.m_nScore) + "分。");
		}
	}

	/**
	 * Restores the whole table from one snapshot: InitData clears everything, the start button is
	 * hidden, each CGameData field is set, and local trust follows the own seat's flag. NotifyAll
	 * is called once after all setters.
	 */
	private void OnAGPDBGameStateMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBGameStateMsg");

		AGPDBGameStateMsg msg = new AGPDBGameStateMsg();
		msg.OnRead(_sr);

		InitData();

		if (gMain != null && null != gMain.player[0]) {
			selfView me = (selfView) gMain.player[0];
			me.HideBtnStart();
		}

		m_gameData.SetGamePhase(msg.m_nGamePhase);
		m_gameData.SetPilot(msg.m_nPilot);
		m_gameData.SetInBasketInfo(msg.m_bInBasket);
		m_gameData.SetCards(msg.m_nCards);
		m_gameData.SetCardCount(msg.m_nCardCount);
		m_gameData.SetPassengerState(msg.m_nPassengerState);
		m_gameData.SetPlayerState(msg.m_nPlayerState);
		m_gameData.SetBasketLevel(msg.m_nBasketLevel);
		m_gameData.SetTrust(msg.m_bTrust);
		m_gameData.SetPoint(msg.m_nPoint);

		SetTuoGuan(msg.m_bTrust[m_gameData.GetSelfSeat()]);

		// 托管
		if (msg.m_bTrust[m_gameData.GetSelfSeat()]) {
		}

		// SetLookOn sends a look-on packet back to the server.
		SetLookOn(msg.m_bAllowLookon);

		// In the dice phase the dice roll only if the roll had started; in any other phase the
		// stored point is shown small and applied to the data.
		if (msg.m_nGamePhase == GamePhase.GP_Dice.ordinal()) {
			if (msg.m_bStartRoll)
				m_dice.StartRoll();

		} else {
			m_dice.ShowSmallDice(msg.m_nDice);
			m_gameData.StopDice(msg.m_nDice);
		}
		m_gameData.NotifyAll();
		m_delayRecv.StartDelay(1500);
	}

	/**
	 * Stores any seat's trust flag; only the own seat's flag changes local trust mode.
	 */
	private void OnAGPDBTrustMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBTrustMsg");

		AGPDBTrustMsg msg = new AGPDBTrustMsg();
		msg.OnRead(_sr);
		m_gameData.SetTrust(msg.m_nPlayer, msg.m_bTrust);

		// 托管
		if (msg.m_nPlayer == m_gameData.GetSelfSeat()) {
			SetTuoGuan(msg.m_bTrust);
		}
	}

	// 魔法脸部
	private void OnAGPDBMagicFaceMsg(bistream _sr) {
		// m_nPlayer indexes m_pCharacter directly.
		Log.d("xxx", "xxx - OnAGPDBMagicFaceMsg");

		AGPDBMagicFaceMsg msg = new AGPDBMagicFaceMsg();
		msg.OnRead(_sr);
		m_pCharacter[msg.m_nPlayer].StartMagicFace(msg.m_nAniID);

	}

	// 旁观相认
	private void OnAGPDBLookonMsg(bistream _sr) {
		// Replies through SetLookOn and, in look-on mode, takes the hand cards carried in the
		// message.
		Log.d("xxx", "xxx - OnAGPDBLookonMsg");

		AGPDBLookonMsg msg = new AGPDBLookonMsg();
		msg.OnRead(_sr);
		SetLookOn(msg.m_bLookon);

		if (m_gameData.IsLookonMode())
			m_gameData.SetCards(msg.m_nCards);
	}

	/**
	 * Reads the message and leaves the game.
	 */
	private void OnAGPDBDismissMsg(bistream _sr) {
		Log.d("xxx", "xxx - OnAGPDBDismissMsg");

		AGPDBDismissMsg msg = new AGPDBDismissMsg();
		msg.OnRead(_sr);

		gMain.PostQuit();

	}

	/*****************************************************************************************/

	public void OnClose() {
	}

	// 界面
	public void InitData() {
		// Re-arms the first-score note, resets the player, cloud and operate views, then the game
		// data; the basket and characters are not reset here.
		m_bFirstAddScore = true;

		m_pPlayerView.InitData();
		m_pCloud.InitData();
		m_pOpView.InitData();

		m_gameData.InitData();
	}

	// 旁观
	public void SetLookOn(boolean bLookOn) {
		// Sends a look-on packet whose m_bLookon is the negation of bLookOn, e.g. true sends
		// false.
		CL_AGPDBLookonMsg msg = new CL_AGPDBLookonMsg();
		msg.m_bLookon = !bLookOn;
		gMain.SendPackage(msg);
	}
}
