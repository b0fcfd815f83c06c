/*
 * Image button that draws one frame from a horizontal strip bitmap, plus an optional overlay and a
 * text label below it. The strip is cut into ncount equal frames, and state picks the frame onDraw
 * shows; touches and setEnabled change state and then invalidate. setState must set the frame
 * count before getBmpWidth or onDraw run, because ncount starts at 0.
 */
package dkgm.Cloud9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageButton;

/** 图片按钮 */
public class _imgBtn extends ImageButton {
	private Bitmap bmp = null;
	/**
	 * Frame index into the strip. On a 3-frame strip, 0 is normal, 1 pressed and 2 disabled, while
	 * a 4-frame strip uses 3 for disabled.
	 */
	private int state = 0;/** 图片数 */
	private int ncount = 0;
	private Bitmap flagBmp = null;
	private boolean bShowFlag = false;
	private String strName = ""; /** 名字 */
	private int textw = 0; /** 文字宽度 */
	private int clr = 0; /** 文字颜色 */
	
	public _imgBtn(Context context, Bitmap _bmp) {
		super(context);
		bmp = _bmp;
		this.getBackground().setAlpha(0);
		clr = 0xff000000;
	}
	
	public void setText(String Text, int _textw) {
		strName = Text;
		textw = _textw;
		invalidate();
	}
	
	public void setShowFlag(boolean _b) {
		bShowFlag = _b;
	}
	
	public void setFlagBmp(Bitmap _flagbmp) {
		flagBmp = _flagbmp;
	}
	
	public void setImg(Bitmap _bmp) {
		bmp = _bmp;
	}
	
	public void setState(int nstateCount) {
		ncount = nstateCount;
	}
	
	public int getBmpWidth() {
		return bmp.getWidth() / ncount;
	}
	
	public int getBmpHeight() {
		return bmp.getHeight();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		int nw = 0;
		if( ncount == 4 ) {
			nw = bmp.getWidth()/ncount;
			//disable:
			if( !isEnabled() ) {
				state = 3;
			}
		}
		if( ncount == 3 ) {
			nw = bmp.getWidth()/ncount;
			//disabled:
			if( !isEnabled() ) {
				state = 2;
			}
		}
		int w = getWidth();
		int h = getHeight();
		int x = 0, y = 0;
		// With a label, the frame is centred across the view and set a quarter of the spare height
		// down: w 100, nw 40, h 80 and a 40-high strip give x 30, y 10. Without a label, the frame
		// sits at 0,0.
		if( strName.length() > 0 ) {
			x = (w-nw)/2;
		    y = (h-bmp.getHeight())/4;
		}
		Rect dst = new Rect( x, y, x + nw, y + bmp.getHeight() );

		Rect src = new Rect(dst);
		src.set( state*nw, 0, (state+1)*nw, dst.height() );
		canvas.drawBitmap( bmp, src, dst, null );
		//flag:
		if( bShowFlag && ( flagBmp != null) ) {
			// The overlay is cut with the same source rect, so it needs the same strip layout as
			// the main bitmap.
			canvas.drawBitmap( flagBmp, src, dst, null );
		}
		/** 显示名字 */
		if( strName.length() > 0 ) {
			Paint paint = new Paint();
			paint.setColor( clr );
			int nsize = (int)paint.measureText(strName);
			// The label is centred within textw, not the view width, and its baseline sits one
			// text size below the frame.
			int nx = (textw-nsize)/2;
			int ny = (int) ((dst.bottom+paint.getTextSize()));
			canvas.drawText( strName, nx, ny, paint );
		}
		super.onDraw(canvas);
	}
	
	public int getCount() {
		return ncount;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		if( enabled ) {
			state = 0;
			clr = 0xff000000;
		} else {
			//disable:
			if( ncount == 4 ) {
				state = 3;
			}
			//disabled:
			if( ncount == 3 ) {
				state = 2;
			}
			clr = 0xff888888;
		}
		super.setEnabled(enabled);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//不能点,就不响应触屏消息:
		if( !isEnabled() ) {
			return super.onTouchEvent(event);
		}
		int naction = event.getAction();
		if( naction == MotionEvent.ACTION_DOWN ) {
			state = 0;
			// A 3-frame strip shows frame 1 on press and returns to frame 0 on release. A 4-frame
			// strip shows 0 on press, 1 while moving and 2 on release.
			if( ncount == 3 ) {
				state = 1;
			}
			invalidate();
		} else if( naction == MotionEvent.ACTION_MOVE ) {
			state = 1;
			invalidate();
		} else if( naction == MotionEvent.ACTION_UP ) {
			state = 2;
			if( ncount == 3 ) {
				state = 0;
			}
			
			invalidate();
		}
		return super.onTouchEvent(event);
	}
}
