/*
 * Quit-confirmation overlay made of a grey backdrop, a centred dialog image, and OK and cancel
 * image buttons; it stays hidden until show(true). OK hides the help on player 0's view, hides the
 * overlay and asks the game to quit, while cancel only hides the overlay. onLayout positions the
 * children on every pass, and the overlay consumes touches so they don't fall through to the game
 * beneath.
 */
package dkgm.Cloud9;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** 确定要退出的界面 */
public class exitView extends ViewGroup {
	private Cloud9Game gMain = null;
	private ImageView bg = null;
	private Bitmap bgBmp = null;
	private ImageView bgGray = null;
	private Bitmap bgGrayBmp = null;
	private _imgBtn exitOkBtn = null;
	private _imgBtn exitCancleBtn = null;

	public exitView( Context context, Cloud9Game _gMain ) {
		super(context);
		gMain = _gMain;
		show( false );
		if( bgGray == null )
			bgGray = new ImageView(context);
		bgGrayBmp = LoadResManager.getBitmap( constRes.gameResID.res_exitGray.ordinal() );
		bgGray.setImageBitmap(bgGrayBmp);
		// Children are added backdrop first, then dialog, then buttons, so each one draws over
		// those added before it.
		this.addView(bgGray);
		if( bg == null )
			bg = new ImageView(context);
		bgBmp = LoadResManager.getBitmap( constRes.gameResID.res_exitBg.ordinal() );
		bg.setImageBitmap(bgBmp);
		this.addView(bg);
		if( exitOkBtn == null ) {
			exitOkBtn = new _imgBtn( context, LoadResManager.getBitmap( constRes.gameResID.res_exitOk.ordinal() ) );
		}
		// Both buttons use three-frame strips: normal, pressed and disabled.
		exitOkBtn.setState(3);
        exitOkBtn.setOnClickListener(
        		new OnClickListener() {
        			@Override
        			public void onClick(View v) {
                    	//关闭退出界面:
        				if( gMain.player[0] != null ) {
        					((selfView) gMain.player[0]).HideHelp();
        				}
                        show( false );
        				//退出游戏:
        				gMain.PostQuit();
        			}
        		}
        		);
        this.addView(exitOkBtn);
		if( exitCancleBtn == null ) {
			exitCancleBtn = new _imgBtn( context, LoadResManager.getBitmap( constRes.gameResID.res_exitCancel.ordinal() ) );
		}
		exitCancleBtn.setState(3);
        exitCancleBtn.setOnClickListener(
        		new OnClickListener() {
        			@Override
        			public void onClick(View v) {
                    	//关闭退出界面:
                        show( false );
        			}
        		}
        		);
        this.addView(exitCancleBtn);
	}
	
	public void show( Boolean b ) {
		if( b ) {
			this.setVisibility( View.VISIBLE );
		} else {
			this.setVisibility( View.INVISIBLE );
		}	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Consumes every touch the group receives, so views behind the dialog don't react to it.
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The dialog is centred in the group's bounds: a group 800 wide and a 400-pixel dialog
		// give a left of 200.
		int childLeft = (r-l-bgBmp.getWidth())/2;
		int childTop = (b-t-bgBmp.getHeight())/2;
		int childright = childLeft + bgBmp.getWidth();
		int childbottom = childTop + bgBmp.getHeight();
		// The backdrop is laid out at its bitmap's own size from the corner, not stretched to fill
		// the group.
		bgGray.layout( 0, 0, bgGrayBmp.getWidth(), bgGrayBmp.getHeight() );
		bg.layout( childLeft, childTop, childright, childbottom );
		// Button offsets are relative to the dialog's corner, and each button is sized to one
		// frame of its strip.
		int nx = childLeft+rectXGame.exitOkPt.x, ny = childTop+rectXGame.exitOkPt.y;
		exitOkBtn.layout( nx, ny, nx+exitOkBtn.getBmpWidth(), 
        		ny+exitOkBtn.getBmpHeight() );
		// Re-enabling the button on every layout resets it to frame 0 with black text.
		exitOkBtn.setEnabled(true);
		nx = childLeft+rectXGame.exitCancelPt.x;
		ny = childTop+rectXGame.exitCancelPt.y;
		exitCancleBtn.layout( nx, ny, nx+exitCancleBtn.getBmpWidth(), 
        		ny+exitCancleBtn.getBmpHeight() );
		exitCancleBtn.setEnabled(true);
	}
}
