/*
 * Declares the lifecycle calls a platform location implementation provides, plus a callback
 * interface for location changes and enable or disable events.
 */
package com.torlevel.android.api.location;

public interface PlatformLocationWrapper {
    public void startLocationScanning();
    public void checkPermissions();
    public void stopLocationScanning();
    public void onStop();
    public void onDestroy();
    interface PlatformLocationWrapperCallback {
        void onLocationChanged();
        void onLocationDisabled();
        void onLocationEnabled();
    }
}
