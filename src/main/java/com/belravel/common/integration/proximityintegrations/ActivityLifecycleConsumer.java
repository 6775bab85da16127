/*
 * These are callbacks an integration implements to follow an activity through its lifecycle, and
 * each is passed the activity itself. They mirror Activity's own callbacks, including saved state,
 * results of started activities and new intents.
 */
package com.belravel.common.integration.proximityintegrations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** An integration that follows the app's activities through their lifecycle. */
public interface ActivityLifecycleConsumer {
    void onCreate(Bundle savedInstanceState, Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);
}
