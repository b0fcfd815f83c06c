// Stand-in for the game hall's 2D sprite kit (lvdraw): the base of everything a CViewManager draws.
package lvdraw;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A rect on the screen and a show flag (hidden until LVShow). Every change marks the manager the
 * unit is attached to for a redraw.
 */
public abstract class CViewUnit {
	private final Rect rect = new Rect();
	boolean shown = false;
	private CViewManager manager = null;
	private int layer = 0;

	/**
	 * Attaching again to the same manager and layer keeps the unit's place; another layer or
	 * manager moves it to the top of that layer.
	 */
	public void AttachSelf(CViewManager viewm, int nLayer) {
		if (viewm == manager && nLayer == layer) {
			LVRefresh();
			return;
		}
		DetchSelf();
		viewm.layers.get(nLayer).add(this);
		manager = viewm;
		layer = nLayer;
		viewm.changed = true;
	}

	public void DetchSelf() {
		if (manager != null) {
			manager.layers.get(layer).remove(this);
			manager.changed = true;
			manager = null;
		}
	}

	public boolean IsAttached() {
		return manager != null;
	}

	public Rect GetRect() {
		return rect;
	}

	public void LVChangeRect(int left, int top, int right, int bottom) {
		rect.set(left, top, right, bottom);
		LVRefresh();
	}

	public void LVChangeSize(int w, int h) {
		rect.right = rect.left + w;
		rect.bottom = rect.top + h;
		LVRefresh();
	}

	public void LVMoveTo(int x, int y) {
		rect.offsetTo(x, y);
		LVRefresh();
	}

	public void LVRefresh() {
		if (manager != null)
			manager.changed = true;
	}

	/**
	 * Any value but 0 shows the unit.
	 */
	public void LVShow(int nShow) {
		shown = nShow != 0;
		LVRefresh();
	}

	/**
	 * Called by the manager with (x, y) the unit's top-left on the canvas and rcInMyRect the whole
	 * unit in its own coordinates.
	 */
	protected abstract int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved,
			Object context);
}
