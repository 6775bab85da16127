/*
 * Lazily created singleton that hands start and stop calls on to whichever Feature it is given,
 * keeping no record of running features.
 */
package com.belravel.hue.presentation.feature;

public class FeatureManager {

    private static FeatureManager sFeatureManager;

    private FeatureManager() {
    }

    public static FeatureManager getInstance() {

        if (sFeatureManager == null) {
            sFeatureManager = new FeatureManager();
        }

        return sFeatureManager;
    }

    public void start(Feature feature) {
        feature.start();
    }

    public void stop(Feature feature) {
        feature.stop();
    }
}
