// Stand-in for the game hall (gmlib): the hall's own pictures. It needs none, and a head picture is a
// plain placeholder, one solid colour per head id.
package gmlib;

import android.graphics.Bitmap;

public class systemRes {
	private static final int[] HEAD_COLORS = { 0xFF3F7FBF, 0xFFBF5F3F, 0xFF3FA05F, 0xFF9F5FBF, 0xFFBFA03F };

	public static void loadAllBitmap(GameActivity act) {
	}

	public static Bitmap getUserHeader(long vid, GameActivity act) {
		Bitmap head = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		head.eraseColor(HEAD_COLORS[(int) (Math.abs(vid) % HEAD_COLORS.length)]);
		return head;
	}
}
