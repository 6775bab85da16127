/*
 * Forwards PhotoPicker's local broadcasts to native callbacks on a NativeWrapper that it holds
 * only weakly. A selection passes the PNG bytes from the PHOTO_DATA extra. Cancellation maps to
 * the cancel callback, and failure or any unrecognised action maps to the failure callback.
 */
package com.torlevel.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Notifies the native code of photo selection, cancellation, and/or other failures.
 * The class communicates with a weak linked reference of the NativeWrapper
 */
class PhotoPickerBroadcastReceiver extends BroadcastReceiver {
    private final WeakReference<NativeWrapper> nativeWrapper;

    PhotoPickerBroadcastReceiver(final NativeWrapper nativeWrapper) {
        this.nativeWrapper = new WeakReference<>(nativeWrapper);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case PhotoPicker.PHOTO_SELECTED:
                // The byte array is the PNG that PhotoPicker encoded from the cropped image.
                final byte[] pngData = intent.getExtras().getByteArray(PhotoPicker.PHOTO_DATA);
                nativeWrapper.get().nativeOnPhotoSelected(pngData);
                break;
            case PhotoPicker.PHOTO_CANCELLED:
                nativeWrapper.get().nativeOnCancelled();
                break;
            case PhotoPicker.PHOTO_FAILURE:
                nativeWrapper.get().nativeOnFailure();
                break;
            default:
                nativeWrapper.get().nativeOnFailure();
                break;
        }
    }
}
