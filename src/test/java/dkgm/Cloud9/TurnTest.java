package dkgm.Cloud9;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lvdraw.CBtnBase;
import lvdraw.CViewUnit;
import lvdraw.numView;

/**
 * Jobs 5, 6 and 7: game start, new trip and new turn; the local pilot rolls the dice; a passenger
 * follows or jumps. I sit at server seat 2, B at seat 0 (client seat 3), C at seat 4 (client seat 2).
 */
@RunWith(RobolectricTestRunner.class)
public class TurnTest {
	private static final int B = 0, ME = 2, C = 4;

	private Table t;
	private tableView tv;

	/** The table with B, C and me seated and ready. */
	private void start() {
		Intent seat = new Intent().putExtra("seat", ME);
		t = Table.start("w480dp-h800dp", seat);
		t.join("B", B, 7);
		t.join("C", C, 7);
		t.tap((CBtnBase) Table.field(t.game.player[0], "btnStart"));
		tv = t.game.tTableView;
	}

	private void passenger(int seat, PassengerState ps, int points) {
		AGPDBPassengerJumpMsg msg = new AGPDBPassengerJumpMsg();
		msg.m_nPlayer = seat;
		msg.m_nPassengerState = ps.ordinal();
		msg.m_nPoint = points;
		t.server(msg);
	}

	private static boolean visible(CBtnBase btn) {
		return btn.IsAttached() && btn.IsVisable();
	}

	/** The count a seat's turn timer shows, by client seat; -1 when it has none. */
	private int timer(int clientSeat) {
		numView v = tv.m_pTimerE[clientSeat];
		return Table.shown(v) ? (Integer) Table.field(v, "num") : -1;
	}

	private CBtnBase button(String name) {
		return Table.field(tv.m_pOpView, name);
	}

	/** How many packages with this id the game sent. */
	private int sent(int xyid) {
		return (int) t.game.m_sentPackages.stream().filter(e -> e.xyid == xyid).count();
	}

	@Test
	public void gameStartNewTripAndNewTurn() {
		start();
		t.server(new AGPDBEndGameMsg());
		assertTrue(tv.m_gameEndWnd.IsShown());
		assertFalse(Table.playing("GameStart"));
		t.server(new AGPDBStartGameMsg());
		// 12105: the table is built, the start sound plays and the end window goes.
		assertTrue(Table.playing("GameStart"));
		assertFalse(tv.m_gameEndWnd.IsShown());
		assertTrue(Table.shown(tv.bg));
		CViewUnit[] cloudPoints = Table.field(tv.m_pCloud, "m_pAniPoint");
		assertTrue(Table.shown(cloudPoints[0]) && Table.shown(cloudPoints[8]));
		CViewUnit basket = Table.field(tv.m_pBasket, "m_imgBasket");
		assertTrue(Table.shown(basket));
		// A character for each of the seats taken: 0, 2 and 4.
		for (int seat = 0; seat < 5; seat++)
			assertEquals(seat % 2 == 0, Table.shown(Table.field(tv.m_pCharacter[seat], "m_imgCharacter")));

		// 12111: B is the pilot, every seated player boards, the start animation and B's roll timer.
		t.trip(B);
		assertEquals(B, tv.m_gameData.GetPilot());
		assertTrue(Table.shown(Table.field(tv.m_pPlayerView.m_playerFace[B], "m_aniPilot")));
		assertTrue(Table.shown(Table.field(tv.m_pCharacter[B], "m_imgPilotHat")));
		assertFalse(Table.shown(Table.field(tv.m_pCharacter[ME], "m_imgPilotHat")));
		for (int seat = 0; seat < 5; seat++) {
			assertEquals(seat % 2 == 0, tv.m_gameData.IsInBasket(seat));
			if (seat % 2 != 0)
				continue;
			Rect rc = ((CViewUnit) Table.field(tv.m_pCharacter[seat], "m_imgCharacter")).GetRect();
			assertEquals(basket.GetRect().left + rectXGame.characterPt[seat].x, rc.left);
			assertEquals(basket.GetRect().top + rectXGame.characterPt[seat].y, rc.top);
		}
		_AniStartEffect ani = Table.field(tv, "m_aniNewTrip");
		assertTrue(ani.IsPlaying() && Table.shown(Table.field(ani, "m_img")));
		assertEquals(4, timer(3));
		assertEquals(-1, timer(0));
		// The banner slides in for 300 ms, then stays put in the middle for a whole second.
		int middle = Table.<int[]>field(ani, "m_xTarget")[0];
		t.idle(400);
		assertEquals(middle, ((CViewUnit) Table.field(ani, "m_img")).GetRect().left);
		t.idle(700);
		assertEquals(middle, ((CViewUnit) Table.field(ani, "m_img")).GetRect().left);
		t.idle(5000);

		// 12112 with three aboard: the pilot (me) gets the 5 s roll timer, no prompt.
		t.turn(ME);
		assertEquals(4, timer(0));
		assertNull(tv.m_promptWnd);
		// Alone in the basket: a 10 s jump timer and the prompt.
		passenger(B, PassengerState.PS_Jump, 1);
		passenger(C, PassengerState.PS_Jump, 1);
		t.turn(ME);
		assertEquals(9, timer(0));
		assertTrue(Table.shown(tv.m_promptWnd));
	}

	@Test
	public void ownTimersActWhenTheyRunOut() {
		start();
		t.server(new AGPDBStartGameMsg());
		t.trip(B);
		t.idle(5000); // B's roll timer: nothing is sent for another pilot
		assertEquals(-1, timer(3));
		assertEquals(0, sent(12201));
		t.server(new AGPDBPassengerMsg());
		t.idle(20000); // my follow timer follows
		assertEquals(1, t.sent(CL_AGPDBPassengerJumpMsg.class, 12206).size());
		assertFalse(t.sent(CL_AGPDBPassengerJumpMsg.class, 12206).get(0).m_bJump);
		t.turn(ME);
		t.idle(5000); // my roll timer rolls
		assertEquals(1, sent(12201));
		passenger(B, PassengerState.PS_Jump, 1);
		passenger(C, PassengerState.PS_Jump, 1);
		t.turn(ME);
		t.idle(10000); // alone, my jump timer jumps
		assertEquals(1, sent(12207));
		assertEquals(1, sent(12201));
	}

	@Test
	public void localPilotRollsTheDice() {
		start();
		t.server(new AGPDBStartGameMsg());
		CBtnBase roll = button("m_btRoll");
		t.trip(B);
		assertFalse(visible(roll)); // B's roll, not mine
		t.idle(2000);
		t.turn(ME);
		assertTrue(visible(roll));
		t.tap(roll);
		assertEquals(1, sent(12201));
		assertFalse(visible(roll));
		assertEquals(-1, timer(0));

		// 12101: the dice roll; a roll that lasts asks the server to stop it every 2 s.
		t.server(new AGPDBStartDiceMsg());
		CDice dice = Table.field(tv, "m_dice");
		assertTrue(Table.shown(dice.m_aniDice));
		assertTrue(Table.playing("Dice"));
		t.idle(2100);
		assertEquals(1, sent(12202));
		t.idle(2100);
		assertEquals(2, sent(12202));

		// 12102: the big dice with the faces, then the small ones, sorted.
		AGPDBStopDiceMsg stop = new AGPDBStopDiceMsg();
		stop.m_nDicePoint = new int[] { 2, -1, 0, 3 };
		t.server(stop);
		assertNull(dice.m_aniDice);
		assertFalse(Table.playing("Dice"));
		assertArrayEquals(new int[] { 3, -1, 1, 0 }, columns(Table.field(dice, "m_imgBigDice")));
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, columns(Table.field(dice, "m_imgSmallDice")));
		t.idle(1000);
		assertArrayEquals(new int[] { -1, -1, -1, -1 }, columns(Table.field(dice, "m_imgBigDice")));
		assertArrayEquals(new int[] { 0, 2, 1, -1 }, columns(Table.field(dice, "m_imgSmallDice")));
		t.idle(3000);
		assertEquals(2, sent(12202));
	}

	@Test
	public void passengerFollowsOrJumps() {
		start();
		t.server(new AGPDBStartGameMsg());
		CBtnBase follow = button("m_btFollow"), jump = button("m_btJump");
		t.trip(B);
		t.idle(2000);
		t.roll(0, 1, -1, -1);
		// 12107: the passengers (me, C) get a 20 s timer, I get Follow, Jump and the prompt.
		t.server(new AGPDBPassengerMsg());
		assertTrue(visible(follow) && visible(jump));
		assertEquals(19, timer(0));
		assertEquals(19, timer(2));
		assertEquals(-1, timer(3));
		assertTrue(Table.shown(tv.m_promptWnd));
		t.tap(follow);
		List<CL_AGPDBPassengerJumpMsg> choice = t.sent(CL_AGPDBPassengerJumpMsg.class, 12206);
		assertEquals(1, choice.size());
		assertFalse(choice.get(0).m_bJump);
		assertFalse(visible(follow) || visible(jump));
		assertEquals(-1, timer(0));
		assertEquals(19, timer(2));
		assertNull(tv.m_promptWnd);

		// 12109: I follow, C jumps at level 0 with 1 point: C's score flies in, the tally sounds.
		passenger(ME, PassengerState.PS_Follow, 0);
		assertFalse(tv.m_pAniScore[ME].IsPlaying());
		assertFalse(Table.playing("Tally"));
		passenger(C, PassengerState.PS_Jump, 1);
		assertEquals(-1, timer(2));
		assertTrue(Table.shown(Table.field(tv.m_pPlayerView.m_playerFace[ME], "m_imgPassengerState")));
		assertTrue(Table.shown(Table.field(tv.m_pPlayerView.m_playerFace[C], "m_imgPassengerState")));
		assertTrue(tv.m_pAniScore[C].IsPlaying());
		assertTrue(Table.playing("Tally"));
		t.idle(600);
		assertTrue(tv.m_pCharacter[C].IsPlayingAddScore());
		int[] points = new int[5];
		tv.m_gameData.GetPoint(points);
		assertEquals(1, points[C]);
		assertFalse(tv.m_gameData.IsInBasket(C));

		// Next turn: I jump with 1 point.
		t.turn(B);
		t.roll(0, 1, -1, -1);
		t.server(new AGPDBPassengerMsg());
		t.tap(jump);
		choice = t.sent(CL_AGPDBPassengerJumpMsg.class, 12206);
		assertEquals(2, choice.size());
		assertTrue(choice.get(1).m_bJump);
		passenger(ME, PassengerState.PS_Jump, 1);
		assertTrue(tv.m_pAniScore[ME].IsPlaying());
		tv.m_gameData.GetPoint(points);
		assertEquals(1, points[ME]);
		// Out of the basket, the next 12107 gives me no choice.
		t.turn(B);
		t.roll(0, 1, -1, -1);
		t.server(new AGPDBPassengerMsg());
		assertFalse(visible(follow) || visible(jump));
		assertEquals(-1, timer(0));
	}

	/** The strip column each shown die is cut from, -1 for none. */
	private static int[] columns(lvdraw.UtBsaeImg[] dice) {
		int[] col = new int[4];
		for (int i = 0; i < 4; i++) {
			col[i] = -1;
			if (Table.shown(dice[i])) {
				Rect src = Table.field(dice[i], "rcSrc");
				col[i] = src.left / src.width();
			}
		}
		return col;
	}
}
