package dkgm.Cloud9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zy.gameUtil.AssetsSoundManager;

/** Jobs 15 and 16: the menu strip, sound, help, and leaving during a game. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private Table t;
	private final AssetsSoundManager sound = AssetsSoundManager.getInstance();

	/** Opens the menu strip and taps one of its buttons. */
	private void menu(String button) {
		t.key(KeyEvent.KEYCODE_MENU);
		t.tap((View) Table.field(t.game.menuDisplay, button));
	}

	private MediaPlayer music() {
		Map<String, MediaPlayer> players = Table.field(sound, "players");
		return players.get("sound/Music.ogg");
	}

	private int helpDy() {
		return Table.field(t.game.player[0], "helpDy");
	}

	@Test
	public void menuSlidesMusicMutesHelpOpensAndExitQuits() {
		t = Table.start();
		Cloud9Game g = t.game;
		MenuView menu = g.menuDisplay;
		_imgBtn musicBtn = Table.field(menu, "musicBtn");
		assertTrue(music().isPlaying());
		// MENU slides the strip in and, pressed again, out (the host runs a slide at once).
		t.key(KeyEvent.KEYCODE_MENU);
		assertTrue(menu.isShown());
		t.key(KeyEvent.KEYCODE_MENU);
		assertFalse(menu.isShown());
		// Music mutes (flag, music stopped), then unmutes and restarts the music.
		menu("musicBtn");
		assertFalse(menu.isShown());
		assertTrue(sound.Bpaused());
		assertTrue(Table.<Boolean>field(musicBtn, "bShowFlag"));
		assertNull(music());
		menu("musicBtn");
		assertFalse(sound.Bpaused());
		assertFalse(Table.<Boolean>field(musicBtn, "bShowFlag"));
		assertTrue(music().isPlaying() && music().isLooping());
		// Help: over the open chat panel, which it closes.
		t.tap(g.m_chatBtn);
		menu("helpBtn");
		selfView me = (selfView) g.player[0];
		assertTrue(me.helpBg.IsAttached());
		assertFalse(g.chatDisplay.isShown());
		// A tap outside the page closes it.
		t.tap(rectXGame.helpBgPt.x - 10, rectXGame.helpBgPt.y - 10);
		assertNull(me.helpBg);
		// Exit quits outside a game.
		menu("exitBtn");
		assertTrue(t.act.isFinishing());
	}

	@Test
	public void helpScrollsByArrowsDragAndThumbWithinItsEnds() {
		t = Table.start();
		menu("helpBtn");
		// The arrows scroll by helpStep and stop at the top.
		t.tap(rectXGame.helpDownRt.centerX(), rectXGame.helpDownRt.centerY());
		t.tap(rectXGame.helpDownRt.centerX(), rectXGame.helpDownRt.centerY());
		t.tap(rectXGame.helpUpRt.centerX(), rectXGame.helpUpRt.centerY());
		assertEquals(rectXGame.helpStep, helpDy());
		t.tap(rectXGame.helpUpRt.centerX(), rectXGame.helpUpRt.centerY());
		t.tap(rectXGame.helpUpRt.centerX(), rectXGame.helpUpRt.centerY());
		assertEquals(0, helpDy());
		// Dragging the page up by 100 px scrolls it 100 px.
		int x = rectXGame.helpRt.centerX(), y = rectXGame.helpRt.centerY();
		t.touch(MotionEvent.ACTION_DOWN, x, y);
		t.touch(MotionEvent.ACTION_MOVE, x, y - 60);
		t.touch(MotionEvent.ACTION_MOVE, x, y - 100);
		t.touch(MotionEvent.ACTION_UP, x, y - 100);
		assertEquals(100, helpDy());
		// Dragging the thumb down its track to the end shows the end of the page.
		int range = rectXGame.helpH - rectXGame.helpRt.height();
		int thumbH = rectXGame.helpScrollRt.height() * rectXGame.helpRt.height() / rectXGame.helpH;
		int track = rectXGame.helpScrollRt.height() - thumbH;
		x = rectXGame.helpScrollRt.left;
		y = rectXGame.helpScrollRt.top + 100 * track / range + 2;
		t.touch(MotionEvent.ACTION_DOWN, x, y);
		t.touch(MotionEvent.ACTION_MOVE, x, y + track / 2);
		assertEquals((100 * track / range + track / 2) * range / track, helpDy());
		t.touch(MotionEvent.ACTION_MOVE, x, rectXGame.helpScrollRt.bottom - 20);
		t.touch(MotionEvent.ACTION_UP, x, rectXGame.helpScrollRt.bottom - 20);
		assertEquals(range, helpDy());
	}

	@Test
	public void backAndExitOpenTheExitDialogDuringAGameOkQuits() {
		t = Table.start();
		Cloud9Game g = t.game;
		t.join("Bob", 2, 7);
		t.server(new AGPDBStartGameMsg());
		assertFalse(g.currentStartStatus);
		// BACK toggles the dialog.
		t.key(KeyEvent.KEYCODE_BACK);
		assertTrue(g.m_exitView.isShown());
		t.key(KeyEvent.KEYCODE_BACK);
		assertFalse(g.m_exitView.isShown());
		// The menu's Exit opens it too; Cancel closes it.
		menu("exitBtn");
		assertTrue(g.m_exitView.isShown());
		// While it is open the table takes no taps: the chat button stays shut.
		t.tap(g.m_chatBtn);
		assertFalse(g.chatDisplay.isShown());
		t.tap((View) Table.field(g.m_exitView, "exitCancleBtn"));
		assertFalse(g.m_exitView.isShown());
		assertFalse(t.act.isFinishing());
		// OK quits and stops every sound.
		t.key(KeyEvent.KEYCODE_BACK);
		t.tap((View) Table.field(g.m_exitView, "exitOkBtn"));
		assertTrue(t.act.isFinishing());
		assertTrue(Table.<Map<?, ?>>field(sound, "players").isEmpty());
	}

	@Test
	public void backQuitsOutsideAGame() {
		t = Table.start();
		t.key(KeyEvent.KEYCODE_BACK);
		assertTrue(t.act.isFinishing());
		assertFalse(t.game.m_exitView.isShown());
	}
}
