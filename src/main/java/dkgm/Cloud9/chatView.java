/*
 * Chat text panel that wraps text into fixed-height rows kept in txtList and draws them with drag
 * scrolling. rcTxt is the whole text block in view coordinates, its top going negative as it
 * scrolls, and dy is the offset UpdateScroll reports to the ChatDiplayView. The history panel
 * (m_flag true) shows the newest rows when text overflows. The other panel starts at the top, and
 * a tap on a row copies that row's stock phrase into the chat input.
 */
package dkgm.Cloud9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

public class chatView extends View {
	private class msgData {
		String msg = "";
		int color = 0;//颜色
	}
	
	/** 输出文本列表 */
	Vector<msgData> txtList = new Vector<msgData>();
	/** 整个文字区域 */
	public Rect rcTxt = new Rect( 0, 0, 0, 0 );
	/** 窗口宽高 */
	int nw = 0;
	int nh = 0;
	/** 字体大小 */
	int nfontSize = 12;
	int padding = 5;
	ChatDiplayView mainView = null;
	//是否是聊天记录
	private boolean m_flag = true;
	public int dy = 0;
	int nDwy = 0;
	
	public chatView(Context context, ChatDiplayView _mainView, boolean m_histflag ) {
		super(context);
		mainView = _mainView;
		m_flag = m_histflag;
	}
	
	public void setFontSize( int nsize, int _padding ) {
		nfontSize = nsize;
		padding = _padding;
	}
	
	public void clear() {
		txtList.clear();
		rcTxt.left = 0;
		rcTxt.right = 0;
		rcTxt.top = 0;
		rcTxt.bottom = 0;
		dy = 0;
		UpdateScroll();
	}
	
	public void setText( String text, int color ) {
		parseN( text, color );
		invalidate();
	}
	
	public void setText( String text ) {
		parseN( text, rectXGame.chatParseClr );
		invalidate();
	}
	
	//分析\n
	private void parseN( String text, int color ) {
		String[] str = text.split( "\n" );
		parseTxt(str, color );
	}
	
	private void parseTxt( String[] text, int color ) {
		Paint paint = new Paint();//画笔.
		paint.setTextSize( nfontSize );
		//逐行分析:
		for( int i = 0; i < text.length; i ++ ) {
			int nsize = text[i].length();
			float[] widths = new float[nsize];
			paint.getTextWidths( text[i], widths );
			// ChatDiplayView lays its lists out before any line goes in; at width 0 fontw would go
			// negative and every character become its own row.
			int fontw = getWidth()-padding*2;
			float nleth = 0;
			int nstart = 0;
			for( int j = 0; j < nsize; j ++ ) {
				nleth += widths[j];
				//超出了或者是最后一个:
				if( nleth >= fontw || j == nsize-1 ) {
					String str = text[i].substring( nstart, j+1 );
					msgData data = new msgData();
					data.msg = str;
					data.color = color;
					txtList.add( data );
					nstart = j+1;
					nleth = 0;
				}
			}
		}
		setRectTxt();
	}

	private void setRectTxt() {
		int nrow = txtList.size();
		// Padding 5 and font 12 give 22-pixel rows, so 10 rows make a 220-pixel block.
		int fontH = padding*2+nfontSize;
		int fontw = getWidth() - padding*2;
		int rH = fontH * nrow;
		int rW = fontw;
		if( rcTxt.isEmpty() ) {
		}
		boolean bbottom = false;
		if( rcTxt.bottom <= getHeight() ) {
			bbottom = true;
		}
		int nth = rcTxt.top;
		rcTxt.set( 0, 0, rW, rH );
		if( bbottom ) {
			int bh = rH-getHeight();
			if( bh < 0 ) {
				bh = 0;
			}
			rcTxt.offsetTo( 0, -( bh ) );
		} else {
			rcTxt.offsetTo( 0, nth );
		}
		dy = rcTxt.height();
		// When the history panel's block is taller than the view, its bottom is pinned to the
		// view's bottom, so a 150-high view and a 220-high block give a top of -70.
		if( m_flag ) {
			if( rcTxt.height() > getHeight() ) {
				rcTxt.offset( 0, -rcTxt.top-rcTxt.height()+getHeight() );
			} else {
				dy = 0;
				rcTxt.offset( 0, -rcTxt.top-dy );
			}
		} else {
			dy = 0;
			rcTxt.offset( 0, -rcTxt.top-dy );
		}
		UpdateScroll();
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int)event.getX();
		int y = (int)event.getY();
		if( event.getAction() == MotionEvent.ACTION_DOWN )
			onMouseDown( x, y );
		if( event.getAction() == MotionEvent.ACTION_MOVE )
			onMouseMove(x, y);
		if( event.getAction() == MotionEvent.ACTION_UP )
			onMouseUp(x, y );
		return true;
	}
	
	private void onMouseMove( int x, int y ) {
		int nMoveY = y-this.nDwy;
		int h = getHeight();
		if( nMoveY != 0 ) {
			// Drags are clamped so the top never goes above 0 and the bottom never rises above the
			// view's bottom edge: at top -70, a 100-pixel pull down moves only 70.
			if( nMoveY >= 0 ) {
				if( rcTxt.top < 0 ) {
					int nowM = Math.abs(rcTxt.top);
					if( nMoveY > nowM )
						nMoveY = nowM;
				} else {
					nMoveY = 0;
				}
			} else {
				if( rcTxt.bottom > h ) {
					int nowM = Math.abs(rcTxt.bottom) - h;
					if( Math.abs(nMoveY) > nowM )
						nMoveY = -1*(nowM);
				} else {
					nMoveY = 0;
				}
			}
			rcTxt.offset( 0, nMoveY );
			dy = Math.abs(rcTxt.top);
			UpdateScroll();
		}
		invalidate();
		nDwy = y;
	}
	
	private void onMouseUp( int x, int y ) {
		nDwy = 0;
		int ny = y-rcTxt.top;
		int h = padding*2+nfontSize;
		// With top -44, y 30 and 22-pixel rows, the index is (30+44)/22 = 3, used directly as the
		// stock phrase index.
		int index = ny/h;
		//点击是常用用语的时候copy:
		if( !m_flag ) {
			if( index >= 0 && index < ChatDiplayView.m_staticStr.length ) {
				ChatDiplayView.chatGameIn.setText( ChatDiplayView.m_staticStr[index] );
			}
		}
	}
	
	private void onMouseDown( int x, int y ) {
		nDwy = y;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔.
		paint.setTextSize( nfontSize );
		int ny = rcTxt.top;
		int h = padding*2+nfontSize;
		for( msgData it : txtList ) {
			paint.setColor(it.color);
			// Each baseline sits two thirds of the way down its row, 14 of 22.
			canvas.drawText( it.msg, padding, ny+(h*2/3), paint );
			ny += h;
		}
		super.onDraw(canvas);
	}
	
	public void UpdateScroll() {
		if( mainView != null ) {
			// dy is clamped to the range from 0 up to the block height minus chatOutRt's height.
			// The lower bound is applied last, so a block shorter than that area gives 0.
			if( dy >= rcTxt.height()-rectXGame.chatOutRt.height() )
				dy = rcTxt.height()-rectXGame.chatOutRt.height();
			if( dy < 0 )
				dy = 0;
			if( m_flag ) {
				mainView.Layout4Scroll( rcTxt.height(), dy );
			} else {
				mainView.Layout4Scroll2( rcTxt.height(), dy );
			}
			invalidate();
		}
	}
}
