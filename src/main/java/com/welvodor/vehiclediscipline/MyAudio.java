package com.welvodor.vehiclediscipline;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * The application: holds the one MediaPlayer that the lessons share, so that a new sound stops
 * the one before it.
 */
public class MyAudio extends Application {

	private MediaPlayer mediaPlayer;

	/**
	 * Plays the raw sound of the given id; 0 only stops what is playing.
	 */
	public void methodStartingPlayback(int resId) {
		// The current player is released first, so two sounds never overlap.
		StopMyAudio();
		if (resId == 0) {
			return;
		}
		// create returns null when the sound cannot be prepared; then nothing plays.
		mediaPlayer = MediaPlayer.create(this, resId);
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	/**
	 * Plays the raw sounds of the given names one after another; a name without a sound is passed over.
	 */
	public void methodStartingPlayback(Context context, String... names) {
		// Stopping releases the player of a running sequence, so its completion listener never
		// fires and that sequence ends here.
		StopMyAudio();
		PlayInTurn(context, names, 0);
	}

	private void PlayInTurn(final Context context, final String[] names, int index) {
		// Names without a sound, or whose player cannot be made, are skipped. The loop ends once a
		// sound starts, and the rest follow from its completion listener.
		for (; index < names.length; index++) {
			int resId = getRawId(context, names[index]);
			if (resId != 0) {
				mediaPlayer = MediaPlayer.create(this, resId);
				if (mediaPlayer != null) {
					final int next = index + 1;
					mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							// The finished player is released before the next one is made.
							StopMyAudio();
							PlayInTurn(context, names, next);
						}
					});
					mediaPlayer.start();
					return;
				}
			}
		}
	}

	public void PlayMyAudio(Context context, String name) {
		methodStartingPlayback(getRawId(context, name));
	}

	public void StopMyAudio() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Plays the "right" sound for 1 and the "wrong" sound for anything else.
	 */
	public static void PlayRightWrong(Context context, int right) {
		((MyAudio) context.getApplicationContext()).methodStartingPlayback(right == 1 ? R.raw.right : R.raw.wrong);
	}

	public static void PlayByThreadName(Context context, String name, String ans) {
		((MyAudio) context.getApplicationContext()).PlayMyAudio(context, name);
	}

	/**
	 * Tells the handler, from a background thread, whether a network is connected: what 1 if it
	 * is, 0 if not.
	 */
	public void isNetworkAvailable(final Handler handler, final int timeout) {
		new Thread() {
			@Override
			public void run() {
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cm.getActiveNetworkInfo();
				handler.sendEmptyMessage(info != null && info.isConnected() ? 1 : 0);
			}
		}.start();
	}

	/**
	 * getIdentifier gives 0 for an unknown name, so such a name plays nothing.
	 */
	private static int getRawId(Context context, String name) {
		if (name == null || name.length() == 0) {
			return 0;
		}
		return context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}
}
