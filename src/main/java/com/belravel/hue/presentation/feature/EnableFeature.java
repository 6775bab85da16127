/*
 * Switches every reachable light on the selected bridge on or off and sets its color. The color
 * comes from a fixed RGB triple that is converted to the xy coordinates for that light's model.
 * Both start and stop read the bridge's cached light list, so a bridge must already be selected in
 * the SDK before either is called.
 */
package com.belravel.hue.presentation.feature;

import com.philips.lighting.hue.sdk.PHHueSDK;
import com.philips.lighting.hue.sdk.utilities.PHUtilities;
import com.philips.lighting.model.PHLight;
import com.philips.lighting.model.PHLightState;

import java.util.List;

public class EnableFeature implements Feature {

    private PHHueSDK mPHHueSDK;

    public EnableFeature() {
        mPHHueSDK = PHHueSDK.getInstance();
    }

    @Override
    public void start() {
        // The reachable check uses the last cached state, so a light marked unreachable at the
        // last cache update is skipped even if it has come back since.
        List<PHLight> lights = mPHHueSDK.getSelectedBridge().getResourceCache().getAllLights();
        for (PHLight phLight : lights) {
            if (phLight.getLastKnownLightState().isReachable()) {
                turnOn(phLight);
            }
        }
    }

    @Override
    public void stop() {
        List<PHLight> lights = mPHHueSDK.getSelectedBridge().getResourceCache().getAllLights();
        for (PHLight phLight : lights) {
            if (phLight.getLastKnownLightState().isReachable()) {
                turnOff(phLight);
            }
        }
    }

    private void turnOn(PHLight phLight) {
        // Turns the light on and sets the color
        float[] xy = PHUtilities.calculateXYFromRGB(0, 51, 153, phLight.getModelNumber());
        PHLightState newState = new PHLightState();
        // The conversion returns x at index 0 and y at index 1.
        newState.setX(xy[0]);
        newState.setY(xy[1]);
        newState.setOn(true);
        mPHHueSDK.getSelectedBridge().updateLightState(phLight, newState);
    }

    private void turnOff(PHLight phLight) {
        // Turns the light off with a color
        float[] xy = PHUtilities.calculateXYFromRGB(0, 51, 153, phLight.getModelNumber());
        PHLightState newState = new PHLightState();
        // The off request carries the same xy color together with on=false in a single update.
        newState.setX(xy[0]);
        newState.setY(xy[1]);
        newState.setOn(false);
        mPHHueSDK.getSelectedBridge().updateLightState(phLight, newState);
    }
}
