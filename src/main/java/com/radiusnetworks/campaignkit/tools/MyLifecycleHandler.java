/*
 * Decides whether the app is in the foreground by counting activity resumes and pauses in static
 * counters that all instances share; the other callbacks do nothing. For example, if one activity
 * is resumed and paused and another is then resumed, resumed is 2 and paused 1, so
 * isApplicationInForeground returns true.
 */
package com.radiusnetworks.campaignkit.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's resumed and paused activities; the app is in the foreground while more have
 * been resumed than paused.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private static int resumed;
    private static int paused;

    public static boolean isApplicationInForeground() {
        return resumed > paused;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
