package dkgm.Cloud9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * 聊天界面: the panel sits at the top-left of the frame (the chat rects and points of rectXGame
 * carry no offsets), with the input box, the history or phrase list and its buttons on it.
 */
public class ChatDiplayView extends ViewGroup implements View.OnClickListener {
	/** 常用语 */
	public static String[] m_staticStr = {
		"大家好，一起飞上云端吧！",
		"快点出牌呀，别磨蹭了",
		"这张牌打得真漂亮！",
		"我先跳了，你们慢慢飞",
		"气球要撑不住啦！",
		"别走啊，再来一局",
		"不好意思，刚才掉线了",
		"再见了，下次再玩",
	};
	/** 输入框 */
	public static EditText chatGameIn = null;
	private Cloud9Game gMain = null;
	private Bitmap bgBmp = null;
	private Bitmap scrollBmp = null;
	/** 聊天记录和常用语 */
	private chatView m_hist = null;
	private chatView m_speed = null;
	private _imgBtn sendBtn = null;
	private _imgBtn faceBtn = null;
	private _imgBtn histBtn = null;
	private _imgBtn speedBtn = null;
	private _imgBtn upBtn = null;
	private _imgBtn downBtn = null;
	/** Content height and scroll offset of each list: 0 history, 1 phrases. */
	private int[] m_scrollH = new int[2];
	private int[] m_scrollDy = new int[2];

	public ChatDiplayView( Context context, Cloud9Game _gMain ) {
		super(context);
		gMain = _gMain;
		setWillNotDraw( false );
		bgBmp = gMain.getBitmap( constRes.gameResID.res_chatBg );
		scrollBmp = gMain.getBitmap( constRes.gameResID.res_chatScroll );
		// The lists take their place at once, so a line written before the panel's first layout
		// wraps at the list's width; each phrase stays one row (chatView maps a tapped row to
		// m_staticStr by index).
		m_hist = new chatView( context, this, true );
		m_hist.setFontSize( rectXGame.chatOutFontSize, rectXGame.chatpadding );
		layoutRt( m_hist, rectXGame.chatOutRt );
		addView( m_hist );
		m_speed = new chatView( context, this, false );
		m_speed.setFontSize( rectXGame.chatOutFontSize, rectXGame.chatpadding );
		layoutRt( m_speed, rectXGame.chatOutRt );
		addView( m_speed );
		for( String str : m_staticStr ) {
			m_speed.setText( str );
		}
		chatGameIn = new EditText( context );
		chatGameIn.setSingleLine( true );
		chatGameIn.setTextSize( TypedValue.COMPLEX_UNIT_PX, rectXGame.chatInFontSize );
		chatGameIn.setTextColor( rectXGame.meChatClr );
		chatGameIn.setBackgroundColor( Color.WHITE );
		chatGameIn.setPadding( rectXGame.chatpadding, 0, rectXGame.chatpadding, 0 );
		addView( chatGameIn );
		sendBtn = addBtn( context, gMain.getBitmap( constRes.gameResID.res_chatSendBtn ) );
		faceBtn = addBtn( context, gMain.getBitmap( constRes.gameResID.res_chatFaceBtn ) );
		histBtn = addBtn( context, gMain.getBitmap( constRes.gameResID.res_chatHistBtn ) );
		speedBtn = addBtn( context, gMain.getBitmap( constRes.gameResID.res_chatSpeedBtn ) );
		// res_chatOpBtns holds the up arrow's three frames, then the down arrow's three.
		Bitmap ops = gMain.getBitmap( constRes.gameResID.res_chatOpBtns );
		int nw = ops.getWidth()/2;
		upBtn = addBtn( context, Bitmap.createBitmap( ops, 0, 0, nw, ops.getHeight() ) );
		downBtn = addBtn( context, Bitmap.createBitmap( ops, nw, 0, nw, ops.getHeight() ) );
		showList( true );
	}

	private _imgBtn addBtn( Context context, Bitmap bmp ) {
		_imgBtn btn = new _imgBtn( context, bmp );
		btn.setState(3);
		btn.setOnClickListener(this);
		addView( btn );
		return btn;
	}

	public void show( boolean b ) {
		if( b ) {
			this.setVisibility( View.VISIBLE );
		} else {
			this.setVisibility( View.INVISIBLE );
		}
	}

	/** The button of the list shown stays disabled (its third frame). */
	private void showList( boolean bHist ) {
		m_hist.setVisibility( bHist ? View.VISIBLE : View.INVISIBLE );
		m_speed.setVisibility( bHist ? View.INVISIBLE : View.VISIBLE );
		histBtn.setEnabled( !bHist );
		speedBtn.setEnabled( bHist );
		invalidate();
	}

	private chatView curList() {
		return m_hist.getVisibility() == View.VISIBLE ? m_hist : m_speed;
	}

	public void clear() {
		m_hist.clear();
		chatGameIn.setText( "" );
	}

	/** A line with no speaker is a system line (the game's notices pass cs 1 and empty names). */
	public void showMsgOut( int cs, String whosay, String myNickname, String msg ) {
		if( whosay.length() == 0 ) {
			m_hist.setText( msg, rectXGame.chatClr );
		} else if( whosay.equals( myNickname ) ) {
			m_hist.setText( whosay + ": " + msg, rectXGame.meChatClr );
		} else {
			m_hist.setText( whosay + ": " + msg, rectXGame.otherChatClr );
		}
	}

	public void showMsgOut( String msg, int color ) {
		m_hist.setText( msg, color );
	}

	public void Layout4Scroll( int h, int dy ) {
		m_scrollH[0] = h;
		m_scrollDy[0] = dy;
		invalidate();
	}

	public void Layout4Scroll2( int h, int dy ) {
		m_scrollH[1] = h;
		m_scrollDy[1] = dy;
		invalidate();
	}

	/** Moves the shown list by nstep within the bounds chatView's own drag keeps. */
	private void scroll( int nstep ) {
		chatView v = curList();
		Rect rt = v.rcTxt;
		int n = nstep > 0 ? Math.min( nstep, -rt.top ) : Math.max( nstep, v.getHeight()-rt.bottom );
		if( n*nstep > 0 ) {
			rt.offset( 0, n );
			v.dy = Math.abs( rt.top );
			v.UpdateScroll();
		}
	}

	@Override
	public void onClick( View v ) {
		if( v == sendBtn ) {
			String text = chatGameIn.getText().toString();
			if( text.length() > 0 ) {
				gMain.SendGameChat( text );
				chatGameIn.setText( "" );
			}
		} else if( v == faceBtn ) {
			// The magic-face panel is drawn on the table under this view.
			show( false );
			if( gMain.tTableView != null ) {
				gMain.tTableView.m_magicFaceWnd.ShowView();
			}
		} else if( v == histBtn || v == speedBtn ) {
			showList( v == histBtn );
		} else if( v == upBtn ) {
			scroll( rectXGame.chatStep );
		} else if( v == downBtn ) {
			scroll( -rectXGame.chatStep );
		}
	}

	@Override
	protected void onDraw( Canvas canvas ) {
		canvas.drawBitmap( bgBmp, 0, 0, null );
		// The thumb runs down the right edge of the list while the list is taller than its rect.
		int n = curList() == m_hist ? 0 : 1;
		Rect rt = rectXGame.chatOutRt;
		int range = m_scrollH[n]-rt.height();
		if( range > 0 ) {
			int ny = rt.top+( rt.height()-scrollBmp.getHeight() )*m_scrollDy[n]/range;
			canvas.drawBitmap( scrollBmp, rt.right, ny, null );
		}
		super.onDraw( canvas );
	}

	/** Swallows touches on the panel; touches beside it reach the table and its chat button. */
	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		return event.getX() < bgBmp.getWidth() && event.getY() < bgBmp.getHeight();
	}

	private static void layoutRt( View v, Rect rt ) {
		v.layout( rt.left, rt.top, rt.right, rt.bottom );
	}

	private static void layoutBtn( _imgBtn btn, Point pt ) {
		btn.layout( pt.x, pt.y, pt.x+btn.getBmpWidth(), pt.y+btn.getBmpHeight() );
	}

	@Override
	protected void onLayout( boolean changed, int l, int t, int r, int b ) {
		layoutRt( m_hist, rectXGame.chatOutRt );
		layoutRt( m_speed, rectXGame.chatOutRt );
		layoutRt( chatGameIn, rectXGame.chatInRt );
		layoutRt( upBtn, rectXGame.chatUpRt );
		layoutRt( downBtn, rectXGame.chatDownRt );
		layoutBtn( sendBtn, rectXGame.btnchatSendPt );
		layoutBtn( faceBtn, rectXGame.btnchatFacePt );
		layoutBtn( histBtn, rectXGame.btnchatHistPt );
		layoutBtn( speedBtn, rectXGame.btnchatSpeedPt );
	}
}
