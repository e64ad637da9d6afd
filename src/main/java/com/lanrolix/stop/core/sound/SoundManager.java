/*
 * Plays the app's sound effects and triggers vibration, each gated by an on/off flag kept in
 * persistent storage under "sound_enabled" and "vibrate_enabled". The constructor publishes itself
 * as the static instance, receives its storage through injection and reads both flags; the setters
 * save and then re-read, keeping the cached flags in step with storage. One-shot sounds each get
 * their own MediaPlayer that releases itself on completion, while the looping sound is held in a
 * field until stopLoop releases it.
 */
package com.lanrolix.stop.core.sound;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.R;

import java.io.IOException;

import javax.inject.Inject;

public class SoundManager {

	@Inject
	IPersistenceMethod mPersitence;

	private final Application mApplication;
	/**
	 * Holds only the looping player; one-shot players are locals and are never stored here.
	 */
	private MediaPlayer mPlayer;
	private boolean mSoundEnabled;
	private boolean mVibrateEnabled;

	public SoundManager(Application application) {
		mApplication = application;
		mInstance = this;
		// Must run before the two loads below, which read through mPersitence.
		Injector.mComponent.inject(this);
		EventBus.getInstance().register(this);
		loadSoundStatus();
		loadVibrateStatus();
	}

	private void loadSoundStatus() {
		mSoundEnabled = mPersitence.loadBoolean("sound_enabled");
	}

	public void setSoundStatus(boolean enabled) {
		mPersitence.saveBoolean("sound_enabled", enabled);
		loadSoundStatus();
	}

	public boolean isSoundEnabled() {
		return mSoundEnabled;
	}

	private void loadVibrateStatus() {
		mVibrateEnabled = mPersitence.loadBoolean("vibrate_enabled");
	}

	public void setVibrateStatus(boolean enabled) {
		mPersitence.saveBoolean("vibrate_enabled", enabled);
		loadVibrateStatus();
	}

	public boolean isVibrateEnabled() {
		return mVibrateEnabled;
	}

	public static SoundManager getInstance() {
		return mInstance;
	}

	/**
	 * Holds the most recently constructed manager; getInstance returns null before any
	 * construction.
	 */
	public static SoundManager mInstance;

	private void playDefaultStopSound(Handler handler) {
		play(R.raw.stop_default, handler);
	}

	/**
	 * The start sound and the loop begin together, each on its own player.
	 */
	public void startSlotAudio() {
		play(R.raw.slot_start, null);
		playInLoop(R.raw.slot_row_loop);
	}

	public void stopSlotAudio() {
		stopLoop();
		play(R.raw.mechanical_click, null);
	}

	/**
	 * Prepares synchronously before starting; on an IOException the player is released and the
	 * handler gets no completion message.
	 */
	private void play(String path, final Handler handler) {
		if (!mSoundEnabled) {
			return;
		}

		MediaPlayer mPlayer = new MediaPlayer();
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mPlayer.setDataSource(mApplication.getApplicationContext(), Uri.parse(path));
			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (handler != null) {
						handler.sendEmptyMessage(0);
					}
					mp.release();
				}
			});
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
			mPlayer.release();
		}

	}

	/**
	 * When sound is off the method returns before any player exists, so a given handler never gets
	 * its completion message.
	 */
	public void play(int id, final Handler handler) {
		if (!mSoundEnabled) {
			return;
		}

		MediaPlayer mPlayer = MediaPlayer.create(mApplication.getApplicationContext(), id);
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (handler != null) {
					// The handler receives an empty message with what set to 0 once playback ends,
					// before the player is released.
					handler.sendEmptyMessage(0);
				}
				mp.release();
			}
		});
		mPlayer.start();
	}

	public void playInLoop(int id) {
		if (!mSoundEnabled) {
			return;
		}
		mPlayer = MediaPlayer.create(mApplication.getApplicationContext(), id);
		mPlayer.setLooping(true);
		mPlayer.start();
	}

	/**
	 * Does nothing when no loop is playing; clearing the field lets a later playInLoop start
	 * afresh.
	 */
	public void stopLoop() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	public void playButtonClick() {
		play(R.raw.button, null);
	}

	public void playBackClick() {
		play(R.raw.back, null);
	}

	/**
	 * The duration is in milliseconds, as Vibrator.vibrate takes it; the check reads the cached
	 * flag, not storage.
	 */
	public void vibrate(long duration) {
		if (mVibrateEnabled) {
			((Vibrator) mApplication.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(duration);
		}
	}
}
