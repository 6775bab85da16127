/*
 * Wraps the Hue SDK singleton in one lazily created manager that is the entry point to the Hue
 * screens and service. It names the app and device to the SDK, builds or starts the connection
 * screen's Intent, and starts HueService with a mode. setWhiteList returns the manager so a caller
 * can chain buildIntent after it, as the resolver does.
 */
package com.belravel.hue;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.philips.lighting.hue.sdk.PHHueSDK;
import com.belravel.hue.presentation.connection.ConnectionActivity;
import com.belravel.hue.service.HueService;

public class HueManager {

    public static final String HUE_TAG_START_GAME = "HUE_START_GAME";
    public static final String HUE_TAG_END_GAME = "HUE_END_GAME";

    public static final String HUE_YC_TYPE = "HUE";

    public static final int MODE_GAME_START = 100;
    public static final int MODE_GAME_END = 633;

    private PHHueSDK mPHHueSDK;

    private static HueManager sHueManager = null;

    private HueManager() {
        mPHHueSDK = PHHueSDK.getInstance();
    }

    public static HueManager getInstance() {
        // Created on the first call and reused by every later call, since the static field is
        // never reset.
        if (sHueManager == null) {
            sHueManager = new HueManager();
        }

        return sHueManager;
    }

    HueManager setWhiteList(String appName, String deviceName) {
        mPHHueSDK.setDeviceName(deviceName);
        mPHHueSDK.setAppName(appName);
        return this;
    }

    Intent buildIntent(Context context) {
        return ConnectionActivity.buildIntent(context);
    }

    public void connect(@NonNull Context context) {
        context.startActivity(ConnectionActivity.buildIntent(context));
    }

    public void messagesIntercepted(Context context, int mode) {
        onMessagesIntercepted(context, mode);
    }

    /**
     * The mode is passed unchanged inside the service Intent.
     */
    private void onMessagesIntercepted(Context context, int mode) {
        context.startService(HueService.buildIntent(context, mode));
    }
}
