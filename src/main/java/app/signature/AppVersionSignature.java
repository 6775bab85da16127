/*
 * Produces one signature per package name, built from the installed app's versionCode, so it
 * changes whenever the version code changes. getSignature() checks a static map and builds an
 * ObjectKey through createSignature() on a miss. It then stores the key with putIfAbsent, so
 * concurrent first callers share one key.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
    private static final String TAG = "AppVersionSignature";
    /**
     * Static and never cleared, so each package name keeps its first stored key for the life of
     * the process.
     */
    private static final ConcurrentMap<String, q2.b> cache = new ConcurrentHashMap<>();

    private AppVersionSignature() {
    }

    @Nullable
    private static PackageInfo lookupPackageInfo(@NonNull Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), /*flags=*/ 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
        }
        return packageInfo;
    }

    @NonNull
    private static String getVersionString(@Nullable PackageInfo packageInfo) {
        // If the lookup failed, a random UUID string is used instead. That key stays fixed while
        // cached but will not match any key from an earlier run. Example: versionCode 42 yields
        // "42".
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    /**
     * @return 返回给定context的签名
     */
    @NonNull
    public static q2.b getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        q2.b result = cache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // Another thread may have stored a key after the get() above; returning that key keeps
            // all callers on one instance.
            q2.b toCache = cache.putIfAbsent(packageName, result);
            if (toCache != null) {
                result = toCache;
            }
        }
        return result;
    }

    @NonNull
    private static q2.b createSignature(@NonNull Context context) {
        PackageInfo packageInfo = lookupPackageInfo(context);
        String versionString = getVersionString(packageInfo);
        return new ObjectKey(versionString);
    }

}
