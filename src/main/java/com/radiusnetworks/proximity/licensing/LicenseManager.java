package com.radiusnetworks.proximity.licensing;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * The licence of the proximity library for this app, read from the app's manifest meta-data. A
 * missing key leaves the library unlicensed; no local setting stands in for one.
 */
public class LicenseManager {
    public static final String META_DATA_LICENSE_KEY = "com.radiusnetworks.proximity.LICENSE_KEY";
    private static final String TAG = "LicenseManager";

    @Nullable
    private final String licenseKey;

    public LicenseManager(@NonNull Context context) {
        licenseKey = readLicenseKey(context);
        if (licenseKey == null) {
            Log.w(TAG, "No licence key in the manifest: the library is not licensed");
        }
    }

    @Nullable
    private static String readLicenseKey(@NonNull Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta != null ? meta.getString(META_DATA_LICENSE_KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
