package com.valrorio.meridian.triggers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrorio.meridian.editor.EditorKey;

/**
 * Receives the SDK's trigger broadcasts (a beacon or region trigger fired) and hands each one,
 * with the trigger's name, to {@link #onReceive(Context, Intent, String)}. The static getters
 * read the trigger's details from the broadcast.
 */
public abstract class TriggersBroadcastReceiver extends BroadcastReceiver {
    public static final String EXTRA_TRIGGER_NAME = "meridian.trigger_name";
    public static final String EXTRA_APP_KEY = "meridian.app_key";
    public static final String EXTRA_RSSI = "meridian.rssi";
    public static final String EXTRA_MAJOR = "meridian.major";
    public static final String EXTRA_MINOR = "meridian.minor";
    public static final String EXTRA_X = "meridian.x";
    public static final String EXTRA_Y = "meridian.y";
    public static final String EXTRA_MAP_ID = "meridian.map_id";
    public static final String EXTRA_MAC_ADDRESS = "meridian.mac_address";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String triggerName = intent.getStringExtra(EXTRA_TRIGGER_NAME);
        if (triggerName == null) return;
        onReceive(context, intent, triggerName);
    }

    /** A trigger fired; the intent carries its details. */
    protected abstract void onReceive(@NonNull Context context, @NonNull Intent intent, @NonNull String triggerName);

    /** The key of the app the trigger belongs to, or null when the broadcast names none. */
    @Nullable
    public static EditorKey getAppKey(@NonNull Intent intent) {
        String id = intent.getStringExtra(EXTRA_APP_KEY);
        return id != null ? EditorKey.forApp(id) : null;
    }

    public static int getRSSI(@NonNull Intent intent) {
        return intent.getIntExtra(EXTRA_RSSI, 0);
    }

    public static int getMajor(@NonNull Intent intent) {
        return intent.getIntExtra(EXTRA_MAJOR, 0);
    }

    public static int getMinor(@NonNull Intent intent) {
        return intent.getIntExtra(EXTRA_MINOR, 0);
    }

    public static float getX(@NonNull Intent intent) {
        return intent.getFloatExtra(EXTRA_X, 0f);
    }

    public static float getY(@NonNull Intent intent) {
        return intent.getFloatExtra(EXTRA_Y, 0f);
    }

    @NonNull
    public static String getMapId(@NonNull Intent intent) {
        String id = intent.getStringExtra(EXTRA_MAP_ID);
        return id != null ? id : "";
    }

    @NonNull
    public static String getMacAddress(@NonNull Intent intent) {
        String mac = intent.getStringExtra(EXTRA_MAC_ADDRESS);
        return mac != null ? mac : "";
    }
}
