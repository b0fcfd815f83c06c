package dkgm.Cloud9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lvdraw.CBtnBase;
import lvdraw.CViewUnit;

/** Jobs 11, 12, 17 and 18: trust, magic faces, rejoin/watch/escape/dismiss, pause. */
@RunWith(RobolectricTestRunner.class)
public class TrustTest {
	/** Me at seat 0 with Ann at 1 and Bob at 2: Start tapped, the game started, a trip with this pilot. */
	private static Table game(int pilot) {
		Table t = Table.started("Ann", "Bob");
		if (pilot >= 0)
			trip(t, pilot);
		return t;
	}

	/** A trip with this pilot, and its start animation. */
	private static void trip(Table t, int pilot) {
		t.trip(pilot);
		t.idle(2000);
	}

	/** The pilot's roll: the dice start and stop, then the small dice show. */
	private static void dice(Table t) {
		t.roll(0, 1, -1, -1);
		t.idle(100);
	}

	/** MENU, then a tap on the strip's Trust button through the activity. */
	private static void menuTrust(Table t) {
		t.key(KeyEvent.KEYCODE_MENU);
		t.tap(t.game.menuDisplay.getChildAt(0));
	}

	/** The server's 12119. */
	private static void trustMsg(Table t, int seat, boolean on) {
		AGPDBTrustMsg msg = new AGPDBTrustMsg();
		msg.m_nPlayer = seat;
		msg.m_bTrust = on;
		t.server(msg);
	}

	private static List<CL_AGPDBTrustMsg> trustSent(Table t) {
		return t.sent(CL_AGPDBTrustMsg.class, CL_AGPDBTrustMsg.XY_ID);
	}

	private static String caption(Table t) {
		return Table.field(t.game.menuDisplay.getChildAt(0), "strName");
	}

	@Test
	public void trustFromTheMenuActsAtOnceAndCancels() {
		Table t = game(0);
		menuTrust(t);
		assertEquals(1, trustSent(t).size());
		assertTrue(trustSent(t).get(0).m_bTrust);
		assertEquals("托管", caption(t));
		assertTrue(t.sent(CL_AGPDBStartDiceMsg.class, CL_AGPDBStartDiceMsg.XY_ID).isEmpty());
		// Another seat's trust leaves mine alone.
		trustMsg(t, 1, true);
		assertNull(Table.field(t.game.player[0], "cancelTuoGuanBtn"));
		trustMsg(t, 0, true);
		CBtnBase cancel = Table.field(t.game.player[0], "cancelTuoGuanBtn");
		assertTrue(cancel.IsAttached() && cancel.IsVisable());
		assertEquals("取消托管", caption(t));
		// My running roll timer acts at once.
		assertEquals(1, t.sent(CL_AGPDBStartDiceMsg.class, CL_AGPDBStartDiceMsg.XY_ID).size());
		t.tap(cancel);
		assertEquals(2, trustSent(t).size());
		assertFalse(trustSent(t).get(1).m_bTrust);
		trustMsg(t, 0, false);
		assertNull(Table.field(t.game.player[0], "cancelTuoGuanBtn"));
		assertEquals("托管", caption(t));
	}

	@Test
	public void twoOwnTimeoutsAskForTrust() {
		Table t = game(1);
		for (int turn = 1; turn <= 2; turn++) {
			dice(t);
			t.server(new AGPDBPassengerMsg());
			t.idle(18500);
			assertEquals(turn - 1, t.sent(CL_AGPDBPassengerJumpMsg.class, CL_AGPDBPassengerJumpMsg.XY_ID).size());
			t.idle(1000);
			assertEquals(turn, t.sent(CL_AGPDBPassengerJumpMsg.class, CL_AGPDBPassengerJumpMsg.XY_ID).size());
			assertEquals(turn - 1, trustSent(t).size());
			t.turn(1);
		}
		assertTrue(trustSent(t).get(0).m_bTrust);
	}

	@Test
	public void trustedTimersRollFollowGiveUpAndJumpAtOnce() {
		Table t = game(1);
		trustMsg(t, 0, true);
		dice(t);
		t.server(new AGPDBPassengerMsg());
		List<CL_AGPDBPassengerJumpMsg> follow = t.sent(CL_AGPDBPassengerJumpMsg.class, CL_AGPDBPassengerJumpMsg.XY_ID);
		assertEquals(1, follow.size());
		assertFalse(follow.get(0).m_bJump);
		trip(t, 0);
		assertEquals(1, t.sent(CL_AGPDBStartDiceMsg.class, CL_AGPDBStartDiceMsg.XY_ID).size());
		dice(t);
		t.server(new AGPDBPilotMsg());
		List<CL_AGPDBOutCardMsg> giveUp = t.sent(CL_AGPDBOutCardMsg.class, CL_AGPDBOutCardMsg.XY_ID);
		assertEquals(1, giveUp.size());
		assertFalse(giveUp.get(0).m_bOut);
		// Ann and Bob jump; alone in the basket I get the jump timer.
		AGPDBPassengerJumpMsg jump = new AGPDBPassengerJumpMsg();
		jump.m_nPassengerState = PassengerState.PS_Jump.ordinal();
		for (jump.m_nPlayer = 1; jump.m_nPlayer <= 2; jump.m_nPlayer++)
			t.server(jump);
		t.turn(0);
		assertEquals(1, t.sent(CL_AGPDBPilotJumpMsg.class, CL_AGPDBPilotJumpMsg.XY_ID).size());
	}

	@Test
	public void trustIsAskedOnPauseOnlyInARunningGame() {
		Table t = game(-1);
		// The game is still free: neither the menu nor a pause asks.
		menuTrust(t);
		t.game.HallDeskStateChanged(3);
		t.controller.pause().resume();
		assertTrue(trustSent(t).isEmpty());
		trip(t, 1);
		t.game.HallDeskStateChanged(2);
		t.controller.pause().resume();
		assertTrue(trustSent(t).isEmpty());
		t.game.HallDeskStateChanged(3);
		t.controller.pause().resume();
		assertEquals(1, trustSent(t).size());
		assertTrue(trustSent(t).get(0).m_bTrust);
		// Already trusted: a pause asks nothing more.
		trustMsg(t, 0, true);
		t.controller.pause();
		assertEquals(1, trustSent(t).size());
	}

	@Test
	public void facePanelSendsAFaceAndAFacePlaysOverACharacter() {
		Table t = game(-1);
		CMagicFaceWnd wnd = t.game.tTableView.m_magicFaceWnd;
		CBtnBase[] faces = Table.field(wnd, "m_btFace");
		assertFalse(wnd.IsShown());
		t.tap(t.game.tTableView.m_pOpView.m_btFace);
		assertTrue(wnd.IsShown());
		for (CBtnBase f : faces)
			assertTrue(f.IsAttached() && f.IsVisable());
		t.tap(faces[2]);
		assertFalse(wnd.IsShown() || faces[2].IsVisable());
		t.tap(t.game.tTableView.m_pOpView.m_btFace);
		t.tap(faces[11]);
		// A tap outside the panel closes it and sends nothing.
		t.tap(t.game.tTableView.m_pOpView.m_btFace);
		t.tap(1, 1);
		assertFalse(wnd.IsShown());
		List<CL_AGPDBMagicFaceMsg> sent = t.sent(CL_AGPDBMagicFaceMsg.class, CL_AGPDBMagicFaceMsg.XY_ID);
		assertEquals(2, sent.size());
		assertEquals(2, sent.get(0).m_nAniID);
		assertEquals(11, sent.get(1).m_nAniID);
		// Ann's face 11 (7 frames) and Bob's face 0 (10 frames) play once over their characters.
		AGPDBMagicFaceMsg face = new AGPDBMagicFaceMsg();
		for (face.m_nPlayer = 1; face.m_nPlayer <= 2; face.m_nPlayer++) {
			face.m_nAniID = face.m_nPlayer == 1 ? 11 : 0;
			t.server(face);
		}
		CCharacter[] chars = t.game.tTableView.m_pCharacter;
		for (int seat = 1; seat <= 2; seat++) {
			CViewUnit ani = Table.field(chars[seat], "m_aniMagicFace");
			assertTrue(ani.IsAttached());
			assertEquals(Table.<Integer>field(chars[seat], "m_xPos") + rectXGame.ChatFace[seat].x, ani.GetRect().left);
		}
		assertNull(Table.field(chars[0], "m_aniMagicFace"));
		t.idle(1500);
		assertNull(Table.field(chars[1], "m_aniMagicFace"));
		assertNotNull(Table.field(chars[2], "m_aniMagicFace"));
	}

	@Test
	public void rejoinRestoresTheTable() {
		Table t = Table.start();
		t.join("Ann", 1, 8);
		t.join("Bob", 2, 8);
		AGPDBGameStateMsg s = new AGPDBGameStateMsg();
		s.m_nGamePhase = GamePhase.GP_Passenger.ordinal();
		s.m_nPilot = 1;
		s.m_nBasketLevel = 2;
		s.m_nDice = new int[] { 3, 1, -1, -1 };
		s.m_nCards = new int[] { 2, 0, 1, 0, 1 };
		for (int i = 0; i < 3; i++) {
			s.m_bInBasket[i] = true;
			s.m_nPlayerState[i] = PlayerState.PS_Sitting.ordinal();
			s.m_nCardCount[i] = 4 + i;
			s.m_nPoint[i] = 10 * i;
		}
		s.m_nPassengerState[2] = PassengerState.PS_Follow.ordinal();
		s.m_bTrust[2] = true;
		s.m_bAllowLookon = true;
		t.server(s);
		tableView tv = t.game.tTableView;
		CGameData d = tv.m_gameData;
		assertEquals(2, d.GetBasketLevel());
		assertEquals(3, d.GetPlayerCountInBasket());
		assertFalse(((CBtnBase) Table.field(t.game.player[0], "btnStart")).IsVisable());
		// I am an undecided passenger: Follow and Jump; Ann wears the pilot's mark, Bob his
		// follow and trust marks.
		assertTrue(((CBtnBase) Table.field(tv.m_pOpView, "m_btFollow")).IsVisable());
		assertTrue(((CBtnBase) Table.field(tv.m_pOpView, "m_btJump")).IsVisable());
		CPlayerFace[] faces = tv.m_pPlayerView.m_playerFace;
		assertNotNull(Table.field(faces[1], "m_aniPilot"));
		assertNotNull(Table.field(faces[2], "m_imgPassengerState"));
		assertNotNull(Table.field(faces[2], "m_imgTrust"));
		assertEquals(20, (int) Table.<Integer>field(faces[2], "m_nPoint"));
		assertEquals(6, (int) Table.<Integer>field(faces[2], "m_nCardCount"));
		// My cards by kind, and the two dice.
		Object[] cardNums = Table.field(tv.m_pPlayerView, "m_numCard");
		assertTrue(cardNums[0] != null && cardNums[1] == null && cardNums[2] != null && cardNums[4] != null);
		CViewUnit[] dice = Table.field(Table.field(tv, "m_dice"), "m_imgSmallDice");
		assertTrue(dice[0].IsAttached() && dice[1].IsAttached() && dice[2] == null);
		assertEquals(1, lookonAnswers(t));
		// A player's own cards are not replaced by the lookon message, which is answered too.
		t.idle(1500);
		lookon(t, 0, 3);
		assertEquals(2, lookonAnswers(t));
		int[] cards = new int[5];
		d.GetCards(cards);
		assertTrue(cards[0] == 2 && cards[1] == 0);
	}

	@Test
	public void anOnlookerSeesTheCardsAndNeverAsksForTrust() {
		Intent extras = new Intent().putExtra("name", "Eve").putExtra("onlooker", true);
		Table t = Table.start("w480dp-h800dp", extras);
		t.join("Ann", 0, 7);
		t.join("Bob", 1, 7);
		t.server(new AGPDBStartGameMsg());
		trip(t, 0);
		lookon(t, 1, 2);
		assertEquals(1, lookonAnswers(t));
		Object[] cardNums = Table.field(t.game.tTableView.m_pPlayerView, "m_numCard");
		assertTrue(cardNums[0] != null && cardNums[1] != null && cardNums[2] == null);
		// No face button, and neither the menu nor a pause asks for trust.
		assertFalse(t.game.tTableView.m_pOpView.m_btFace.IsVisable());
		menuTrust(t);
		t.game.HallDeskStateChanged(3);
		t.controller.pause();
		assertTrue(trustSent(t).isEmpty());
	}

	@Test
	public void escapesAreMarkedAndADismissQuits() {
		Table t = game(1);
		dice(t);
		t.server(new AGPDBPassengerMsg());
		tableView tv = t.game.tTableView;
		CViewUnit[] dice = Table.field(Table.field(tv, "m_dice"), "m_imgSmallDice");
		assertTrue(dice[0].IsAttached() && tv.m_pTimerE[0] != null && tv.m_pTimerE[2] != null);
		AGPDBEscapeMsg esc = new AGPDBEscapeMsg();
		esc.m_nPlayer = 2;
		esc.m_nScore = -20;
		t.server(esc);
		assertTrue(chat(t).endsWith("[系统提示]: 玩家<Bob>逃跑,扣除20分。"));
		assertNotNull(Table.field(tv.m_pPlayerView.m_playerFace[2], "m_imgEscape"));
		assertNull(tv.m_pTimerE[2]);
		// Not the pilot: my timer and the dice stay.
		assertTrue(dice[0].IsAttached() && tv.m_pTimerE[0] != null);
		// Bob leaves and sits down again: the escape mark goes and his trust mark shows.
		t.game.HallUserLeft(new game.GameDef.CGameUser(2002, "Bob", 2, 8, true));
		t.join("Bob", 2, 8);
		assertNull(Table.field(tv.m_pPlayerView.m_playerFace[2], "m_imgEscape"));
		trustMsg(t, 2, true);
		assertNotNull(Table.field(tv.m_pPlayerView.m_playerFace[2], "m_imgTrust"));
		esc.m_nPlayer = 1;
		esc.m_bPilot = true;
		esc.m_nScore = -30;
		t.server(esc);
		assertTrue(chat(t).endsWith("[系统提示]: 玩家<Ann>逃跑,扣除30分。"));
		assertNotNull(Table.field(tv.m_pPlayerView.m_playerFace[1], "m_imgEscape"));
		for (int i = 0; i < 5; i++)
			assertNull(tv.m_pTimerE[i]);
		assertNull(dice[0]);
		assertEquals(t.game.getBitmap(constRes.gameResID.res_Image_Prompt2), Table.field(tv.m_promptWnd, "bmp"));
		t.idle(2000);
		assertFalse(t.act.isFinishing());
		t.server(new AGPDBDismissMsg());
		assertTrue(t.act.isFinishing());
	}

	/** 12121 with two card kinds in the hand. */
	private static void lookon(Table t, int kind0, int kind1) {
		AGPDBLookonMsg look = new AGPDBLookonMsg();
		look.m_bLookon = true;
		look.m_nCards = new int[] { kind0, kind1, 0, 0, 0 };
		t.server(look);
	}

	/** The 12205 answers sent; each answers a true flag with false. */
	private static int lookonAnswers(Table t) {
		List<CL_AGPDBLookonMsg> sent = t.sent(CL_AGPDBLookonMsg.class, CL_AGPDBLookonMsg.XY_ID);
		for (CL_AGPDBLookonMsg m : sent)
			assertFalse(m.m_bLookon);
		return sent.size();
	}

	/** The chat history as one string. */
	private static String chat(Table t) {
		StringBuilder sb = new StringBuilder();
		for (Object line : (List<?>) Table.field(Table.field(t.game.chatDisplay, "m_hist"), "txtList"))
			sb.append((String) Table.field(line, "msg"));
		return sb.toString();
	}
}
