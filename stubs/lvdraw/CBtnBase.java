// Stand-in for the game hall's 2D sprite kit (lvdraw): a button drawn from three frames.
package lvdraw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * The owner forwards the touches. A press on the shown, attached button draws the pressed frame
 * while the finger stays on it; releasing there calls the listener's onClick(id).
 */
public class CBtnBase extends CViewUnit {
	private final int btnId;
	private Bitmap bmp;
	private final Point[] ptFrame = new Point[3]; // normal, pressed, third state
	private int layer = 0;
	private BtnClkInterface listener = null;
	private boolean bDown = false; // pressed on the button, not yet released
	private boolean bOver = false; // the finger is on the button

	public CBtnBase(int id, Bitmap _bmp) {
		btnId = id;
		bmp = _bmp;
	}

	/**
	 * Top-left corners of the normal, pressed and third frames in the bitmap.
	 */
	public void setBtn(Point pt0, Point pt1, Point pt2) {
		ptFrame[0] = pt0;
		ptFrame[1] = pt1;
		ptFrame[2] = pt2;
	}

	/**
	 * The layer and the button's rect on the screen; a frame has the rect's size.
	 */
	public void setImg(int nLayer, int x, int y, int w, int h) {
		layer = nLayer;
		LVChangeRect(x, y, x + w, y + h);
	}

	public void setImg(Bitmap _bmp) {
		bmp = _bmp;
		LVRefresh();
	}

	public void addListener(BtnClkInterface clk) {
		listener = clk;
	}

	public void AttachImage(CViewManager viewm) {
		LVShow(1);
		AttachSelf(viewm, layer);
	}

	/**
	 * Hides or shows the button while it stays attached.
	 */
	public void ShowButton(boolean bShow) {
		LVShow(bShow ? 1 : 0);
	}

	public boolean IsVisable() {
		return shown;
	}

	private boolean hit(Point pt) {
		return shown && IsAttached() && GetRect().contains(pt.x, pt.y);
	}

	public void OnLButtonDown(Point pt) {
		bDown = bOver = hit(pt);
		if (bDown)
			LVRefresh();
	}

	public void OnMouseMove(Point pt) {
		if (bDown && bOver != hit(pt)) {
			bOver = !bOver;
			LVRefresh();
		}
	}

	public void OnLButtonUp(Point pt) {
		boolean bClick = bDown && hit(pt);
		if (bDown)
			LVRefresh();
		bDown = bOver = false;
		if (bClick && listener != null)
			listener.onClick(btnId);
	}

	@Override
	protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved,
			Object context) {
		Rect rc = GetRect();
		Point pt = ptFrame[bDown && bOver ? 1 : 0];
		canvas.drawBitmap(bmp, new Rect(pt.x, pt.y, pt.x + rc.width(), pt.y + rc.height()),
				new Rect(x, y, x + rc.width(), y + rc.height()), null);
		return 0;
	}
}
