/*
 * Listens for application configuration changes and, for each non-null one, has the environment
 * helper update its density; low-memory and trim callbacks do nothing.
 */
package com.quadarix.core;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * Receives application configuration changes and forwards them to the environment helper.
 */
class ConfigChangeListener implements ComponentCallbacks2 {

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        MPDebugLog.LogI( "QuadaRix", "EXTERNAL EVENT - onApplicationConfigurationChanged: " + newConfig );

        // Every change is logged first, even a null one.
        if( newConfig != null ) {
            QuadaRix.getInstance().environmentHelper.updateDensity();
        }
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}
