/*
 * Implements PlatformLocationWrapper with every method body empty, so calling any of them has no
 * effect.
 */
package com.torlevel.android.api.location;

public class TorlevelLocationManager implements PlatformLocationWrapper {

    @Override
    public void startLocationScanning() {

    }

    @Override
    public void checkPermissions() {

    }

    @Override
    public void stopLocationScanning() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
