package dkgm.Cloud9;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lvdraw.CBtnBase;
import lvdraw.CViewUnit;
import lvdraw.fadeView;

/**
 * Starts Cloud9 as Android would (the launcher activity, here under Robolectric) on a 480x800
 * screen, or the one given by -Dscreen=WxH, lets it run until the hall has seated the local player
 * and prints what the table shows. Run: mvn test -Dtest=Cloud9Run [-Dscreen=320x480]
 */
@RunWith(RobolectricTestRunner.class)
public class Cloud9Run {
	@Test
	public void run() {
		String[] wh = System.getProperty("screen", "480x800").split("x");
		Table t = Table.start("w" + wh[0] + "dp-h" + wh[1] + "dp", null);
		Cloud9Game g = t.game;
		System.out.println("Cloud9 on a " + wh[0] + "x" + wh[1] + " screen, frame "
				+ t.act.mViewSetWidth + "x" + t.act.mViewSetHeight + ", playing: " + t.act.IsPlaying()
				+ ", finishing: " + t.act.isFinishing());
		android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (alert != null && alert.isShowing())
			System.out.println("alert: " + org.robolectric.Shadows.shadowOf((android.app.AlertDialog) alert).getMessage());
		if (!t.act.IsPlaying())
			return;
		show("background", Table.field(g, "m_bg"));
		for (fadeView cloud : (fadeView[]) Table.field(g, "fabaCloud"))
			show("cloud", cloud);
		show("chat button", g.m_chatBtn);
		for (int i = 0; i < 5; i++) {
			playerView p = g.player[i];
			if (p.imgHead != null && p.imgHead.IsAttached())
				System.out.println("client seat " + i + ": " + p.m_name + ", head at " + p.imgHead.GetRect());
		}
		show("Start button", Table.field(g.player[0], "btnStart"));
		show("ready countdown", g.tTableView.m_pTimer4Ready);
	}

	private static void show(String what, CViewUnit unit) {
		boolean shown = unit != null && unit.IsAttached()
				&& (!(unit instanceof CBtnBase) || ((CBtnBase) unit).IsVisable());
		System.out.println(what + (shown ? " at " + unit.GetRect() : ": not shown"));
	}
}
