package com.quadarix.livedata;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Live updates of the indoor map (occupancy, availability) for an API key; paused while the app
 * is not in a ready state.
 */
public final class LiveDataManager {
    private static LiveDataManager instance;

    private final Context context;
    private final String apiKey;
    private boolean active;

    private LiveDataManager(@NonNull Context context, @NonNull String apiKey) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
    }

    public static synchronized void initialize(@NonNull Context context, @NonNull String apiKey) {
        instance = new LiveDataManager(context, apiKey);
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    @NonNull
    public static synchronized LiveDataManager getInstance() {
        if (instance == null) throw new IllegalStateException("LiveDataManager.initialize must be called first");
        return instance;
    }

    /** Resumes the live updates when the SDK is ready, pauses them otherwise. */
    public synchronized void onApplicationStateChanged(boolean ready) {
        active = ready;
    }

    public synchronized boolean isActive() {
        return active;
    }

    @Nullable
    public String getApiKey() {
        return apiKey;
    }
}
