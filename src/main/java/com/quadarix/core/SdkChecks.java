package com.quadarix.core;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.quadarix.core.errors.QuadaRixException;

/**
 * Restricted to the library group. These checks throw only in developer mode.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SdkChecks {

    interface InitCallback {
        void onNotInitialized();
    }
    /**
     * Checks a condition involving method parameters; in developer mode a false condition throws.
     */
    static boolean checkArgument(boolean condition, Object errorMessage) {
        // Outside developer mode a false condition is returned and never thrown, so callers must
        // check the result.
        if(MPDebugLog.isDeveloperMode() && !condition) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return condition;
    }

    /*
     * Ensures that QuadaRix has been initialized. In developer mode an exception will be thrown
     * if this is not satisfied.
     */
    static boolean ensureInitialized() {
        // Requires both an instance and a started SDK. If either is missing, the SDK counts as not
        // initialized.
        if (QuadaRix.instance == null || !QuadaRix.isStarted()) {
            if (MPDebugLog.isDeveloperMode()) {
                throw new QuadaRixException(MPDebugLog.sGeneralTag + " -  QuadaRix SDK hasn't been initialized");
            } else {
                return false;
            }
        }
        return true;
    }

    /*
     * Ensure that we run on either the Location Service thread or the Render thread.
     * (Or that we are not in Developers Mode)
     */
    static void checkLocationOrRenderThread() {
        // Passes on either SDK thread. Outside developer mode this check never throws.
        if (MPDebugLog.isDeveloperMode() && !TaskExecutor.isOnLocationServiceThread() && !TaskExecutor.isOnRenderThread()) {
            throw new IllegalStateException("Not on the SDK " + "Location " + "Service or render thread: " + "Thread Name: " + Thread.currentThread().getName() + ", isMain: " + (Looper.myLooper() == Looper.getMainLooper()));
        }
    }
    /*
     * Ensure that we run on the Main UI thread.
     * (Or that we are not in Developers Mode)
     */
    static void checkMainThread() {
        if (MPDebugLog.isDeveloperMode() && !TaskExecutor.isOnMainThread()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }

    static boolean isSdkReady() {
        return QuadaRix.instance != null && !QuadaRix.hasSyncFailed();
    }

    // Notifies the callback and returns false if QuadaRix has not been initialized
    static boolean requireInitialized(@NonNull InitCallback callback) {
        // Unlike ensureInitialized, this notifies the callback and never throws, whatever the
        // developer mode.
        if (QuadaRix.instance == null || !QuadaRix.isStarted()) {
            callback.onNotInitialized();
            return false;
        }
        return true;
    }

    // Fails (throwing in developer mode) only when there is no instance and QuadaRix is not started
    static boolean checkInitializedFor(@NonNull String description) throws QuadaRixException {
        if (QuadaRix.instance == null && !QuadaRix.isStarted()) {
            if (MPDebugLog.isDeveloperMode()) {
                // The description is placed straight after the general tag, and no separator is
                // added here.
                throw new QuadaRixException(
                    MPDebugLog.sGeneralTag +
                    description);
            } else {
                return false;
            }
        }
        return true;
    }
}
