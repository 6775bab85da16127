/*
 * Turns a YC URL into the Intent that opens the Hue bridge connection screen. Before building it,
 * the app and device names given at construction are written into the shared Hue SDK instance.
 */
package com.belravel.hue;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.util.YCUrl;

public class HueIntegrationResolver extends IntegrationYCUrlResolver {

    private static final String YC_URL_NAME = "PHILIPS_HUE";

    private final String mAppName;
    private final String mDeviceName;

    public HueIntegrationResolver(String appName, String deviceName) {
        mAppName = appName;
        mDeviceName = deviceName;
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        return HueManager.getInstance()
                .setWhiteList(mAppName, mDeviceName)
                .buildIntent(context);
    }

    @Override
    public String[] getFeatures() {
        // A one-element array holding the only feature this resolver reports.
        return new String[] { YC_URL_NAME };
    }
}
