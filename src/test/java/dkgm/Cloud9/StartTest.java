/*
 * Launches Cloud9 on three screen sizes and checks for either the full table or a refusal.
 * assertTableUp verifies the view size, that each game bitmap came from the assets, and that the
 * table, the chat button, my seat's Start button and the countdown are attached. The smallest
 * screen shows an alert instead and only finishes once its OK is pressed.
 */
package dkgm.Cloud9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lvdraw.CBtnBase;
import lvdraw.fadeView;

/** Jobs 1 and 2: Cloud9 starts on a phone screen, and refuses one below 320x480. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private void assertTableUp(Table t, int width, int height) {
		Cloud9Game g = t.game;
		assertTrue(t.act.IsPlaying());
		assertEquals(width, t.act.mViewSetWidth);
		assertEquals(height, t.act.mViewSetHeight);
		// Every bitmap of the set was loaded from the assets, the loading screen's own ones freed.
		for (constRes.gameResID id : constRes.gameResID.values()) {
			if (id == constRes.gameResID.max || id == constRes.gameResID.res_TrustOffBtn
					|| id.ordinal() <= constRes.gameResID.res_load.ordinal())
				continue;
			assertNotNull(id.name(), LoadResManager.bufferTexture[id.ordinal()]);
		}
		// The ready background is sized to the screen width: 480 on the high set and 320 on the
		// medium one.
		assertEquals(width, LoadResManager.bufferTexture[constRes.gameResID.res_readyBg.ordinal()].getWidth());
		// The table: background, three clouds, the chat button.
		assertTrue(((bgView) Table.field(g, "m_bg")).IsAttached());
		for (fadeView cloud : (fadeView[]) Table.field(g, "fabaCloud"))
			assertTrue(cloud.IsAttached());
		assertTrue(g.m_chatBtn.IsAttached() && g.m_chatBtn.IsVisable());
		// The hall seated me at client seat 0: head, name, Start button and the ready countdown.
		assertEquals("Player", g.player[0].m_name);
		assertTrue(g.player[0].imgHead.IsAttached());
		assertTrue(g.player[0].sName.IsAttached());
		CBtnBase start = Table.field(g.player[0], "btnStart");
		assertTrue(start.IsAttached() && start.IsVisable());
		assertTrue(g.tTableView.m_pTimer4Ready.IsAttached());
	}

	@Test
	public void startsOnTheHighSet() {
		Table t = Table.start();
		assertTableUp(t, 480, 800);
	}

	@Test
	public void startsOnTheMediumSet() {
		Table t = Table.start("w320dp-h480dp", null);
		assertTableUp(t, 320, 480);
	}

	@Test
	public void refusesASmallScreenUntilOk() {
		// 240x320 is below the 320x480 floor, so while the alert shows the game is not playing and
		// the activity is still alive.
		Table t = Table.start("w240dp-h320dp", null);
		AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(alert);
		assertTrue(alert.isShowing());
		assertEquals("Not support 320x240 resolution screen!", shadowOf(alert).getMessage().toString());
		assertFalse(t.act.IsPlaying());
		assertFalse(t.act.isFinishing());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the click's effects run before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(t.act.isFinishing());
		// No table view exists after the refusal.
		assertNull(t.game.tTableView);
	}
}
