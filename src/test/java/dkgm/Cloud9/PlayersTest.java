/*
 * Drives Cloud9's seating through a Table harness: hall calls such as HallUserJoined, HallUserLeft
 * and HallUserStateChanged, or taps on the activity, change the game, and the tests then read its
 * per-slot views, info panels and chat history, partly through reflection. Timers and frame
 * updates run on the main looper, so each step is followed by idle to advance the looper before
 * anything is asserted.
 */
package dkgm.Cloud9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.GameDef.CGameUser;
import lvdraw.CBtnBase;
import lvdraw.UtBsaeImg;

/** Jobs 3, 4 and 14: players and onlookers come and go, get ready, player info. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
	/**
	 * The seat and onlooker extras reach the activity through its launch intent, on the 480x800
	 * qualifiers.
	 */
	private static Table startAt(int seat, boolean onlooker) {
		Intent extras = new Intent();
		extras.putExtra("seat", seat);
		extras.putExtra("onlooker", onlooker);
		return Table.start("w480dp-h800dp", extras);
	}

	/** The chat history's rows, joined. */
	private static String history(Table t) {
		// m_hist is private, so it is read by reflection; rows are joined with no separator, so
		// tests can only check substrings.
		chatView hist = Table.field(t.game.chatDisplay, "m_hist");
		StringBuilder sb = new StringBuilder();
		for (Object row : hist.txtList)
			sb.append((String) Table.field(row, "msg"));
		return sb.toString();
	}

	@Test
	public void playersAndOnlookersComeAndGo() {
		Table t = startAt(2, false);
		CGameUser ann = t.join("Ann", 4, 6);
		CGameUser bob = t.join("Bob", 0, 7);
		// With me at server seat 2, Ann's seat 4 lands on client slot 2 and Bob's seat 0 on slot
		// 3.
		playerView a = t.game.player[2], b = t.game.player[3];
		assertEquals("Ann", a.m_name);
		assertEquals("Bob", b.m_name);
		assertTrue(Table.shown(a.imgHead) && Table.shown(a.sName) && Table.shown(b.imgHead) && Table.shown(b.sName));
		// Ann joined with state 6 and shows no raised hand, while Bob joined with 7 and shows one;
		// below, 7 turns Ann's hand on, 8 turns it off, and 6 turns Bob's off.
		assertFalse(Table.shown(a.imgHand));
		assertTrue(Table.shown(b.imgHand));
		t.game.HallUserStateChanged(ann, 7);
		assertTrue(Table.shown(a.imgHand));
		t.game.HallUserStateChanged(ann, 8);
		assertFalse(Table.shown(a.imgHand));
		t.game.HallUserStateChanged(bob, 6);
		assertFalse(Table.shown(b.imgHand));
		// Bob's info is open when he leaves: his seat empties, the panel goes with it.
		t.tap(b.imgHead);
		assertNotNull(t.game.m_userInfo[3]);
		t.game.HallUserLeft(bob);
		assertFalse(Table.shown(b.imgHead) || Table.shown(b.sName) || Table.shown(b.imgHand));
		// Leaving clears the seat's info-panel slot as well as its views, and Ann's slot is left
		// alone.
		assertNull(t.game.m_userInfo[3]);
		assertTrue(Table.shown(a.imgHead));

		// Eve is built with false as the last argument, where join passes true; her coming and
		// going is checked only as lines in the chat history.
		CGameUser eve = new CGameUser(3000, "Eve", 4, 0, false);
		t.game.HallUserJoined(eve);
		t.game.HallUserLeft(eve);
		t.idle(50);
		String h = history(t);
		assertTrue(h, h.contains("[系统提示]: <Eve>进来旁观了。"));
		assertTrue(h, h.contains("旁观者<Eve> 不看了"));
		// A leaving onlooker does not end my session.
		assertFalse(t.act.isFinishing());
	}

	@Test
	public void anOnlookerQuitsWhenTheWatchedSeatLeaves() {
		Table t = startAt(1, true);
		CGameUser ann = t.join("Ann", 1, 8);
		CGameUser bob = t.join("Bob", 3, 8);
		assertEquals("Ann", t.game.player[0].m_name);
		// An onlooker gets neither the Start button nor the ready countdown.
		assertFalse(Table.shown((CBtnBase) Table.field(t.game.player[0], "btnStart")));
		assertNull(t.game.tTableView.m_pTimer4Ready);
		t.game.HallUserLeft(bob);
		assertFalse(t.act.isFinishing());
		t.game.HallUserLeft(ann);
		assertTrue(t.act.isFinishing());
	}

	@Test
	public void startTellsTheHall() {
		Table t = Table.start();
		CBtnBase start = Table.field(t.game.player[0], "btnStart");
		assertEquals(6, t.game.GetMyInfo().state);
		// A press on Start that slides off before the release does nothing.
		android.graphics.Rect r = start.GetRect();
		t.touch(android.view.MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
		t.touch(android.view.MotionEvent.ACTION_MOVE, r.right + 20, r.bottom + 20);
		t.touch(android.view.MotionEvent.ACTION_UP, r.right + 20, r.bottom + 20);
		assertEquals(6, t.game.GetMyInfo().state);
		t.tap(start);
		assertEquals(7, t.game.GetMyInfo().state);
		assertFalse(start.IsVisable());
		assertNull(t.game.tTableView.m_pTimer4Ready);
		// Once Start is accepted, the button hides, the ready countdown is cleared and my own
		// raised hand shows.
		assertTrue(Table.shown(t.game.player[0].imgHand));
		// The stopped countdown no longer quits.
		t.idle(26000);
		assertFalse(t.act.isFinishing());
	}

	@Test
	public void theReadyCountdownRunningOutQuits() {
		Table t = Table.start();
		// The countdown quits between 23 s and 25 s after the table is up, so these two idles
		// bracket its end.
		t.idle(23000);
		assertFalse(t.act.isFinishing());
		t.idle(2000);
		assertTrue(t.act.isFinishing());
	}

	@Test
	public void aTapOnAHeadShowsThePlayersInfo() {
		Table t = Table.start();
		// Ann sits at server seat 2, which with me at seat 0 is client slot 2; virtual id 7 picks
		// the head picture compared below.
		CGameUser ann = new CGameUser(2002, "Ann", 2, 6, true);
		ann.coljfdw = "Captain";
		ann.gameinfo.m_jf = 120;
		ann.gameinfo.m_win = 5;
		ann.gameinfo.m_lost = 3;
		ann.gameinfo.m_peace = 2;
		ann.gameinfo.m_escape = 1;
		ann.info.m_myVirtualId = 7;
		t.game.HallUserJoined(ann);
		t.idle(50);
		UtBsaeImg head = t.game.player[2].imgHead;
		t.tap(head);
		UserInfoView info = t.game.m_userInfo[2];
		UtBsaeImg bg = Table.field(info, "bg");
		assertTrue(Table.shown(bg));
		Point at = rectXGame.userInfoPt_[2];
		assertEquals(at.x, bg.GetRect().left);
		assertEquals(at.y, bg.GetRect().top);
		// Name, rank title, score, wins, losses, draws, escapes.
		String[] want = { "Ann", "Captain", "120", "5", "3", "2", "1" };
		for (int i = 0; i < want.length; i++) {
			assertEquals(want[i], Table.field(info.textUnit[i], "sText"));
			assertTrue(Table.shown(info.textUnit[i]));
		}
		UtBsaeImg pic = Table.field(info, "userHead");
		Bitmap bmp = Table.field(pic, "bmp");
		assertEquals(gmlib.systemRes.getUserHeader(7, t.act).getPixel(0, 0), bmp.getPixel(0, 0));

		// A second tap replaces the panel, which then stays its own 3 s.
		t.idle(1000);
		t.tap(head);
		assertNotSame(info, t.game.m_userInfo[2]);
		assertFalse(Table.shown(bg));
		// The panel was replaced at 1 s; it is still shown 2.5 s later and gone after 3.1 s, so
		// its 3 s lifetime counts from the second tap.
		t.idle(2500);
		assertTrue(Table.shown((UtBsaeImg) Table.field(t.game.m_userInfo[2], "bg")));
		t.idle(600);
		assertNull(Table.field(t.game.m_userInfo[2], "bg"));

		// An empty seat's head opens nothing.
		Rect empty = rectXGame.headRt_[1];
		t.tap(empty.centerX(), empty.centerY());
		assertNull(t.game.m_userInfo[1]);
	}
}
