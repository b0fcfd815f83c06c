// Stand-in for the game hall's utility library (zy.gameUtil): plays sounds from the assets.
package zy.gameUtil;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * One player per asset path: a new sound on a path ends the one before. While paused (muted)
 * nothing starts and the players that run are paused.
 */
public class AssetsSoundManager {
	private static AssetsSoundManager instance = null;
	private final Map<String, MediaPlayer> players = new HashMap<String, MediaPlayer>();
	private boolean bPaused = false;

	public static synchronized AssetsSoundManager getInstance() {
		if (instance == null)
			instance = new AssetsSoundManager();
		return instance;
	}

	/**
	 * Plays the sound once at volume (0..100). Volume 1 is how the game stops a sound: it ends the
	 * sound on that path instead.
	 */
	public void playSound(String path, int volume, Context ctx) {
		if (volume == 1)
			stop(path);
		else
			start(path, false, volume, ctx);
	}

	/**
	 * Plays the sound at full volume, looping when bLoop.
	 */
	public void playSound(String path, boolean bLoop, Context ctx) {
		start(path, bLoop, 100, ctx);
	}

	public void pause(boolean b) {
		bPaused = b;
		for (MediaPlayer mp : players.values()) {
			if (b)
				mp.pause();
			else
				mp.start();
		}
	}

	public boolean Bpaused() {
		return bPaused;
	}

	public void stopSoundAll() {
		for (MediaPlayer mp : players.values())
			mp.release();
		players.clear();
	}

	private void start(String path, boolean bLoop, int volume, Context ctx) {
		stop(path);
		if (bPaused)
			return;
		MediaPlayer mp = new MediaPlayer();
		try {
			try (AssetFileDescriptor fd = ctx.getAssets().openFd(path)) {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
			mp.setLooping(bLoop);
			mp.setVolume(volume / 100f, volume / 100f);
			mp.setOnCompletionListener(p -> {
				if (players.remove(path, p))
					p.release();
			});
			mp.prepare();
			mp.start();
			players.put(path, mp);
		} catch (Exception e) {
			// a missing or unplayable sound stays silent
			mp.release();
		}
	}

	private void stop(String path) {
		MediaPlayer mp = players.remove(path);
		if (mp != null)
			mp.release();
	}
}
