package dkgm.Cloud9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lvdraw.CBtnBase;

/**
 * Jobs 8, 9 and 10: the pilot's cards, drawing cards, and the top, the end and playing again.
 * Bob (seat 1) and Cat (seat 2) sit with me (seat 0); the server's part goes through the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
	/** Three players seated and ready, the game started and, with a pilot, on its first trip. */
	private static Table game(int pilot) {
		Table t = Table.started("Bob", "Cat");
		if (pilot >= 0) {
			t.trip(pilot);
			t.idle(2000); // the start animation
		}
		return t;
	}

	/** The dice roll and stop on these faces, my hand is these cards, and the pilot plays. */
	private static void pilotPhase(Table t, int[] dice, int[] cards) {
		t.roll(dice);
		AGPDBUpdateCardMsg hand = new AGPDBUpdateCardMsg();
		hand.m_nCards = cards;
		t.server(hand);
		t.server(new AGPDBPilotMsg());
	}

	private static void outCard(Table t, int[] cards, int[] hand) {
		AGPDBOutCardMsg out = new AGPDBOutCardMsg();
		out.m_nOutCard = cards;
		out.m_nHandCard = hand;
		t.server(out);
	}

	private static CBtnBase op(Table t, String name) {
		return Table.field(t.game.tTableView.m_pOpView, name);
	}

	/** The pilot's buttons shown: Out card, Give up, the dialog's give up, the wild card. */
	private static String pilotButtons(Table t) {
		String s = "";
		for (String b : new String[] { "m_btOutCard", "m_btGiveUp", "m_btGiveUp1", "m_btWildCard" })
			s += op(t, b).IsVisable() ? "1" : "0";
		return s;
	}

	/** The flags of the 12204s sent so far: o out, g give up. */
	private static String outCards(Table t) {
		String s = "";
		for (CL_AGPDBOutCardMsg m : t.sent(CL_AGPDBOutCardMsg.class, 12204))
			s += m.m_bOut ? "o" : "g";
		return s;
	}

	/** The number a MultiNumView shows, or -1 when there is none on the table. */
	private static int shown(Object numView) {
		if (numView == null || !((MultiNumView) numView).IsAttached())
			return -1;
		return Table.<Integer>field(numView, "num");
	}

	/** The number over my hand's slot for this card kind. */
	private static int handNumber(Table t, int kind) {
		return shown(Table.<Object[]>field(t.game.tTableView.m_pPlayerView, "m_numCard")[kind]);
	}

	private static Point topLeft(lvdraw.CViewUnit unit) {
		Rect r = unit.GetRect();
		return new Point(r.left, r.top);
	}

	@Test
	public void pilotPlaysOutCardsAndTheBasketRises() {
		Table t = game(0);
		tableView tv = t.game.tTableView;
		// Dice ask for a blue and a red; the hand holds both.
		pilotPhase(t, new int[] { 0, 2, -1, -1 }, new int[] { 1, 0, 1, 0, 0 });
		assertEquals("1000", pilotButtons(t));
		t.tap(op(t, "m_btOutCard"));
		assertEquals("o", outCards(t));
		assertEquals("0000", pilotButtons(t));

		outCard(t, new int[] { 0, 2, -1, -1 }, new int[5]);
		CAniOutCard ani = Table.field(tv, "m_aniOutCard");
		assertTrue(ani.IsPlaying());
		assertEquals(2, ani.GetCardCount());
		assertEquals(-1, handNumber(t, 0));
		assertEquals(-1, handNumber(t, 2));
		assertFalse(Table.playing("WildCard"));
		t.idle(1000);

		AGPDBRiseBasketMsg rise = new AGPDBRiseBasketMsg();
		rise.m_bRise = true;
		rise.m_nLevel = 1;
		t.server(rise);
		assertTrue(tv.m_pBasket.IsMoving());
		t.idle(2000);
		assertFalse(tv.m_pBasket.IsMoving());
		lvdraw.UtBsaeImg basket = Table.field(tv.m_pBasket, "m_imgBasket");
		int w = basket.GetRect().width(), h = basket.GetRect().height();
		assertEquals(new Point(rectXGame.CloudPt[1].x - w / 2, rectXGame.CloudPt[1].y - h), topLeft(basket));

		// The pilot leaves the basket with 4 points: the score flies to my seat.
		AGPDBPilotJumpMsg jump = new AGPDBPilotJumpMsg();
		jump.m_nPoint = 4;
		t.server(jump);
		assertTrue(tv.m_pAniScore[0].IsPlaying());
		CPlayerFace me = tv.m_pPlayerView.m_playerFace[0];
		assertEquals(4, shown(Table.field(me, "m_numPoint")));
	}

	@Test
	public void pilotButtonsFollowTheHandAndTheDice() {
		Table t = game(1);
		tableView tv = t.game.tTableView;
		// Bob is the pilot: I get none of the pilot's buttons, Bob gets the give-up timer.
		pilotPhase(t, new int[] { 0, -1, -1, -1 }, new int[] { 1, 0, 0, 0, 0 });
		assertEquals("0000", pilotButtons(t));
		assertNull(tv.m_pTimerE[0]);
		assertTrue(tv.m_pTimerE[1].IsAttached());

		// Two yellows wanted, one held, and a wild card: the wild-card dialog; the wild card plays.
		t.turn(0);
		pilotPhase(t, new int[] { 1, 1, -1, -1 }, new int[] { 0, 1, 0, 0, 1 });
		assertEquals("0011", pilotButtons(t));
		t.tap(op(t, "m_btWildCard"));
		assertEquals("o", outCards(t));
		outCard(t, new int[] { 4, -1, -1, -1 }, new int[] { 0, 1, 0, 0, 0 });
		assertTrue(Table.playing("WildCard"));
		assertEquals(-1, handNumber(t, 4));
		assertEquals(1, handNumber(t, 1));
		t.idle(1000);

		// The same dialog's give up.
		t.turn(0);
		pilotPhase(t, new int[] { 1, 1, -1, -1 }, new int[] { 0, 1, 0, 0, 1 });
		t.tap(op(t, "m_btGiveUp1"));
		assertEquals("og", outCards(t));

		// Nothing that helps: Give up alone; the basket bombs.
		t.turn(0);
		pilotPhase(t, new int[] { 3, -1, -1, -1 }, new int[] { 2, 0, 0, 0, 0 });
		assertEquals("0100", pilotButtons(t));
		t.tap(op(t, "m_btGiveUp"));
		assertEquals("ogg", outCards(t));
		t.server(new AGPDBRiseBasketMsg());
		assertTrue(tv.m_pBasket.IsBombing());
		t.idle(2000);

		// Bob and Cat jump; alone in the basket I get Jump, which sends 12207.
		for (int seat = 1; seat <= 2; seat++) {
			AGPDBPassengerJumpMsg pj = new AGPDBPassengerJumpMsg();
			pj.m_nPlayer = seat;
			pj.m_nPassengerState = PassengerState.PS_Jump.ordinal();
			t.server(pj);
		}
		t.turn(0);
		assertTrue(op(t, "m_btJump").IsVisable());
		t.tap(op(t, "m_btJump"));
		assertEquals(1, t.sent(CL_AGPDBPilotJumpMsg.class, 12207).size());
		assertEquals("ogg", outCards(t));
	}

	@Test
	public void dealtCardsFlyIntoTheirSlotsAndTheCountsFollow() {
		Table t = game(-1);
		tableView tv = t.game.tTableView;
		AGPDBDealMsg deal = new AGPDBDealMsg();
		deal.m_nCard = 2;
		t.server(deal);
		_SendOneCardView flying = Table.field(tv, "m_aniDeal");
		assertTrue(flying.IsAttached() && flying.IsMoving());
		assertEquals(1, handNumber(t, 2));
		t.idle(300);
		assertNull(Table.field(tv, "m_aniDeal"));
		assertTrue(tv.m_cardImg[2].IsAttached());
		assertEquals(rectXGame.cardPt[2], topLeft(tv.m_cardImg[2]));

		t.server(deal);
		deal.m_nCard = 0;
		t.server(deal);
		t.idle(600);
		assertEquals(2, handNumber(t, 2));
		assertEquals(1, handNumber(t, 0));
		assertEquals(rectXGame.cardPt[0], topLeft(tv.m_cardImg[0]));

		AGPDBCardCountMsg counts = new AGPDBCardCountMsg();
		counts.m_nCount = new int[] { 3, 2, 4, 0, 0 };
		t.server(counts);
		for (int seat = 0; seat < 3; seat++)
			assertEquals(counts.m_nCount[seat],
					shown(Table.field(tv.m_pPlayerView.m_playerFace[seat], "m_numCardCount")));

		// The server's hand: the reds are gone, a wild card came.
		AGPDBUpdateCardMsg hand = new AGPDBUpdateCardMsg();
		hand.m_nCards = new int[] { 1, 0, 0, 0, 1 };
		t.server(hand);
		assertEquals(-1, handNumber(t, 2));
		assertNull(tv.m_cardImg[2]);
		assertEquals(1, handNumber(t, 0));
		assertEquals(1, handNumber(t, 4));
	}

	@Test
	public void topEndAndPlayAgain() {
		Table t = game(0);
		Cloud9Game g = t.game;
		tableView tv = g.tTableView;
		AGPDBTrustMsg trust = new AGPDBTrustMsg();
		trust.m_bTrust = true;
		t.server(trust);
		assertTrue(tv.m_bTuoGuan);
		t.key(KeyEvent.KEYCODE_MENU);
		t.key(KeyEvent.KEYCODE_BACK);
		assertTrue(g.menuDisplay.isShown() && g.m_exitView.isShown());

		t.server(new AGPDBReachTopMsg());
		assertTrue(tv.m_pCloud.IsFirecracker());
		assertTrue(Table.playing("Firecracker"));
		t.idle(2000);

		// I win 20, Cat 3; Bob escaped and loses 5.
		AGPDBEndGameMsg end = new AGPDBEndGameMsg();
		end.m_nScore = new int[] { 20, -5, 3, 0, 0 };
		end.m_nRank = new int[] { 1, 3, 2, 0, 0 };
		end.m_nPlayerState = new int[] { 2, 1, 2, 0, 0 };
		t.server(end);
		CGameEndWnd wnd = tv.m_gameEndWnd;
		assertTrue(wnd.IsShown());
		Tishi[] names = Table.field(wnd, "m_txtName");
		Object[] scores = Table.field(wnd, "m_numScore");
		Object[] minus = Table.field(wnd, "m_imgMinus");
		Object[] escape = Table.field(wnd, "m_imgEscape");
		String rows = "";
		for (int i = 0; i < 3; i++)
			rows += Table.field(names[i], "m_strNote") + (minus[i] != null ? " -" : " ")
					+ shown(scores[i]) + (escape[i] != null ? " escaped" : "") + ";";
		assertEquals("Player 20;Cat 3;Bob -5 escaped;", rows);
		assertNull(names[3]);
		assertTrue(tv.m_pTimer4Restart.IsAttached());
		assertTrue(Table.playing("GameEnd"));
		assertFalse(tv.m_bTuoGuan);
		assertNull(Table.field(g.player[0], "cancelTuoGuanBtn"));
		assertFalse(g.menuDisplay.isShown() || g.m_exitView.isShown());
		assertTrue(wnd.m_btContinue.IsVisable());

		t.tap(wnd.m_btContinue);
		assertFalse(wnd.IsShown());
		assertNull(tv.m_pTimer4Restart);
		assertTrue(((CBtnBase) Table.field(g.player[0], "btnStart")).IsVisable());
		assertTrue(tv.m_pTimer4Ready.IsAttached());
	}

	@Test
	public void anOnlookerGetsNoContinueAndTheRestartCountdownQuits() {
		Table t = Table.start("w480dp-h800dp", new Intent().putExtra("onlooker", true));
		t.join("Ann", 0, 8);
		t.join("Bob", 1, 8);
		t.server(new AGPDBStartGameMsg());
		t.server(new AGPDBEndGameMsg());
		CGameEndWnd wnd = t.game.tTableView.m_gameEndWnd;
		assertTrue(wnd.IsShown());
		assertFalse(wnd.m_btContinue.IsVisable());
		t.idle(20000);
		assertFalse(t.act.isFinishing());
		t.idle(6000);
		assertTrue(t.act.isFinishing());
	}
}
