// Stand-in for the game hall (gmlib): the desk a game is played at. It keeps the local user and the
// desk state, rotates seats so that the local player is client seat 0, and passes
// the game's packages to the server and the server's messages to the game. The game server is not
// rebuilt: its part is played through the public Hall* entry points below, which compute no rules
// and answer nothing by themselves.
package gmlib;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import game.GameDef.CGameUser;
import game.GameDev.GameConnectEvent;
import game.Protocol.Protocol;
import game.vtool.bostream;

public abstract class GameInterface {
	GameActivity act = null;
	CGameUser me = null;
	private int deskState = 0;
	private boolean blocked = false;
	private final List<GameConnectEvent> held = new ArrayList<GameConnectEvent>();
	/** The packages the game sent to the server, in order: id and body. */
	public final List<GameConnectEvent> m_sentPackages = new ArrayList<GameConnectEvent>();

	protected GameActivity getGameAct() {
		return act;
	}

	public CGameUser GetMyInfo() {
		return me;
	}

	public int GetMyServerSeat() {
		return me.st;
	}

	protected boolean IsMe(CGameUser user) {
		return user == me;
	}

	protected int GetDeskState() {
		return deskState;
	}

	public int SeatServerToClient(int st) {
		return (st - me.st + 5) % 5;
	}

	public int SeatClientToServer(int cst) {
		return (cst + me.st) % 5;
	}

	public void SendGameReady() {
		int old = me.state;
		me.state = 7;
		OnUserStateChanged(me.Cuid(), me, old, me.state);
	}

	public void SendPackage(Protocol msg) {
		bostream ostm = new bostream();
		msg.OnWrite(ostm);
		m_sentPackages.add(new GameConnectEvent(msg.m_nXYID, ostm.toByteArray()));
	}

	/** A chat line typed at this desk: the hall delivers it to every user at the desk. */
	public void SendGameChat(String text) {
		HallChatLine(me, text, 0);
	}

	public void BlockRecv() {
		blocked = true;
	}

	/** The held messages follow from the main Looper, once the game's own call has returned. */
	public void UnBlockRecv(boolean unused) {
		blocked = false;
		queue.post(release);
	}

	private final Handler queue = new Handler(Looper.getMainLooper());
	private final Runnable release = new Runnable() {
		public void run() {
			while (!blocked && !held.isEmpty()) {
				OnProcessXY(held.remove(0));
			}
		}
	};

	protected void Refresh() {
		if (act != null) {
			act.redraw();
		}
	}

	public void setContainerView(View view) {
		act.showOverlay(view);
	}

	public void PostQuit() {
		if (act != null) {
			act.quit();
		}
	}

	protected void onPause() {
	}

	/** The hall seats the local user once the table is up. */
	void seatMe() {
		OnEnteredGame(1, deskState, me.st, "", "", null);
		HallUserJoined(me);
	}

	// The server's side, played by a run or a test.

	public void HallUserJoined(CGameUser user) {
		OnUserJoined(user.Cuid(), user, 0, "");
		OnUserNumChanged(user.Cuid(), user);
	}

	public void HallUserStateChanged(CGameUser user, int state) {
		int old = user.state;
		user.state = state;
		OnUserStateChanged(user.Cuid(), user, old, state);
	}

	public void HallUserLeft(CGameUser user) {
		OnUserWillLeave(user.Cuid(), user, 0, "");
		OnUserNumChanged(user.Cuid(), user);
	}

	public void HallDeskStateChanged(int state) {
		int old = deskState;
		deskState = state;
		OnGameStateChanged(old, state);
	}

	/** A message from the game server: held in order while the game blocks receiving. */
	public void HallServerMessage(int xyid, byte[] body) {
		GameConnectEvent evt = new GameConnectEvent(xyid, body);
		if (blocked || !held.isEmpty()) {
			held.add(evt);
		} else {
			OnProcessXY(evt);
		}
	}

	public void HallChatLine(CGameUser user, String text, int cs) {
		onGameChatDisplayText(user, user.Nikename(), text, cs);
	}

	/** A system message of the hall, shown in the chat history in the given colour. */
	public void HallSystemMessage(String msg, int color) {
		onGameChatOutputSystemMsg(msg, color);
	}

	// The game's callbacks.

	protected abstract boolean onLoadUpdateBack(ImageView backView);

	protected abstract boolean onInitPreLoad();

	protected abstract void preLoadResource();

	protected abstract boolean onPreLoadPlay(long ms);

	protected abstract void onPreLoadDraw(Canvas canvas);

	protected abstract void onPreLoadDrawBackScreen(Canvas canvas, Rect rcBackScreen);

	protected abstract void onInitPlay();

	protected abstract void onPlay(long ms);

	protected abstract void onDraw(Canvas canvas);

	protected abstract void onDrawBackScreen(Canvas canvas, Rect rcBackScreen);

	protected abstract void onReleasePlay();

	protected abstract boolean onDestroy();

	protected abstract boolean onKeyDown(int keyCode, KeyEvent event);

	protected abstract boolean onTouchEvent(MotionEvent event);

	protected abstract void OnEnteredGame(int deskid, int deskinitstate, int myseat, String rule1,
			String rule2, Object param);

	protected abstract void OnUserJoined(long cuid, CGameUser guser, int iparam, String sparam);

	protected abstract void OnUserWillLeave(long cuid, CGameUser guser, int iparam, String sparam);

	protected abstract void OnUserStateChanged(long cuid, CGameUser guser, int oldState, int nowState);

	protected abstract void OnUserNumChanged(long cuid, CGameUser guser);

	protected abstract void OnGameStateChanged(int oldState, int nowState);

	protected abstract boolean OnProcessXY(GameConnectEvent evt);

	protected abstract void onGameChatDisplayText(CGameUser user, String whosay, String msg, int cs);

	protected abstract void onGameChatOutputSystemMsg(String msg, int color);

	protected abstract void onGameUseToolEnd(long cuid, long targetCuid, int toolId, int value1,
			int value2);
}
