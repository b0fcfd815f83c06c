/*
 * Runs one card-table game screen through the GameInterface lifecycle callbacks. onInitPreLoad
 * builds a loading screen in its own view manager (manLoad). preLoadResource then loads the
 * bitmaps while onPreLoadPlay and onPreLoadDraw keep that screen moving. onInitPlay reuses manLoad
 * as uiViewManager for the background, clouds, seat views and chat button. After that, onPlay
 * advances animations and calls Refresh only when the manager reports a redraw, and server
 * callbacks update five client-side seats through SeatServerToClient. Touch and key input go first
 * to whichever overlay is showing, then to the table.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import game.GameDef.CGameUser;
import game.GameDev.GameConnectEvent;

import gmlib.GameActivity;
import gmlib.GameInterface;
import gmlib.systemRes;

import lvdraw.BtnClkInterface;
import lvdraw.CBtnBase;
import lvdraw.CViewManager;
import lvdraw.UtActionMorePic;
import lvdraw.UtBsaeImg;
import lvdraw.fadeView;

import zy.gameUtil.Alert;
import zy.gameUtil.AssetsSoundManager;
import zy.gameUtil.IAlerImpl;

public class Cloud9Game extends GameInterface {
	// 游戏公共资源
	public GameActivity gameAct = getGameAct();
	public CViewManager uiViewManager = null;
	private UtActionMorePic loadact = null;
	private UtBsaeImg loadProgress1 = null;
	private UtBsaeImg loadProgress2 = null;
	private UtBsaeImg loadProgress3 = null;
	private UtBsaeImg loadMark = null;
	private UtBsaeImg bgImg = null;

	private CViewManager manLoad = null;
	public exitView m_exitView = null;
	public tableView tTableView = null;
	/**
	 * Indexed by client seat 0..4; OnUserJoinedInitPlay fills it, and seat 0 is cast to selfView
	 * wherever it is read.
	 */
	public playerView player[] = new playerView[5];


	private bgView m_bg = null;
	private fadeView fabaCloud[] = null;

	public ContainerView gameCnView = null;
	public ChatDiplayView chatDisplay = null;
	public CBtnBase m_chatBtn = null;
	public MenuView menuDisplay = null;
	/**
	 * One chat balloon per client seat; a new message from the same seat detaches and replaces the
	 * old one.
	 */
	public Tishi m_chat[] = new Tishi[5];
	/**
	 * One info popup per client seat, created by tapping that seat's head area and advanced every
	 * frame in onPlay.
	 */
	public UserInfoView m_userInfo[] = new UserInfoView[5];
	public boolean validChatWhenStart = true;
	public boolean validStartBG = true;
	/**
	 * When true, the underscore-suffixed layout points (headBgPt_, chatBallonPt_, userInfoPt_) are
	 * used instead of the plain ones, and the back key quits at once instead of toggling the exit
	 * view. OnUserJoined sets it to true again when the local player joins in state 6 or below.
	 */
	public boolean currentStartStatus = true;

	/**
	 * The type is stored both here and in the LoadResManager static, so resource loading uses the
	 * same type. It has to be set before onInitPreLoad, because rectXGame.InitTableViewRect reads
	 * mWdType there.
	 */
	public Cloud9Game(final int _type) {
		mWdType = _type;
		LoadResManager.mWdType = _type;
	}

	/**
	 * 0 selects the looping two-frame animation with a fixed wait. 1 selects the three-slice
	 * progress bar that advances once per loaded resource. Any other value shows neither, only the
	 * background.
	 */
	public int loadingMode = 0;
	public int mWdType = 0;

	protected boolean onLoadUpdateBack(final ImageView backView) {
		backView.setImageBitmap(getBitmap(constRes.gameResID.res_load));
		return true;
	}

	// 初始化预先加载资源的回调函数，由于view初始化快，可以初始化一些view这样数据
	protected boolean onInitPreLoad() {
		gameAct = getGameAct();
		// The alert's OK ends the task and kills the process. rectXGame has no layout for this
		// set, so the setup below does not run and the alert stays until it is answered.
		if (mWdType == LoadResManager.WDTYPE.LPIXLE.ordinal()) {
			Alert.show("Not support 320x240 resolution screen!", gameAct,
					new IAlerImpl() {
						@Override
						public boolean onOk() {
							gameAct.moveTaskToBack(true);
							gameAct.finish();
							android.os.Process
									.killProcess(android.os.Process.myPid());
							return false;
						}

						@Override
						public boolean onCancle() {
							return false;
						}
					});
			return false;
		}

		// Every rectXGame rectangle and point read below depends on this call, so it must come
		// first.
		rectXGame.InitTableViewRect(mWdType);
		// These views are created only when missing, so running the preload again reuses them.
		if(gameCnView==null){
			gameCnView = new ContainerView(gameAct);
		}
		if(menuDisplay==null){
			menuDisplay = new MenuView(gameAct, this);
		}
		if(chatDisplay==null){
			chatDisplay = new ChatDiplayView(gameAct, this);
		}
		if(m_exitView==null){
			m_exitView = new exitView(gameAct, this);
		}

		// manLoad holds the background on layer 0 and the animation on layer 1. It is not thrown
		// away: onInitPlay reuses it as uiViewManager.
		manLoad = new CViewManager();
		manLoad.LVChange(0, 0, gameAct.mViewSetWidth, gameAct.mViewSetHeight);
		manLoad.AllocLayers(10);
		Bitmap bmp = getBitmap(constRes.gameResID.res_load);
		bgImg = new UtBsaeImg(bmp);
		bgImg.SetImage(0, rectXGame.nMoveX, rectXGame.nMoveY);
		bgImg.LVShow(255);
		bgImg.AttachImage(manLoad);

		// 动画载入
		if (loadingMode == 0) {

			// Frames 0 and 1 each get 100 in the timing array and loop through setRep(true). The
			// centring uses integer halves: a view of 800x480 and a loadWH of 100x40 give a
			// position of (350,220).
			final int nImageIndex[] = { 0, 1 };
			final int nCnt = 2;

			Bitmap[] bmps = getBitmaps(nCnt, constRes.gameResID.res_load0,
					constRes.gameResID.res_load1);

			final int nw = rectXGame.loadWH.x;
			final int nh = rectXGame.loadWH.y;
			loadact = new UtActionMorePic(bmps, nCnt, nw, nh);
			final int nx = (gameAct.mViewSetWidth - nw) / 2;
			final int ny = (gameAct.mViewSetHeight - nh) / 2;
			loadact.InitData(0, nx, ny, nImageIndex,
					rectXGame.ptLoadOffset, new long[] { 100, 100 });
			loadact.LVShow(1);
			loadact.setRep(true);
			loadact.AttachSelf(manLoad, 1);
		}
		return true;
	}

	// 做资源预先加载（动画播放理放在此函数中，但不要在此函数中调用UI函数），由于线程问题，不能在同一个线程中做图像
	protected void preLoadResource() {
		// The system and game bitmaps are bulk-loaded first, so the getBitmap calls below find
		// images already present.
		systemRes.loadAllBitmap(getGameAct());
		LoadResManager.loadAllBitmap(getGameAct());

		// 动画载入
		if (loadingMode == 0) {
			try {
				// Keeps the looping animation on screen for at least 2000 ms, on the loading
				// thread, before the background and animation are detached.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 删除预载入的动画
			if (bgImg != null) {
				bgImg.DetchSelf();
				bgImg = null;
			}
			if (loadact != null) {
				loadact.DetchSelf();
				loadact = null;
			}
		}
		// 普通进度载入
		else if (loadingMode == 1) {

			Bitmap bmp = getBitmap(constRes.gameResID.res_loadProgress);
			Bitmap bmp2 = getBitmap(constRes.gameResID.res_loadMark);

			final int nw = bmp.getWidth();
			final int nh = bmp.getHeight();

			// The progress bitmap is cut into a left cap, a middle slice that stretches, and a
			// right cap. An odd width of 21 gives caps of 10 and 10. An even width of 20 gives
			// caps of 10 and 9. Either way the middle slice is exactly one pixel wide.
			int leftCapW = 0;
			int rightCapW = 0;
			if (nw % 2 == 1) {
				leftCapW = nw / 2;
				rightCapW = leftCapW;
			} else {
				leftCapW = nw / 2;
				rightCapW = leftCapW - 1;
			}

			// There is one loading step per gameResID constant that comes before max.
			final int nMax = constRes.gameResID.max.ordinal();// 需要装载的图片数量
			final int y = rectXGame.loadProgressRt.top;
			final int x = rectXGame.loadProgressRt.left;
			loadProgress1 = new UtBsaeImg(bmp);
			loadProgress1.SetImage(0, x, y, leftCapW, nh, 0, 0,
					leftCapW, nh);
			loadProgress1.AttachImage(manLoad);
			loadProgress2 = new UtBsaeImg(bmp);
			loadProgress2.SetImage(0, x + leftCapW, y, nw - leftCapW - rightCapW,
					nh, leftCapW, 0, nw - leftCapW - rightCapW, nh);
			loadProgress2.AttachImage(manLoad);
			loadProgress3 = new UtBsaeImg(bmp);
			loadProgress3.SetImage(0, x + nw - rightCapW, y, rightCapW, nh, nw
					- rightCapW, 0, rightCapW, nh);
			loadProgress3.AttachImage(manLoad);
			loadMark = new UtBsaeImg(bmp2);
			loadMark.SetImage(1, rectXGame.loadMarkPt.x,
					rectXGame.loadMarkPt.y, bmp2.getWidth(), bmp2.getHeight(),
					0, 0, bmp2.getWidth(), bmp2.getHeight());
			loadMark.AttachImage(manLoad);
			for (int i = 0; i < nMax; i++) // 需要装载的图片数量
			{
				// 装载真实的图片资源
				LoadResManager.getBitmap(i, getGameAct());
				// The bar grows in a straight line from the bitmap width up to the full rectangle
				// width, multiplying before dividing. For example, nw 21, width 221 and nMax 10
				// give 41 after step 0 and exactly 221 after step 9.
				final int barW = nw + (i + 1)
						* (rectXGame.loadProgressRt.width() - nw) / nMax;
				loadProgress1.LVMoveTo(x, y);
				// Only the middle slice stretches, to barW minus both caps. The right cap is moved
				// to the new end of the bar, so the caps keep their pixel size.
				loadProgress2.LVChangeSize(barW - leftCapW - rightCapW, nh);
				loadProgress2.LVMoveTo(x + leftCapW, y);
				loadProgress3.LVMoveTo(x + barW - rightCapW, y);
				try {
					// The pause is spread evenly, so all steps together sleep about one second.
					// Integer division makes each step's pause 0 ms once nMax is larger than 1000.
					Thread.sleep(1000 / nMax);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// 删除预载入的动画
			if (bgImg != null) {
				bgImg.DetchSelf();
				bgImg = null;
			}
			if (loadProgress1 != null) {
				loadProgress1.DetchSelf();
				loadProgress1 = null;
			}
			if (loadProgress2 != null) {
				loadProgress2.DetchSelf();
				loadProgress2 = null;
			}
			if (loadProgress3 != null) {
				loadProgress3.DetchSelf();
				loadProgress3 = null;
			}
			if (loadMark != null) {
				loadMark.DetchSelf();
				loadMark = null;
			}
		}
	}

	// 准备在后台线程加载资源，需要绘制预先加载的背景图像时，仅处于初始化之后的情况下使用
	protected void onPreLoadDrawBackScreen(final Canvas canvas,
			final Rect rcBackScreen) {
		// The bgView is built once, sized to the first rectangle it gets. Later calls, including
		// onDrawBackScreen and onInitPlay, reuse that same instance.
		final Bitmap bmp = getBitmap(constRes.gameResID.res_readyBg);
		if (m_bg == null) {
			m_bg = new bgView(bmp, rcBackScreen.width(), rcBackScreen.height());
		}
		m_bg.OnDraw(canvas, 0, 0, null, null, null);

	}

	// 准备在后台线程加载资源，需要绘制背景图像时，仅处于初始化之后的情况下使用
	protected void onDrawBackScreen(final Canvas canvas,
			final Rect rcBackScreen) {
		final Bitmap bmp = getBitmap(constRes.gameResID.res_readyBg);
		if (m_bg == null) {
			m_bg = new bgView(bmp, rcBackScreen.width(), rcBackScreen.height());
		}
		m_bg.OnDraw(canvas, 0, 0, null, null, null);

	}

	// 返回值：如果需要绘画则返回TRUE，否则返回FALSE
	protected boolean onPreLoadPlay(final long ms) {
		// 动画的时候播放加载
		if (loadact != null && loadact.IsAttached()) {
			loadact.Play(ms);
		}

		return manLoad.reDrawTest();
	}

	protected void onPreLoadDraw(final Canvas canvas) {
		manLoad.ReDraw(canvas, 0, 0);
	}

	protected void onInitPlay() {
		// The loading-screen images are released before the play views are built.
		LoadResManager.freeLoadRes();//释放掉加载界面的图片
		// Chat and exit views start hidden before they are added to the container view by the
		// setters below.
		chatDisplay.show(false);
		m_exitView.show(false);
		setContainerView(gameCnView);
		setGameChatDisplayView(chatDisplay);
		setExitView(m_exitView);
		setGameMenu(menuDisplay, rectXGame.sizeMenu);

		// 删除预载入的动画，并复用加载界面的视图管理器
		if (manLoad != null) {
			manLoad.DetchAllUnit();
		}
		// From here on the loading manager serves as the play-screen manager. Every unit added
		// below has to be attached to it again, because the detach calls clear it.
		uiViewManager = manLoad;
		uiViewManager.DetchAllUnit();

		// The ready background is preferred, with res_bg as the fallback. If m_bg already exists
		// from a back-screen draw, that instance and its size are kept.
		Bitmap bmp = getBitmap(constRes.gameResID.res_readyBg);
		if (bmp == null) {
			bmp = getBitmap(constRes.gameResID.res_bg);
		}
		if (m_bg == null) {
			m_bg = new bgView(bmp, gameAct.mViewSetWidth,
					gameAct.mViewSetHeight);
		}
		m_bg.AttachImage(uiViewManager);

		// The three clouds share one bitmap. Each gets its own rectangle from cloudRt[i] and its
		// own pair of setFabe parameters, and onPlay advances them every frame.
		fabaCloud = new fadeView[3];
		Bitmap btmp = getBitmap(constRes.gameResID.res_cloud);
		int size = 3;
		for (int i = 0; i < size; i++) {
			if (fabaCloud[i] == null) {
				fabaCloud[i] = new fadeView(btmp);
			}
			if (i == 0)
				fabaCloud[i].setFabe(0, 255, rectXGame.cloudRt[i]);
			if (i == 1)
				fabaCloud[i].setFabe(0, 125, rectXGame.cloudRt[i]);
			if (i == 2)
				fabaCloud[i].setFabe(2, 0, rectXGame.cloudRt[i]);
			fabaCloud[i].AttachImage(uiViewManager);
		}

		// Seat views have to exist before any OnUserJoined callback indexes player[].
		OnUserJoinedInitPlay();

		if (m_chatBtn == null) {
			// The chat button bitmap holds three equal frames side by side. A 180-pixel-wide
			// bitmap gives nw 60, with source offsets at x 0, 60 and 120 for the three button
			// states.
			bmp = LoadResManager.getBitmap(constRes.gameResID.res_chatBtn
					.ordinal());
			final int nh = bmp.getHeight();
			final Point rt = rectXGame.chatBtnPt_;
			m_chatBtn = new CBtnBase(constRes.btnEnmu.IDC_CHAT.ordinal(), bmp);
			final int nw = bmp.getWidth() / 3;
			final Point pt0 = new Point(0, 0);
			final Point pt1 = new Point(nw, 0);
			final Point pt2 = new Point(nw * 2, 0);
			m_chatBtn.setBtn(pt0, pt1, pt2);
			m_chatBtn.setImg(constRes.LayerEnmu.UNIT_LAYER.ordinal(), rt.x,
					rt.y, nw, nh);
			// A click reinstalls and shows the container view, then toggles the chat panel.
			m_chatBtn.addListener(new BtnClkInterface() {
				@Override
				public void onClick(int btnId) {
					if (chatDisplay != null) {
						setContainerView(gameCnView);
						gameCnView.setVisibility(1);
						chatDisplay.show(!chatDisplay.isShown());
					}
				}
			});
		}
		// Runs every time, not only on creation, because DetchAllUnit above removed the button
		// from the manager.
		m_chatBtn.AttachImage(uiViewManager);
		m_chatBtn.ShowButton(validChatWhenStart);
	}

	/**
	 * When seat 0 is empty it becomes a selfView linked to the table view. Every other pass
	 * through the loop creates a new otherView for its seat index.
	 */
	private void OnUserJoinedInitPlay() {
		if (tTableView == null) {
			tTableView = new tableView(this);
		}
		if (player == null) {
			player = new playerView[5];
		}
		for (int i = 0; i < 5; i++) {
			if (i == 0 && player[i] == null) {
				player[i] = new selfView(this);
				selfView me = (selfView) player[0];
				me.setTable(tTableView);
			} else {
				player[i] = new otherView(this, i);
			}
		}
	}

	/**
	 * Order each frame: clouds, chat balloons, info popups, then the table. The frame is repainted
	 * through Refresh only when the manager reports a change.
	 */
	protected void onPlay(final long ms) {
		if (fabaCloud != null) {
			int size = fabaCloud.length;
			for (int i = 0; i < size; i++) {
				if (fabaCloud[i] != null && fabaCloud[i].IsAttached()) {
					fabaCloud[i].Play(ms);
				}
			}
		}
		int i;
		for (i = 0; i < 5; i++) {
			if (m_chat[i] != null) {
				m_chat[i].OnPlay(ms);
			}
			if (m_userInfo[i] != null) {
				m_userInfo[i].Play(ms);
			}
		}

		play(ms);
		if (uiViewManager != null && uiViewManager.reDrawTest()) {
			Refresh();
		}
	}

	/**
	 * Relies on uiViewManager, which is only set from onInitPlay until onReleasePlay clears it.
	 */
	protected void onDraw(final Canvas canvas) {
		uiViewManager.ReDraw(canvas, 0, 0);
	}

	private void play(long ms) {
		if (tTableView != null) {
			tTableView.onPlay(ms);
		}
	}

	/**
	 * Drops the play-screen state so the next onInitPlay builds it again. The container, menu,
	 * exit and chat views survive; only the chat history is cleared.
	 */
	protected void onReleasePlay() {
		uiViewManager.DetchAllUnit();
		uiViewManager = null;
		tTableView = null;
		for (int i = 0; i < 5; i++) {
			player[i] = null;
		}
		player = null;
		m_bg = null;
		fabaCloud = null;
		m_chatBtn = null;
		chatDisplay.clear();
	}

	protected void OnEnteredGame(final int deskid, final int deskinitstate,
			final int myseat, final String rule1, final String rule2,
			final Object param) {

	}

	/**
	 * When the joining user maps to client seat 0, that user is the local one. Its server seat
	 * becomes the self seat, and all five score animations are re-targeted, because the
	 * server-to-client seat mapping depends on that seat.
	 */
	protected void OnUserJoined(long cuid, CGameUser guser, int iparam,
			String sparam) {
		// 从服务器座位数据到本地
		if (SeatServerToClient(guser.st) == 0) {
			tTableView.m_gameData.SetSelfSeat(guser.st);
			tTableView.m_gameData.SetLookOnMode(!GetMyInfo().IsPlayer());
			tTableView.m_pPlayerView.RectifyPos();
			for (int i = 0; i < 5; i++) {
				tTableView.m_pAniScore[i].SetTargetPos(SeatServerToClient(i));

			}
		}

		// Players are bound to their client-seat view and registered with the game data, and the
		// Cuid is narrowed to int three times for PlayerCome. Spectators only produce a system
		// chat line.
		if (guser.IsPlayer()) {
			int cst = SeatServerToClient(guser.st);

			player[cst].SetUserInfo(guser);
			player[cst].attachUser(cst, guser.info.m_myVirtualId,
					guser.Nikename(), true);
			tTableView.m_gameData.PlayerCome(guser.st, guser.Nikename(),
					guser.state == 7,
					(int) guser.Cuid(), (int) guser.Cuid(), (int) guser.Cuid());
			// The local player joining in state 6 or below returns the screen to its pre-start
			// layout. It disables trust, puts the chat button back at its start position, removes
			// the table background, clears the UI, attaches the start button and starts the ready
			// timer.
			if (cst == 0 && guser.state <= 6
					&& GetMyInfo().IsPlayer()) {
				currentStartStatus = true;
				menuDisplay.EnableTrust(!currentStartStatus);
				if (m_chatBtn != null) {
					m_chatBtn.ShowButton(validChatWhenStart);
					m_chatBtn.LVMoveTo(rectXGame.chatBtnPt_.x,
							rectXGame.chatBtnPt_.y);
				}
				if (tTableView.bg != null) {
					tTableView.bg.DetchSelf();
					tTableView.bg = null;
				}
				tTableView.ClearUI();
				selfView me = (selfView) player[0];
				me.AttachBtnStart();
				tTableView.UpdateTimer4Ready(0, tTableView.WAIT_READY_TIME);
			}
			// Names are stored by server seat, unlike player[], which uses client seats.
			tTableView.m_strPlayerName[guser.st] = guser.Nikename();
			if (!IsMe(guser) && guser.IsPlayer()
					&& guser.state == 7) {
				player[cst].attachHand();
			}
		} else {
			if (chatDisplay != null) {
				chatDisplay.showMsgOut(1, "", "",
						"[系统提示]: <" + guser.Nikename() + ">进来旁观了。");
			}
		}
	}

	protected void OnUserWillLeave(long cuid, CGameUser guser, int iparam,
			String sparam) {
		tTableView.OnUserWillLeave(cuid, guser, iparam, sparam);
	}

	/**
	 * Later calls here override earlier ones. For a player in state 8: detchHand, then attachHand,
	 * then SetReady true, then visualHand(false). A player in state 7 gets attachHand twice and
	 * SetReady false. A spectator only gets visualHand(false).
	 */
	protected void OnUserStateChanged(long cuid, CGameUser guser, int oldState,
			int nowState) {
		int nViewChair = SeatServerToClient(guser.st);
		if (guser.state == 7) {
			player[nViewChair].attachHand();
		}
		if (guser.state == 8
				|| guser.state == 6) {
			player[nViewChair].detchHand();
		}
		if (guser.state == 6) {

		}
		int cst = SeatServerToClient(guser.st);
		if (guser.IsPlayer()) {
			player[cst].attachHand();
			tTableView.m_gameData.SetReady(guser.st,
					guser.state == 8);
		} else {
			player[cst].visualHand(false);
		}
		if (guser.state == 6
				|| guser.state == 8) {
			player[cst].visualHand(false);
		}
	}

	protected void OnUserNumChanged(long cuid, CGameUser guser) {
	}

	protected void OnGameStateChanged(int oldState, int nowState) {
	}

	/**
	 * Every event goes to the table view when it exists, and the method always returns false.
	 */
	protected boolean OnProcessXY(GameConnectEvent evt) {
		if (tTableView != null) {
			tTableView.OnProcessXY(evt);
		}
		return false;
	}

	/**
	 * The enum's ordinal is the resource index passed to LoadResManager.
	 */
	public Bitmap getBitmap(final constRes.gameResID nId) {
		return getBitmap(nId.ordinal());
	}

	public Bitmap[] getBitmaps(final int size, final constRes.gameResID startId,
			final constRes.gameResID endId) {
		return LoadResManager.getBitmaps(false, size, startId, endId,
				getGameAct());
	}

	public Bitmap getBitmap(final int nId) {
		return LoadResManager.getBitmap(nId, getGameAct());
	}

	public Bitmap getMenuBitmap(final int nId) {
		return LoadResManager.getMenuBmp(nId, getGameAct());
	}

	public void freeBitmap(final int nId) {
		LoadResManager.freeBitmap(nId);
	}

	/**
	 * Asks the game to quit, which also stops all sounds, then reports the destroy as handled.
	 */
	public boolean onDestroy() {
		PostQuit();
		return true;
	}
	
	/**
	 * Menu toggles the menu panel. Back toggles the exit view only for a player who is past the
	 * start layout; anyone else quits directly. Both keys are consumed, and any other key returns
	 * false.
	 */
	protected boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean processed = false;
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (menuDisplay != null) {
				setContainerView(gameCnView);
				gameCnView.setVisibility(1);
				menuDisplay.showMenu(!menuDisplay.isShown());
			}
			processed = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (GetMyInfo() != null && GetMyInfo().IsPlayer()
					&& !currentStartStatus) {
				setContainerView(gameCnView);
				gameCnView.setVisibility(1);
				if (m_exitView != null) {
					m_exitView.show(!m_exitView.isShown());
				}
			} else {
				PostQuit();
			}
			processed = true;
		}
		return processed;
	}
	
	/**
	 * All four edges count as inside, unlike Rect.contains, which leaves out the right and bottom
	 * edges. For example, point (10,10) is inside Rect(0,0,10,10) here.
	 */
	public boolean pointInRect(Point pt, Rect rect) {
		if (pt.x >= rect.left && pt.x <= rect.right && pt.y >= rect.top
				&& pt.y <= rect.bottom)
			return true;

		return false;
	}

	/**
	 * The event is ignored (returns false) while the exit view is shown or before the table
	 * exists. The end window takes priority, then the magic-face window, and only then the
	 * operation view and the self view. The info popups always get the event.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (m_exitView == null || !m_exitView.isShown()) {
			if (tTableView != null) {
				if (player[0] != null) {
					if (tTableView.m_gameEndWnd.IsShown()) {
						tTableView.m_gameEndWnd.onTouch(event);
					} else if (tTableView.m_magicFaceWnd.IsShown()) {
						tTableView.m_magicFaceWnd.onTouch(event);
					}else{
						tTableView.m_pOpView.onTouch(event);
					 selfView me = (selfView) player[0];
					 me.onTouch(event);
					}
				}
				int i;
				for (i = 0; i < 5; i++) {
					if (m_userInfo[i] != null) {
						m_userInfo[i].onTouch(event);
					}
				}
				int nx = (int) event.getX();
				int ny = (int) event.getY();
				Point pt = new Point(nx, ny);
				// The chat button sees down, move and up only when neither the game-over dialog
				// nor the self view's help background is present.
				if (m_chatBtn != null && tTableView.m_gameOverDlg == null
						&& player[0] != null
						&& ((selfView) player[0]).helpBg == null) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						m_chatBtn.OnLButtonDown(pt);
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						m_chatBtn.OnMouseMove(pt);
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						m_chatBtn.OnLButtonUp(pt);
					}
				}
				if (event.getAction() == MotionEvent.ACTION_UP
						&& menuDisplay != null && menuDisplay.isShown()) {
					menuDisplay.showMenu(false);
				}
				if (event.getAction() == MotionEvent.ACTION_UP
						&& tTableView.m_gameOverDlg == null
						&& player[0] != null
						&& ((selfView) player[0]).helpBg == null) {

					// 点击头像区域时显示该玩家的信息
					Rect headRt[] = new Rect[5];
					Bitmap headBgBmp = getBitmap(constRes.gameResID.res_userbg1);
					Point userInfoPt[] = null;
					if (currentStartStatus) {
						for (i = 0; i < 5; i++) {
							headRt[i] = new Rect(rectXGame.headBgPt_[i].x,
									rectXGame.headBgPt_[i].y, rectXGame.headBgPt_[i].x+headBgBmp.getWidth(), rectXGame.headBgPt_[i].y + headBgBmp.getHeight());
						}
						userInfoPt = rectXGame.userInfoPt_;
					} else {
						for (i = 0; i < 5; i++) {
							headRt[i] = new Rect(rectXGame.headBgPt[i].x,
									rectXGame.headBgPt[i].y, rectXGame.headBgPt[i].x+headBgBmp.getWidth(), rectXGame.headBgPt[i].y + headBgBmp.getHeight());
						}
						userInfoPt = rectXGame.userInfoPt;
					}
					for (i = 0; i < 5; i++) {
						if (pointInRect(pt, headRt[i])) {
							if (player[i] != null && player[i].imgHead != null) {
								if (player[i].imgHead.IsAttached()) {
									if (m_userInfo[i] != null) {
										m_userInfo[i].Hide();
										m_userInfo[i] = null;
									}
									// Tapping an attached head always replaces that seat's popup.
									// The new one is shown with 3000, the popup point and that
									// seat's user.
									m_userInfo[i] = new UserInfoView(this);
									m_userInfo[i].Show(3000, userInfoPt[i],
											player[i].m_user);
								}

							}
						}
					}
                  // Once the table view exists the event counts as consumed on every path.
                  return true;
				}
				return true;
			}
		}
		return false;

	}
	
	/**
	 * These setters do nothing until gameCnView exists.
	 */
	public void setGameMenu(ViewGroup menuView,Point sizeMenu) {
		if(gameCnView != null){
			gameCnView.addMenuView(menuView, sizeMenu);
		}
	}

	public void setGameChatDisplayView(ViewGroup tlView) {
		if(gameCnView != null){
			gameCnView.addTalkView(tlView);
		}
	}

	public void setExitView(ViewGroup exitView) {
		if(gameCnView != null){
			gameCnView.addExitView(exitView);
		}
	}
	
	/**
	 * Every message goes to the chat panel. A balloon appears only while the chat button is
	 * visible and the speaker name matches a seat's m_name; the first matching seat wins.
	 */
	protected void onGameChatDisplayText(final CGameUser user,
			final String whosay, final String msg, final int cs) {
		Log.d("xxx","xxx - ChatDisplay " + cs);
		if (chatDisplay != null) {
			chatDisplay.showMsgOut(cs, whosay, GetMyInfo().Nikename(), msg);
		}
		if (m_chatBtn.IsVisable()) {
			int who = -1;
			for (int i = 0; i < 5; i++) {
				if (player[i].m_name.equals(whosay)) {
					who = i;
					break;
				}
			}

			boolean bShow = false;
			if (who >= 0) {
				bShow = true;
			}
			if (bShow) {
				if (m_chat[who] != null) {
					m_chat[who].DetchSelf();
					m_chat[who] = null;
				}
				// Maps client seats 0..4 to balloon bitmaps offset by 0,1,1,2,2 from
				// res_chatBallon0. So seats 1 and 2 share a bitmap, and so do seats 3 and 4.
				int[] balloonIdx = { 0, 1, 1, 2, 2 };
				m_chat[who] = new Tishi(getBitmap(constRes.gameResID.res_chatBallon0
								.ordinal() + balloonIdx[who]),
						rectXGame.chatBallonFontSize,
						rectXGame.chatBallonVPadding,
						rectXGame.chatBallonClr,
						rectXGame.chatBallonRt[who], 2);
				m_chat[who].initText(msg);
				Point BallonPt;
				if (currentStartStatus) {
					BallonPt = rectXGame.chatBallonPt_[who];
				} else {
					BallonPt = rectXGame.chatBallonPt[who];
				}
				// The balloon is placed from the start or play layout set and shown with 2000 on
				// the button layer.
				m_chat[who].ShowNote(
						2000,
						constRes.LayerEnmu.BUTTON_LAYER.ordinal(),
						BallonPt.x,
						BallonPt.y, uiViewManager);
			}

		}
	}

	protected void onGameChatOutputSystemMsg(final String msg, final int color) {
		if (chatDisplay != null) {
			chatDisplay.showMsgOut(msg, color);
		}
	}

	/**
	 * Maps each sound id to its asset path and passes 100 with it. Ids without a case play
	 * nothing.
	 */
	public void PlaySound(constRes.sndId id) {
		if (id.ordinal() >= 0 && id.ordinal() <= constRes.sndId.MAX_SOUND.ordinal()) {
			AssetsSoundManager asm = AssetsSoundManager.getInstance();
			switch (id) {
			case Sound_BackgroundMusic:
				asm.playSound("sound/Music.ogg", 100, gameAct);
				break;
			case Sound_DefButton:
				asm.playSound("sound/DefButton.ogg", 100, gameAct);
				break;
			case Sound_Dice:
				asm.playSound("sound/Dice.ogg", 100, gameAct);
				break;
			case Sound_Bomb:
				asm.playSound("sound/Bomb.ogg", 100, gameAct);
				break;
			case Sound_GameEnd:
				asm.playSound("sound/GameEnd.ogg", 100, gameAct);
				break;
			case Sound_GameStart:
				asm.playSound("sound/GameStart.ogg", 100, gameAct);
				break;
			case Sound_Firecracker:
				asm.playSound("sound/Firecracker.ogg", 100, gameAct);
				break;
			case Sound_WildCard:
				asm.playSound("sound/WildCard.ogg", 100, gameAct);
				break;
			case Sound_Tally:
				asm.playSound("sound/Tally.ogg", 100, gameAct);
				break;
			case Sound_Basket:
				asm.playSound("sound/Basket.ogg", 100, gameAct);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Same path table as PlaySound, but passes true where PlaySound passes 100.
	 */
	public void RePlaySound(constRes.sndId id) {
		if (id.ordinal() >= 0 && id.ordinal() <= constRes.sndId.MAX_SOUND.ordinal()) {
			AssetsSoundManager asm = AssetsSoundManager.getInstance();
			switch (id) {
			case Sound_BackgroundMusic:
				asm.playSound("sound/Music.ogg", true, gameAct);
				break;
			case Sound_DefButton:
				asm.playSound("sound/DefButton.ogg", true, gameAct);
				break;
			case Sound_Dice:
				asm.playSound("sound/Dice.ogg", true, gameAct);
				break;
			case Sound_Bomb:
				asm.playSound("sound/Bomb.ogg", true, gameAct);
				break;
			case Sound_GameEnd:
				asm.playSound("sound/GameEnd.ogg", true, gameAct);
				break;
			case Sound_GameStart:
				asm.playSound("sound/GameStart.ogg", true, gameAct);
				break;
			case Sound_Firecracker:
				asm.playSound("sound/Firecracker.ogg", true, gameAct);
				break;
			case Sound_WildCard:
				asm.playSound("sound/WildCard.ogg", true, gameAct);
				break;
			case Sound_Tally:
				asm.playSound("sound/Tally.ogg", true, gameAct);
				break;
			case Sound_Basket:
				asm.playSound("sound/Basket.ogg", true, gameAct);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Same path table as PlaySound, with 1 as the second argument.
	 */
	public void StopSound(constRes.sndId id) {
		if (id.ordinal() >= 0 && id.ordinal() <= constRes.sndId.MAX_SOUND.ordinal()) {
			AssetsSoundManager asm = AssetsSoundManager.getInstance();
			switch (id) {
			case Sound_BackgroundMusic:
				asm.playSound("sound/Music.ogg", 1,
						gameAct);
				break;
			case Sound_DefButton:
				asm.playSound("sound/DefButton.ogg", 1,
						gameAct);
				break;
			case Sound_Dice:
				asm.playSound("sound/Dice.ogg", 1,
						gameAct);
				break;
			case Sound_Bomb:
				asm.playSound("sound/Bomb.ogg", 1,
						gameAct);
				break;
			case Sound_GameEnd:
				asm.playSound("sound/GameEnd.ogg", 1,
						gameAct);
				break;
			case Sound_GameStart:
				asm.playSound("sound/GameStart.ogg", 1,
						gameAct);
				break;
			case Sound_Firecracker:
				asm.playSound("sound/Firecracker.ogg", 1,
						gameAct);
				break;
			case Sound_WildCard:
				asm.playSound("sound/WildCard.ogg", 1,
						gameAct);
				break;
			case Sound_Tally:
				asm.playSound("sound/Tally.ogg", 1,
						gameAct);
				break;
			case Sound_Basket:
				asm.playSound("sound/Basket.ogg", 1,
						gameAct);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * All sounds stop before the parent class handles the quit.
	 */
	public void PostQuit() {
		AssetsSoundManager asm = AssetsSoundManager.getInstance();
		asm.stopSoundAll();
		super.PostQuit();
	}

	@Override
	protected void onGameUseToolEnd(long cuid, long targetCuid, int toolId,
			int value1, int value2) {

	}

	/**
	 * A spectator returns before both auto-play and super.onPause. A player whose desk state is 3
	 * and who is not yet in trust mode is switched to auto-play before pausing.
	 */
	protected void onPause() {
		if (GetMyInfo().IsSeeer()) {
			return;
		}
		if (menuDisplay != null && GetDeskState() == 3
				&& tTableView.m_bTuoGuan == false) {
			tTableView.OnAutoPlay();
		}
		super.onPause();
	}

}
