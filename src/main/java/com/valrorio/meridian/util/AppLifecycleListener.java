package com.valrorio.meridian.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valrorio.meridian.internal.analytics.MeridianAnalytics;

/** Reports the app coming to the foreground and going to the background to analytics. */
public class AppLifecycleListener implements DefaultLifecycleObserver {
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        MeridianAnalytics.event("app_opened", MeridianAnalytics.Type.APPLICATION.getCategoryName());
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        MeridianAnalytics.event("app_backgrounded", MeridianAnalytics.Type.APPLICATION.getCategoryName());
    }
}
