package dkgm.Cloud9;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import game.GameDef.CGameUser;
import game.GameDev.GameConnectEvent;
import game.Protocol.Protocol;
import game.vtool.bistream;
import game.vtool.bostream;

/**
 * Cloud9 launched as Android launches it, on the stand-in hall: the server's part goes through the
 * hall's entry points, the player's part through touch and key events on the activity.
 */
class Table {
	final ActivityController<Cloud9> controller;
	final Cloud9 act;
	final Cloud9Game game;

	private Table(ActivityController<Cloud9> controller) {
		this.controller = controller;
		act = controller.get();
		game = (Cloud9Game) act.GetGame();
	}

	/** Starts Cloud9 on a screen of the given qualifiers and waits until the table is up. */
	static Table start(String qualifiers, Intent extras) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		// A new process: the game's bitmap cache starts empty, and no sound plays or is muted.
		java.util.Arrays.fill(LoadResManager.bufferTexture, null);
		java.util.Arrays.fill(LoadResManager.menuRes, null);
		zy.gameUtil.AssetsSoundManager.getInstance().stopSoundAll();
		zy.gameUtil.AssetsSoundManager.getInstance().pause(false);
		// The host's media player plays any sound asset for 10 minutes (a short length makes the
		// looping music flood the Looper with playback events).
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
				source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cloud9.class);
		if (extras != null)
			intent.putExtras(extras);
		Table t = new Table(Robolectric.buildActivity(Cloud9.class, intent).setup());
		long until = System.nanoTime() + 20_000_000_000L;
		while (!t.act.IsPlaying() && !t.act.isFinishing() && System.nanoTime() < until) {
			t.idle(50);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		t.idle(100);
		return t;
	}

	static Table start() {
		return start("w480dp-h800dp", null);
	}

	/** Lets the game's clock and frame loop run for ms. */
	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The server sends a message written by the game's own message class. */
	void server(Protocol msg) {
		bostream out = new bostream();
		msg.OnWrite(out);
		game.HallServerMessage(msg.m_nXYID, out.toByteArray());
		idle(50);
	}

	/** Me at seat 0, players one and two ready at seats 1 and 2: Start tapped, the game started. */
	static Table started(String one, String two) {
		Table t = start();
		t.join(one, 1, 7);
		t.join(two, 2, 7);
		t.tap((lvdraw.CBtnBase) field(t.game.player[0], "btnStart"));
		t.server(new AGPDBStartGameMsg());
		return t;
	}

	/** The server starts a trip with this pilot. */
	void trip(int pilot) {
		AGPDBNewTripMsg msg = new AGPDBNewTripMsg();
		msg.m_nPilot = pilot;
		server(msg);
	}

	/** The server starts a turn with this pilot. */
	void turn(int pilot) {
		AGPDBNewTurnMsg msg = new AGPDBNewTurnMsg();
		msg.m_nPilot = pilot;
		server(msg);
	}

	/** The pilot's roll: the dice start, stop 1.5 s later on these faces, and settle for 1 s. */
	void roll(int... faces) {
		server(new AGPDBStartDiceMsg());
		idle(1500);
		AGPDBStopDiceMsg stop = new AGPDBStopDiceMsg();
		stop.m_nDicePoint = faces;
		server(stop);
		idle(1000);
	}

	CGameUser join(String name, int seat, int state) {
		CGameUser u = new CGameUser(2000 + seat, name, seat, state, true);
		game.HallUserJoined(u);
		idle(50);
		return u;
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(50);
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
		act.dispatchTouchEvent(ev);
		ev.recycle();
	}

	void key(int keyCode) {
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(50);
	}

	/** Taps an overlay view at its place on the screen. */
	void tap(android.view.View v) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		tap(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
	}

	/** Whether a unit of the game is on its view manager. */
	static boolean shown(lvdraw.CViewUnit unit) {
		return unit != null && unit.IsAttached();
	}

	/** Whether the game plays this sound ("Music" for sound/Music.ogg). */
	static boolean playing(String sound) {
		java.util.Map<String, ?> players = field(zy.gameUtil.AssetsSoundManager.getInstance(), "players");
		return players.containsKey("sound/" + sound + ".ogg");
	}

	/** Taps the centre of a button the game shows. */
	void tap(lvdraw.CViewUnit btn) {
		android.graphics.Rect r = btn.GetRect();
		tap(r.centerX(), r.centerY());
	}

	/** The packages the game sent with this id, read back with the game's own message class. */
	<T extends Protocol> List<T> sent(Class<T> type, int xyid) {
		List<T> list = new ArrayList<T>();
		for (GameConnectEvent e : game.m_sentPackages) {
			if (e.xyid != xyid)
				continue;
			try {
				java.lang.reflect.Constructor<T> k = type.getDeclaredConstructor();
				k.setAccessible(true);
				T msg = k.newInstance();
				bistream in = new bistream();
				in.attach(e.xydata);
				msg.OnRead(in);
				list.add(msg);
			} catch (ReflectiveOperationException x) {
				throw new AssertionError(x);
			}
		}
		return list;
	}

	/** A private part of the game, read where it offers no other way to see it. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
