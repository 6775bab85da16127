/*
 * Callback the rotation task calls on the UI thread with its success flag.
 */
package com.torlevel.android.api;

public interface PhotoPickerRotateImageTaskDelegate {
    void onRotationProcessingCompleted(boolean success);
}
