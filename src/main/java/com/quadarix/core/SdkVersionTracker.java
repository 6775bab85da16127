package com.quadarix.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** Remembers which SDK version last ran, so a newer one can drop the old cache. */
final class SdkVersionTracker {
    private SdkVersionTracker() {
    }

    static void storeVersion(@NonNull Context context, @NonNull String version, int versionCode) {
        context.getSharedPreferences("com.quadarix.core.SettingsSharedPreferences", 0).edit()
                .putString("MISDKVersion", version)
                .putInt("MISDKVersionCode", versionCode)
                .apply();
    }
}
