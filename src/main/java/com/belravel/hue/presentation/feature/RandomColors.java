/*
 * Gives each reachable light a random hue over and over, using one self-rescheduling Runnable per
 * light on a main-looper Handler. start posts a Randomizer for each light and records it in
 * mRunnableList. Each run sends a new hue and posts itself again after mInterval milliseconds.
 * stop removes the pending callbacks of every recorded Runnable, which ends each cycle.
 */
package com.belravel.hue.presentation.feature;

import android.os.Handler;
import android.os.Looper;

import com.philips.lighting.hue.sdk.PHHueSDK;
import com.philips.lighting.model.PHLight;
import com.philips.lighting.model.PHLightState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomColors implements Feature {

    private final int mInterval;
    private List<Runnable> mRunnableList;
    private PHHueSDK mPHHueSDK;
    private Handler mHandler;

    public RandomColors(int i) {
        mRunnableList = new ArrayList<>();
        mPHHueSDK = PHHueSDK.getInstance();
        // The main looper means every Randomizer run happens on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mInterval = i;
    }

    @Override
    public void start() {
        List<PHLight> lights = mPHHueSDK.getSelectedBridge().getResourceCache().getAllLights();
        for (PHLight phLight : lights) {
            if (phLight.getLastKnownLightState().isReachable()) {
                randomize(phLight);
            }
        }

    }

    @Override
    public void stop() {
        for (Runnable runnable : mRunnableList) {
            mHandler.removeCallbacks(runnable);
        }
    }

    private void randomize(PHLight phLight) {
        Randomizer randomizer = new Randomizer(phLight);
        mRunnableList.add(randomizer);
        // This method kicks off the Randomizer for each lightbulb.
        mHandler.post(randomizer);
    }

    private class Randomizer implements Runnable {

        private PHLight mPHLight;

        private Randomizer(PHLight phLight) {
            mPHLight = phLight;
        }

        @Override
        public void run() {
            // Randomizes the lights color
            PHLightState newState = new PHLightState();
            // The hue is drawn from 0 to 24999 inclusive, and a new Random is created on each run.
            int colour = new Random().nextInt(25000);
            newState.setHue(colour);
            mPHHueSDK.getSelectedBridge().updateLightState(mPHLight, newState);
            // The same instance is reposted, which is what lets stop find and cancel it with
            // removeCallbacks.
            mHandler.postDelayed(this, mInterval);

        }
    }
}
