/*
 * Tracks whether recognition is running with a single flag. Starting sets it once, repeated starts
 * are ignored, and stopping clears it. The activity is held through a WeakReference, so this
 * object does not keep it alive.
 */
package com.torlevel.android.api.audiorecognition;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class AudioRecognition {
	private static final int RECORD_AUDIO_REQUEST_CODE = 1;

	private final WeakReference<Activity> context;
	private AudioRecognitionListener listener;
	private boolean isStarted;

	public AudioRecognition (Activity context) {
		this.context = new WeakReference<>(context);
		this.isStarted = false;
	}

	public void startRecognition () {
		if (isStarted) {
			return;
		}

		startAcrCloudRecording();
	}

	public void stopRecognition () {
		if (!isStarted) {
			return;
		}

		isStarted = false;
	}

	public void setAudioRecognitionListener (AudioRecognitionListener listener) {
		this.listener = listener;
	}

	/**
	 * This repeats the guard in startRecognition, so a second call leaves the flag set and does
	 * nothing else.
	 */
	private void startAcrCloudRecording () {
		if (isStarted) {
			return;
		}

		isStarted = true;
	}

}
