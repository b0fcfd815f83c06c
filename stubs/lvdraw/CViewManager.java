// Stand-in for the game hall's 2D sprite kit (lvdraw): keeps the units in layers and draws them.
package lvdraw;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Units are attached and detached from the loading thread while the UI thread draws, so each
 * layer is a copy-on-write list.
 */
public class CViewManager {
	private final Rect area = new Rect();
	final List<List<CViewUnit>> layers = new ArrayList<List<CViewUnit>>();
	volatile boolean changed = true;

	public void LVChange(int left, int top, int right, int bottom) {
		area.set(left, top, right, bottom);
		changed = true;
	}

	public void AllocLayers(int n) {
		for (int i = 0; i < n; i++)
			layers.add(new CopyOnWriteArrayList<CViewUnit>());
	}

	public void DetchAllUnit() {
		for (List<CViewUnit> layer : layers)
			for (CViewUnit unit : layer)
				unit.DetchSelf();
		changed = true;
	}

	/**
	 * Draws the shown units layer by layer, each layer in attach order, clipped to the area; x and
	 * y shift everything on the canvas.
	 */
	public void ReDraw(Canvas canvas, int x, int y) {
		changed = false;
		canvas.save();
		canvas.clipRect(area.left + x, area.top + y, area.right + x, area.bottom + y);
		for (List<CViewUnit> layer : layers)
			for (CViewUnit unit : layer)
				if (unit.shown) {
					Rect rc = unit.GetRect();
					unit.OnDraw(canvas, x + rc.left, y + rc.top,
							new Rect(0, 0, rc.width(), rc.height()), null, null);
				}
		canvas.restore();
	}

	/**
	 * True when a unit was attached, detached, moved, shown, hidden or refreshed since the last
	 * ReDraw.
	 */
	public boolean reDrawTest() {
		return changed;
	}
}
