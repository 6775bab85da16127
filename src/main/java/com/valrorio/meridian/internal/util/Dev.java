package com.valrorio.meridian.internal.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

/** Facts about the device. */
public final class Dev {
    private Dev() {
    }

    /** The device's Android id, which analytics report the user under. */
    @SuppressLint("HardwareIds")
    @NonNull
    public static String getDeviceId(@NonNull Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
