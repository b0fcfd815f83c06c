/*
 * Picks a resolution tier from the screen size, registers the matching frame size and resource
 * classes, and builds a Cloud9Game from that tier's ordinal. onPreCreate stores the activity in
 * LoadResManager before setting frame resources. onCreateService returns null and onChanageIGame
 * does nothing.
 */
package dkgm.Cloud9;

import android.view.ViewGroup;

import game.Logic.InterfaceHandler;

import gmlib.GameActivity;
import gmlib.GameInterface;
import gmlib.IGame;
import gmlib.ISelect;

public class Cloud9 extends GameActivity {

	@Override
	protected GameInterface onCreateGame(IGame iGame, int nScreenWidth,
			int nScreenHeight, ISelect select, ViewGroup[] grop) {
		int rid = 0;
		// Both dimensions must reach a tier's thresholds. For example, 480x854 gets the high tier,
		// 480x640 falls to the middle tier (320x480), and 240x400 gets the lowest.
		if (nScreenWidth >= 480 && nScreenHeight >= 800) {
            rid = LoadResManager.WDTYPE.HPIXLE.ordinal();
            SetFrameSize(2, 480, 800);
        } else if (nScreenWidth >= 320 && nScreenHeight >= 480) {
            rid = LoadResManager.WDTYPE.MPIXLE.ordinal();
            SetFrameSize(1, 320, 480);
        } else {
            rid = LoadResManager.WDTYPE.LPIXLE.ordinal();
            SetFrameSize(0, 240, 320);
        }
		return new Cloud9Game(rid);
	}

	@Override
	protected void onChanageIGame(IGame igame) {
	}

	@Override
	protected InterfaceHandler onCreateService() {
		return null;
	}

	@Override
	protected boolean onPreCreate() {
		LoadResManager.activity = this;
		SetFrameResource(R.drawable.class, R.string.class, R.layout.class, R.attr.class);
		return true;
	}

}
