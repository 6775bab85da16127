/*
 * Makes each reachable light alternate between two fixed colors, switching every mInterval
 * milliseconds with no fade. start turns each light on and posts one Switcher per light to a
 * main-looper Handler, keeping it in mRunnableList. Each Switcher flips its own flag, sends the
 * matching xy color and reposts itself. stop cancels the pending run of every recorded Switcher.
 */
package com.belravel.hue.presentation.feature;

import android.os.Handler;
import android.os.Looper;

import com.philips.lighting.hue.sdk.PHHueSDK;
import com.philips.lighting.hue.sdk.utilities.PHUtilities;
import com.philips.lighting.model.PHLight;
import com.philips.lighting.model.PHLightState;

import java.util.ArrayList;
import java.util.List;

public class TwoColorFlash implements Feature {

    private final int mInterval;
    private PHHueSDK mPHHueSDK;
    private Handler mHandler;
    private List<Runnable> mRunnableList;

    public TwoColorFlash(int i) {
        mRunnableList = new ArrayList<>();
        mPHHueSDK = PHHueSDK.getInstance();
        mHandler = new Handler(Looper.getMainLooper());
        mInterval = i;
    }

    @Override
    public void start() {
        List<PHLight> lights = mPHHueSDK.getSelectedBridge().getResourceCache().getAllLights();
        for (PHLight phLight : lights) {
            try {
                // Brief pause between lights.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the pause is only printed, and the loop goes on to the next
                // light.
                e.printStackTrace();
            }
            if (phLight.getLastKnownLightState().isReachable()) {
                switchColors(phLight);
            }
        }
    }

    @Override
    public void stop() {
        for (Runnable runnable : mRunnableList) {
            mHandler.removeCallbacks(runnable);
        }
    }

    private void switchColors(PHLight phLight) {
        PHLightState newState = new PHLightState();
        // The on state is sent once, before the Switcher starts; after that the Switcher only
        // changes color.
        newState.setOn(true);
        mPHHueSDK.getSelectedBridge().updateLightState(phLight, newState);
        Switcher switcher = new Switcher(phLight);
        mRunnableList.add(switcher);
        // Kicks off the color switching runnables. Submits each on to the Android Message Queue.
        mHandler.post(switcher);
    }

    private class Switcher implements Runnable {
        private PHLight mPHLight;
        /**
         * Starts false, so the first run sends the 255, 204, 51 color and each later run
         * alternates with the other one.
         */
        private boolean mSwitch;

        private Switcher(PHLight phLight) {
            mPHLight = phLight;
        }

        @Override
        public void run() {

            // Selects RGB color based on the mSwitch flag.
            float[] rgb;
            if (mSwitch) {
                rgb = PHUtilities.calculateXYFromRGB(0, 51, 153, mPHLight.getModelNumber());
            } else {
                rgb = PHUtilities.calculateXYFromRGB(255, 204, 51, mPHLight.getModelNumber());
            }

            // Switches it again
            mSwitch = !mSwitch;

            PHLightState newState = new PHLightState();
            newState.setX(rgb[0]);
            newState.setY(rgb[1]);
            // A transition time of 0 makes each color change immediate rather than faded.
            newState.setTransitionTime(0);
            mPHHueSDK.getSelectedBridge().updateLightState(mPHLight, newState);
            // The same instance is reposted so that stop can remove it by reference.
            mHandler.postDelayed(this, mInterval);
        }
    }
}
