/*
 * A bottom menu bar of four image buttons (trust, music, help, exit) laid side by side in equal
 * quarters, with bitmaps taken from the owning Cloud9Game. The bitmaps are fetched again on every
 * visibility change and layout, so the buttons show whatever the game currently returns. showMenu
 * slides the bar up or down over 600 ms, and every click ends by sliding it away. Clicks toggle
 * sound, start autoplay, show help, or either quit or show the exit panel, all through fields of
 * the game.
 */
package dkgm.Cloud9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import zy.gameUtil.AssetsSoundManager;

public class MenuView extends ViewGroup implements View.OnClickListener {
    private Cloud9Game gMain = null;
    private _imgBtn trustBtn = null;
    private _imgBtn exitBtn = null;
    private _imgBtn helpBtn = null;
    private _imgBtn musicBtn = null;

    public MenuView(Context context, Cloud9Game _main) {
        super(context);
        gMain = _main;
        setBackground();
        // Captions are sized to a quarter of rectXGame.sizeMenu's width, matching the quarter slot
        // each button gets in onLayout.
        int nw = rectXGame.sizeMenu.x / 4;
        trustBtn = new _imgBtn(context, gMain.getMenuBitmap(constRes.menuResId.res_trustbtn
                .ordinal()));
        trustBtn.setOnClickListener(this);
        trustBtn.setText("托管", nw);
        trustBtn.setState(3);
        addView(trustBtn);

        exitBtn = new _imgBtn(context, gMain.getMenuBitmap(constRes.menuResId.res_exitbtn
                .ordinal()));
        exitBtn.setOnClickListener(this);
        exitBtn.setState(3);
        exitBtn.setText("退出", nw);
        addView(exitBtn);

        helpBtn = new _imgBtn(context, gMain.getMenuBitmap(constRes.menuResId.res_helpbtn
                .ordinal()));
        helpBtn.setOnClickListener(this);
        helpBtn.setState(3);
        helpBtn.setText("帮助", nw);
        addView(helpBtn);

        musicBtn = new _imgBtn(context, gMain.getMenuBitmap(constRes.menuResId.res_musicbtn
                .ordinal()));
        // The music button also carries the close bitmap as a flag image, which onClick shows
        // while sound is paused.
        musicBtn.setFlagBmp(gMain.getMenuBitmap(constRes.menuResId.res_close.ordinal()));
        musicBtn.setOnClickListener(this);

        musicBtn.setState(3);
        musicBtn.setText("音效", nw);
        addView(musicBtn);

    }

    @SuppressWarnings("deprecation")
    public void setBackground() {
        Bitmap bmp = gMain.getMenuBitmap(constRes.menuResId.res_bg.ordinal());
        BitmapDrawable bd = new BitmapDrawable(bmp);
        this.setBackgroundDrawable(bd);
    }

    @Override
    public void setVisibility(int visibility) {
        // Reloading first means the buttons hold fresh bitmaps whenever the menu is shown or
        // hidden, including the hide at the end of the slide-out animation.
        loadRes();

        super.setVisibility(visibility);
    }

    /**
     * Each button is null-checked, so this can run before all four buttons exist.
     */
    private void loadRes() {
        if (trustBtn != null) {
            trustBtn
                    .setImg(gMain.getMenuBitmap(constRes.menuResId.res_trustbtn.ordinal()));
        }
        if (musicBtn != null) {
            musicBtn
                    .setImg(gMain.getMenuBitmap(constRes.menuResId.res_musicbtn.ordinal()));
            musicBtn.setFlagBmp(gMain
                    .getMenuBitmap(constRes.menuResId.res_close.ordinal()));
        }
        if (helpBtn != null) {
            helpBtn
                    .setImg(gMain.getMenuBitmap(constRes.menuResId.res_helpbtn.ordinal()));
        }
        if (exitBtn != null) {
            exitBtn
                    .setImg(gMain.getMenuBitmap(constRes.menuResId.res_exitbtn.ordinal()));
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Separator lines are drawn at x = nw, 2nw, 3nw and 4nw, from y 5 to the bottom. A width
        // of 480 gives lines at 120, 240, 360 and 480, so the last one lies on the right edge.
        int nw = getWidth() / 4;
        int nh = getHeight();
        int startY = 5;
        int stopY = nh;
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);

        for (int i = 0; i < 4; i++) {
            int startX = i * nw + nw;
            int stopX = i * nw + nw;
            canvas.drawLine(startX, startY, stopX, stopY, paint);

        }

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        loadRes();
        // The quarter width is an integer, so a width of 482 gives nw 120 and leaves 2 pixels
        // unused on the right. Left to right, the slots are trust, music, help and exit.
        int nw = (r - l) / 4;
        int nh = b - t;
        int nx = 0;
        int ny = 0;
        trustBtn.layout(nx, ny, nx + nw, ny + nh);
        nx += nw;
        musicBtn.layout(nx, ny, nx + nw, ny + nh);
        nx += nw;
        helpBtn.layout(nx, ny, nx + nw, ny + nh);
        nx += nw;
        exitBtn.layout(nx, ny, nx + nw, ny + nh);
    }

    public void showMenu(boolean bShow) {

        if (bShow) {
            setVisibility(View.VISIBLE);

            // The slide-in starts one full view height below the laid-out position and ends at 0.
            // setVisibility runs first so the view is visible while it moves.
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f,
                    this.getHeight(), 0.0f);
            animation.setDuration(600);
            this.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
        } else {

            // The slide-out ends one height below. A TranslateAnimation does not move the real
            // layout, so onAnimationEnd must hide the view for it to stay off screen.
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f,
                    0.0f, this.getHeight());
            animation.setDuration(600);
            this.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MenuView.this.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

        if (v == musicBtn) {
            AssetsSoundManager asm = AssetsSoundManager.getInstance();
            // Toggles on the sound manager's paused state. Resuming clears the flag and replays
            // the background music; pausing shows the close flag and stops the music.
            if (asm.Bpaused()) {
                asm.pause(false);
                musicBtn.setShowFlag(false);
                gMain.RePlaySound(constRes.sndId.Sound_BackgroundMusic);
            } else {
                asm.pause(true);
                musicBtn.setShowFlag(true);
                gMain.StopSound(constRes.sndId.Sound_BackgroundMusic);
            }
        }

        if (v == exitBtn) {
            Log.d("coloretto", "coloretto_ exit");
            if (gMain != null) {
                // Quits at once when there is no own info, the user is not a player, or
                // currentStartStatus is set. Otherwise, if an exit view exists, the game container
                // is made current and visible and the exit view is shown. If neither applies, the
                // menu is only hidden.
                if (gMain.GetMyInfo() == null || !gMain.GetMyInfo().IsPlayer()|| gMain.currentStartStatus) {
                    gMain.PostQuit();
                } else if (gMain.m_exitView != null) {
                    gMain.setContainerView(gMain.gameCnView);
                    gMain.gameCnView.setVisibility(View.VISIBLE);
                    gMain.m_exitView.show(true);
                }
            }
        }

        if (v == trustBtn) {
            if (gMain != null && gMain.tTableView != null) {
                // The trust button is disabled as soon as autoplay is requested; EnableTrust turns
                // it back on from outside.
                trustBtn.setEnabled(false);
                gMain.tTableView.OnAutoPlay();
            }
        }
        if (v == helpBtn) {
            if (gMain != null && gMain.player[0] != null) {
                if (gMain.chatDisplay != null) {
                    // The chat display is hidden first, then player[0] is cast to selfView, so
                    // player[0] must be a selfView here.
                    gMain.chatDisplay.show(false);
                }
                ((selfView) gMain.player[0]).ShowHelp();
            }

        }
        // Runs after every click, including one on no button, so the menu always slides away.
        this.showMenu(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps taps on the bar and its gaps from reaching the views beneath
        // it.
        return true;
    }

    public void EnableTrust(boolean bEnable) {
        trustBtn.setEnabled(bEnable);
    }

    public void ChangeTrustCaption(boolean bStatus) {
        // The caption width is computed as in the constructor, so switching captions keeps the
        // same width.
        int nw = rectXGame.sizeMenu.x / 4;
        if (bStatus) {
            trustBtn.setText("取消托管", nw);
        } else {
            trustBtn.setText("托管", nw);
        }
    }
}
