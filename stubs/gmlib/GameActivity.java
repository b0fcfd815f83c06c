// Stand-in for the game hall (gmlib): the launcher activity that hosts a game. It creates the game
// for the screen's pixel size, runs the loading phase (the loading screen animates on the main
// thread while preLoadResource runs on a worker thread), then the frame loop on the main Looper, and
// hands touches, keys and pauses to the game. The local player's name, seat and whether they only
// watch are the launching Intent's extras "name", "seat" and "onlooker".
package gmlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import game.GameDef.CGameUser;
import game.Logic.InterfaceHandler;

public abstract class GameActivity extends Activity {
	private static final long FRAME_MS = 50;

	public int mViewSetWidth;
	public int mViewSetHeight;
	private GameInterface game = null;
	private FrameLayout root;
	private GameView gameView;
	private ImageView loadBack;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private volatile boolean loading = true;
	private boolean quit = false;

	protected abstract boolean onPreCreate();

	protected abstract GameInterface onCreateGame(IGame iGame, int nScreenWidth, int nScreenHeight,
			ISelect select, ViewGroup[] grop);

	protected abstract void onChanageIGame(IGame igame);

	protected abstract InterfaceHandler onCreateService();

	protected void SetFrameResource(Class<?> drawable, Class<?> string, Class<?> layout, Class<?> attr) {
	}

	protected void SetFrameSize(int n, int width, int height) {
		mViewSetWidth = width;
		mViewSetHeight = height;
	}

	/** The game this activity hosts. */
	public GameInterface GetGame() {
		return game;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onPreCreate();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		game = onCreateGame(null, dm.widthPixels, dm.heightPixels, null, null);
		game.act = this;
		game.me = new CGameUser(1000, java.util.Objects.requireNonNullElse(getIntent().getStringExtra("name"), "Player"),
				getIntent().getIntExtra("seat", 0), 6, !getIntent().getBooleanExtra("onlooker", false));
		onCreateService();
		root = new FrameLayout(this);
		gameView = new GameView(this);
		root.addView(gameView);
		loadBack = new ImageView(this);
		loadBack.setScaleType(ImageView.ScaleType.FIT_XY);
		root.addView(loadBack);
		setContentView(root);
		game.onLoadUpdateBack(loadBack);
		if (!game.onInitPreLoad()) {
			return;
		}
		root.removeView(loadBack);
		new Thread(new Runnable() {
			public void run() {
				game.preLoadResource();
				handler.post(new Runnable() {
					public void run() {
						startPlay();
					}
				});
			}
		}).start();
		handler.post(frame);
	}

	private void startPlay() {
		if (quit) {
			return;
		}
		game.onInitPlay();
		loading = false;
		game.seatMe();
		redraw();
	}

	private final Runnable frame = new Runnable() {
		public void run() {
			if (quit) {
				return;
			}
			long now = System.currentTimeMillis();
			if (loading) {
				if (game.onPreLoadPlay(now)) {
					redraw();
				}
			} else {
				game.onPlay(now);
			}
			handler.postDelayed(this, FRAME_MS);
		}
	};

	/** Whether the game is past its loading phase. */
	public boolean IsPlaying() {
		return !loading && !quit;
	}

	void redraw() {
		gameView.postInvalidate();
	}

	void showOverlay(View view) {
		if (view.getParent() == null) {
			root.addView(view);
		}
	}

	void quit() {
		if (quit) {
			return;
		}
		quit = true;
		handler.removeCallbacks(frame);
		if (!loading) {
			game.onReleasePlay();
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!quit && !loading && game.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!quit && !loading) {
			game.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		if (!quit) {
			game.onDestroy();
		}
		super.onDestroy();
	}

	private class GameView extends View {
		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (quit) {
				return;
			}
			Rect rc = new Rect(0, 0, getWidth(), getHeight());
			if (loading) {
				game.onPreLoadDrawBackScreen(canvas, rc);
				game.onPreLoadDraw(canvas);
			} else {
				game.onDrawBackScreen(canvas, rc);
				game.onDraw(canvas);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			return !quit && !loading && game.onTouchEvent(event);
		}
	}
}
