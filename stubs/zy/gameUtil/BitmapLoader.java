// Stand-in for the game hall's utility library (zy.gameUtil): loads pictures from the assets.
package zy.gameUtil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
	/**
	 * Decodes the asset at path; null when it is missing or not a picture.
	 */
	public static Bitmap LoadRes(String path, Activity act) {
		try (InputStream in = act.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}
}
