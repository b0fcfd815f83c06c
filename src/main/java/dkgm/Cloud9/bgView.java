/*
 * Background unit that tiles one bitmap left to right across its rect at the bitmap's own height,
 * and attaches itself to a CViewManager at layer 0.
 */
package dkgm.Cloud9;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import lvdraw.CViewManager;
import lvdraw.CViewUnit;

public class bgView extends CViewUnit {
	private Bitmap bmp = null;
	private Rect rcSrc = null;
	private int layer = 0;
	
	public bgView( Bitmap _bmp, int nw, int nh ) {
		bmp = _bmp;
		LVChangeRect( 0, 0, nw, nh );
		rcSrc = new Rect( 0, 0, bmp.getWidth(), bmp.getHeight() );
	}
	
	public void AttachImage(CViewManager viewm) {
		LVShow(1);
		AttachSelf( viewm, layer );
		LVRefresh();
	}
	
	@Override
	protected int OnDraw(Canvas canvas, int x, int y, Rect rcInMyRect, Object reserved, Object context) {
		// 横向平铺背景图
		int count = (this.GetRect().width() + rcSrc.width() - 1) / rcSrc.width();
		Rect rc = new Rect();
		rc.set( rcSrc );
		for( int idx = 0; idx < count; idx ++ ) {
			rc.set( rc.width()*idx, rc.top, (idx+1)*rc.width(), rc.bottom );
			canvas.drawBitmap( this.bmp, rcSrc, rc, null );
		}
		
		return 0;
	}
}
