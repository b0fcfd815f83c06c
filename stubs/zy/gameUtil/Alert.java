// Stand-in for the game hall's utility library (zy.gameUtil): a message box with OK and Cancel.
package zy.gameUtil;

import android.app.Activity;
import android.app.AlertDialog;

public class Alert {
	/**
	 * Shows msg without waiting; OK and Cancel close the dialog and call impl.
	 */
	public static void show(String msg, Activity act, final IAlerImpl impl) {
		new AlertDialog.Builder(act)
				.setMessage(msg)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> impl.onOk())
				.setNegativeButton(android.R.string.cancel, (dialog, which) -> impl.onCancle())
				.show();
	}
}
