// Stand-in for the game hall's 2D sprite kit (lvdraw): a countdown clock.
package lvdraw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws the clock background (when setFram(true)) and the number centred on it, cut from a strip
 * of the ten digits 0..9 side by side. startTimer counts down once a second by the time Play is
 * given, from the first Play after it, and calls setTimerOut once at 0.
 */
public class numView extends CViewUnit {
	private final Bitmap bmpNum;
	private Bitmap bmpBg = null;
	private boolean bFram = false;
	private int layer = 0;
	private int num = 0;
	private int nFrom = 0;
	private long startTick = -1; // -1: counting from the next Play
	private ITimer timer = null; // set while counting

	public numView(Bitmap _bmpNum) {
		bmpNum = _bmpNum;
	}

	/**
	 * The number shown, the layer and the clock's rect.
	 */
	public void setNum(int _num, int nLayer, int x, int y, int w, int h) {
		num = _num;
		layer = nLayer;
		LVChangeRect(x, y, x + w, y + h);
	}

	public void setTimeBg(Bitmap bmp) {
		bmpBg = bmp;
		LVRefresh();
	}

	public void setFram(boolean b) {
		bFram = b;
		LVRefresh();
	}

	public void startTimer(int nSecond, ITimer t) {
		num = nFrom = nSecond;
		startTick = -1;
		timer = t;
		LVRefresh();
	}

	public void stopTimer() {
		timer = null;
	}

	public void AttachImage(CViewManager viewm) {
		LVShow(1);
		AttachSelf(viewm, layer);
	}

	public void Play(long now) {
		if (timer == null)
			return;
		if (startTick < 0)
			startTick = now;
		int left = Math.max(nFrom - (int) ((now - startTick) / 1000), 0);
		if (left == num && left > 0)
			return;
		num = left;
		LVRefresh();
		if (num == 0) {
			ITimer t = timer;
			timer = null;
			t.setTimerOut(0);
		}
	}

	@Override
	protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved,
			Object context) {
		Rect rc = GetRect();
		if (bFram && bmpBg != null)
			canvas.drawBitmap(bmpBg, null, new Rect(x, y, x + rc.width(), y + rc.height()), null);
		String s = Integer.toString(num);
		int dw = bmpNum.getWidth() / 10;
		int dh = bmpNum.getHeight();
		int dx = x + (rc.width() - dw * s.length()) / 2;
		int dy = y + (rc.height() - dh) / 2;
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			canvas.drawBitmap(bmpNum, new Rect(d * dw, 0, d * dw + dw, dh),
					new Rect(dx + i * dw, dy, dx + i * dw + dw, dy + dh), null);
		}
		return 0;
	}
}
