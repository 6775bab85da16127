/*
 * Receives a recognition result string and the outcome of microphone access.
 */
package com.torlevel.android.api.audiorecognition;

public interface AudioRecognitionListener {
	void onAudioRecognized(String audioRecognitionResult);
	void onMicrophoneAccessGranted();
	void onMicrophoneAccessDenied();
}
