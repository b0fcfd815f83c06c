package dkgm.Cloud9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import game.GameDef.CGameUser;

/** Job 13: the chat panel, its phrases, sending, and the lines and balloons that come back. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	private Table t;

	private View panel(String name) {
		return Table.field(t.game.chatDisplay, name);
	}

	/** The history's rows as "text/colour". */
	private String rows() {
		StringBuilder s = new StringBuilder();
		for (Object row : ((chatView) panel("m_hist")).txtList)
			s.append(Table.<String>field(row, "msg")).append('/').append(Table.<Integer>field(row, "color")).append('\n');
		return s.toString();
	}

	private static String row(String text, int color) {
		return text + "/" + color + "\n";
	}

	@Test
	public void chatPanelSendsPhrasesAndShowsLinesAndBalloons() {
		t = Table.start();
		Cloud9Game g = t.game;
		CGameUser bob = t.join("Bob", 2, 6);
		t.tap(g.m_chatBtn);
		assertTrue(g.chatDisplay.isShown());
		// An empty input sends nothing.
		t.tap(panel("sendBtn"));
		assertEquals("", rows());
		assertNull(g.m_chat[0]);
		// The phrase list: a tapped row goes into the input, a second tap replaces it.
		t.tap(panel("speedBtn"));
		chatView phrases = (chatView) panel("m_speed");
		assertTrue(phrases.isShown());
		int rowH = 2 * rectXGame.chatpadding + rectXGame.chatOutFontSize;
		int[] at = new int[2];
		phrases.getLocationOnScreen(at);
		t.tap(at[0] + 20, at[1] + 2 * rowH + rowH / 2);
		assertEquals(ChatDiplayView.m_staticStr[2], ChatDiplayView.chatGameIn.getText().toString());
		t.tap(at[0] + 20, at[1] + rowH / 2);
		String said = ChatDiplayView.m_staticStr[0];
		assertEquals(said, ChatDiplayView.chatGameIn.getText().toString());
		// Send: the hall delivers the line back into the history and as a balloon over my seat.
		t.tap(panel("sendBtn"));
		assertEquals("", ChatDiplayView.chatGameIn.getText().toString());
		assertEquals(row("Player: " + said, rectXGame.meChatClr), rows());
		Tishi mine = g.m_chat[0];
		assertTrue(mine.IsAttached());
		assertEquals(rectXGame.chatBallonPt_[0].x, mine.GetRect().left);
		assertEquals(rectXGame.chatBallonPt_[0].y, mine.GetRect().top);
		// Another player's line, then an onlooker's arrival.
		g.HallChatLine(bob, "hi all", 0);
		g.HallUserJoined(new CGameUser(3000, "Eve", 0, 6, false));
		assertEquals(row("Player: " + said, rectXGame.meChatClr) + row("Bob: hi all", rectXGame.otherChatClr)
				+ row("[系统提示]: <Eve>进来旁观了。", rectXGame.chatClr), rows());
		assertTrue(g.m_chat[2].IsAttached());
		// My balloon stays 2 s (50 ms passed in the send tap).
		t.idle(1900);
		assertTrue(mine.IsAttached());
		t.idle(100);
		assertFalse(mine.IsAttached());
		// The history button brings the history back; the chat button closes the panel.
		t.tap(panel("histBtn"));
		assertTrue(panel("m_hist").isShown());
		t.tap(g.m_chatBtn);
		assertFalse(g.chatDisplay.isShown());
	}

	@Test
	public void historyScrollsByArrowsAndDragAndStopsAtItsEnds() {
		t = Table.start();
		Cloud9Game g = t.game;
		CGameUser eve = new CGameUser(3000, "Eve", 0, 6, false);
		g.HallUserJoined(eve);
		for (int i = 0; i < 12; i++)
			g.HallChatLine(eve, "line " + i, 0);
		// An onlooker's lines get no balloon: no seat carries the name.
		for (Tishi b : g.m_chat)
			assertNull(b);
		t.tap(g.m_chatBtn);
		chatView hist = (chatView) panel("m_hist");
		int[] scrollDy = Table.field(g.chatDisplay, "m_scrollDy");
		int rowH = 2 * rectXGame.chatpadding + rectXGame.chatOutFontSize;
		int range = 13 * rowH - hist.getHeight();
		// The history is pinned to its newest line, the thumb at the bottom.
		assertEquals(-range, hist.rcTxt.top);
		assertEquals(range, scrollDy[0]);
		t.tap(panel("downBtn"));
		assertEquals(range, scrollDy[0]);
		t.tap(panel("upBtn"));
		t.tap(panel("upBtn"));
		assertEquals(range - 2 * rectXGame.chatStep, scrollDy[0]);
		assertEquals(-scrollDy[0], hist.rcTxt.top);
		// A drag moves the lines with the finger, no further than the first line.
		int[] at = new int[2];
		hist.getLocationOnScreen(at);
		t.touch(MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 10);
		t.touch(MotionEvent.ACTION_MOVE, at[0] + 20, at[1] + 40);
		assertEquals(range - 2 * rectXGame.chatStep - 30, scrollDy[0]);
		t.touch(MotionEvent.ACTION_MOVE, at[0] + 20, at[1] + hist.getHeight() - 1);
		t.touch(MotionEvent.ACTION_UP, at[0] + 20, at[1] + hist.getHeight() - 1);
		assertEquals(0, scrollDy[0]);
		assertEquals(0, hist.rcTxt.top);
		t.tap(panel("upBtn"));
		assertEquals(0, hist.rcTxt.top);
	}

	@Test
	public void linesWrittenBeforeThePanelsFirstLayoutWrapAtTheListsWidth() {
		// The hall seats onlooker Sol, whose arrival line is written before the panel is laid out.
		Intent sol = new Intent().putExtra("name", "Sol").putExtra("seat", 2).putExtra("onlooker", true);
		t = Table.start("w480dp-h800dp", sol);
		t.join("Hana", 2, 6);
		t.game.HallUserJoined(new CGameUser(3001, "Kit", 2, 6, false));
		assertEquals(row("[系统提示]: <Sol>进来旁观了。", rectXGame.chatClr)
				+ row("[系统提示]: <Kit>进来旁观了。", rectXGame.chatClr), rows());
	}

	@Test
	public void hallSystemMessagesShowInTheirColours() {
		t = Table.start("w320dp-h480dp", null);
		t.game.HallSystemMessage("Server closes at midnight", 0xFF00AA00);
		t.game.HallSystemMessage("Welcome", 0xFF0000FF);
		assertEquals(row("Server closes at midnight", 0xFF00AA00) + row("Welcome", 0xFF0000FF), rows());
	}
}
