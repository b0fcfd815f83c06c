// Stand-in for the game hall's 2D sprite kit (lvdraw): a bitmap, whole, scaled or cut, in a rect.
package lvdraw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class UtBsaeImg extends CViewUnit {
	private Bitmap bmp;
	private Rect rcSrc = null; // null: the whole bitmap
	private int layer = 0;

	public UtBsaeImg(Bitmap _bmp) {
		bmp = _bmp;
	}

	/**
	 * The whole bitmap at its own size with its top-left at (x, y).
	 */
	public void SetImage(int nLayer, int x, int y) {
		SetImage(nLayer, x, y, bmp.getWidth(), bmp.getHeight());
	}

	/**
	 * The whole bitmap scaled into the w x h rect at (x, y).
	 */
	public void SetImage(int nLayer, int x, int y, int w, int h) {
		layer = nLayer;
		rcSrc = null;
		LVChangeRect(x, y, x + w, y + h);
	}

	/**
	 * The source rect (srcX, srcY, srcW, srcH) of the bitmap scaled into the destination rect (x, y,
	 * w, h).
	 */
	public void SetImage(int nLayer, int x, int y, int w, int h, int srcX, int srcY, int srcW,
			int srcH) {
		layer = nLayer;
		rcSrc = new Rect(srcX, srcY, srcX + srcW, srcY + srcH);
		LVChangeRect(x, y, x + w, y + h);
	}

	public void setImg(Bitmap _bmp) {
		bmp = _bmp;
		LVRefresh();
	}

	/**
	 * Shows the image and attaches it on the layer given to SetImage.
	 */
	public void AttachImage(CViewManager viewm) {
		LVShow(1);
		AttachSelf(viewm, layer);
	}

	@Override
	protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved,
			Object context) {
		Rect rc = GetRect();
		canvas.drawBitmap(bmp, rcSrc, new Rect(x, y, x + rc.width(), y + rc.height()), null);
		return 0;
	}
}
