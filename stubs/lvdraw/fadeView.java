// Stand-in for the game hall's 2D sprite kit (lvdraw): a cloud that drifts and fades.
package lvdraw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The bitmap scaled into its rect with an alpha. Every 100 ms of Play time it takes one step of
 * its cycle: mode 0 fades out while drifting right, mode 1 waits hidden for a second and returns
 * to the rect it was given, mode 2 fades in while drifting right, then mode 0 again.
 */
public class fadeView extends CViewUnit {
	private static final int STEP_MS = 100;
	private final Bitmap bmp;
	private final Paint paint = new Paint();
	private final Rect rcHome = new Rect();
	private int nMode = 0;
	private int nAlpha = 255;
	private int nStep = 0; // steps since leaving rcHome, or waited in mode 1
	private long lastTick = -1;

	public fadeView(Bitmap _bmp) {
		bmp = _bmp;
	}

	/**
	 * Starts the cycle in mode (0, 1 or 2) at alpha (0..255) in rt.
	 */
	public void setFabe(int mode, int alpha, Rect rt) {
		nMode = mode;
		nAlpha = alpha;
		nStep = 0;
		rcHome.set(rt);
		LVChangeRect(rt.left, rt.top, rt.right, rt.bottom);
	}

	public void AttachImage(CViewManager viewm) {
		LVShow(1);
		AttachSelf(viewm, 0);
	}

	public void Play(long now) {
		if (lastTick < 0)
			lastTick = now;
		for (; now - lastTick >= STEP_MS; lastTick += STEP_MS) {
			nStep++;
			if (nMode == 1) {
				if (nStep >= 10) {
					nMode = 2;
					nStep = 0;
					LVMoveTo(rcHome.left, rcHome.top);
				}
				continue;
			}
			nAlpha = Math.max(0, Math.min(255, nAlpha + (nMode == 0 ? -10 : 10)));
			LVMoveTo(rcHome.left + nStep, rcHome.top);
			if (nMode == 0 && nAlpha == 0) {
				nMode = 1;
				nStep = 0;
			} else if (nMode == 2 && nAlpha == 255) {
				nMode = 0;
			}
		}
	}

	@Override
	protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved,
			Object context) {
		Rect rc = GetRect();
		paint.setAlpha(nAlpha);
		canvas.drawBitmap(bmp, null, new Rect(x, y, x + rc.width(), y + rc.height()), paint);
		return 0;
	}
}
