/*
 * Collects the platform, OS release, device model, app package name and SDK version when the
 * session object is built. It records the session's start and end as epoch milliseconds when begin
 * and end are called. Gson writes every field under its serialized name.
 */
package com.quadarix.core;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/** The device and the time span of a logging session, sent with each {@link LogPackage}. */
class DeviceSession {
    @SerializedName("platform")
    private final String platform = "Android";
    @SerializedName("osVersion")
    private final String osVersion = Build.VERSION.RELEASE;
    @SerializedName("model")
    private final String model = Build.MODEL;
    @SerializedName("appId")
    private final String appId;
    @SerializedName("sdkVersion")
    private final String sdkVersion = MPSDKVersion.getSDKVersion();
    /**
     * Both times stay 0 until begin or end runs, so a session serialized before end() carries a
     * sessionEnd of 0.
     */
    @SerializedName("sessionStart")
    private long sessionStart;
    @SerializedName("sessionEnd")
    private long sessionEnd;

    DeviceSession(@NonNull Context context) {
        appId = context.getPackageName();
    }

    void begin() {
        sessionStart = System.currentTimeMillis();
    }

    void end() {
        sessionEnd = System.currentTimeMillis();
    }
}
