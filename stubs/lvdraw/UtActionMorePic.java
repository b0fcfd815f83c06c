// Stand-in for the game hall's 2D sprite kit (lvdraw): a frame animation.
package lvdraw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Frame i shows bitmap nImageIndex[i] at its own size, shifted by ptOffset[i] from the unit's
 * top-left, for dwFrameTime[i] ms. Time runs from the first Play. Without setRep(true) the run
 * stops on its last frame and the listener gets onStop(id).
 */
public class UtActionMorePic extends CViewUnit {
	private final Bitmap[] bmps;
	private final int nCount;
	private final int nw;
	private final int nh;
	private int layer = 0;
	private int[] nImageIndex;
	private int[][] ptOffset;
	private long[] dwFrameTime;
	private boolean bRep = false;
	private IActStop listener = null;
	private int actId = 0;
	private int frame = 0;
	private long lastTick = -1; // -1: not played yet
	private boolean bEnd = false;

	public UtActionMorePic(Bitmap[] _bmps, int _nCount, int _nw, int _nh) {
		bmps = _bmps;
		nCount = _nCount;
		nw = _nw;
		nh = _nh;
	}

	public void InitData(int nLayer, int x, int y, int[] _nImageIndex, int[][] _ptOffset,
			long[] _dwFrameTime) {
		layer = nLayer;
		nImageIndex = _nImageIndex;
		ptOffset = _ptOffset;
		dwFrameTime = _dwFrameTime;
		frame = 0;
		lastTick = -1;
		bEnd = false;
		LVChangeRect(x, y, x + nw, y + nh);
	}

	public void setRep(boolean b) {
		bRep = b;
	}

	public void addStopListen(IActStop stop, int id) {
		listener = stop;
		actId = id;
	}

	public void AttachImage(CViewManager viewm) {
		LVShow(1);
		AttachSelf(viewm, layer);
	}

	public void Play(long now) {
		if (bEnd)
			return;
		if (lastTick < 0)
			lastTick = now;
		int old = frame;
		while (!bEnd && now - lastTick >= dwFrameTime[frame]) {
			lastTick += dwFrameTime[frame];
			if (++frame < nCount)
				continue;
			if (bRep) {
				frame = 0;
			} else {
				frame = nCount - 1;
				bEnd = true;
			}
		}
		if (frame != old)
			LVRefresh();
		if (bEnd && listener != null)
			listener.onStop(actId);
	}

	@Override
	protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved,
			Object context) {
		canvas.drawBitmap(bmps[nImageIndex[frame]], x + ptOffset[frame][0],
				y + ptOffset[frame][1], null);
		return 0;
	}
}
