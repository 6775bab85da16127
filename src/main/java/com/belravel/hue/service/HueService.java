/*
 * Service that, when started with a mode number, connects to the saved Hue bridge and plays the
 * light effect for that mode if its setting is on. onStartCommand reads the mode and both
 * settings. connectToBridge then registers the SDK listener and does one of three things: it
 * connects, acts at once if already connected, or opens the connection screen when no bridge is
 * saved. After a connection, onBridgeConnected saves the bridge address and username and calls
 * handleIntent, which picks the effect and ends the service with stopSelf. onDestroy unregisters
 * the listener and disables heartbeats.
 */
package com.belravel.hue.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.philips.lighting.hue.sdk.PHAccessPoint;
import com.philips.lighting.hue.sdk.PHHueSDK;
import com.philips.lighting.hue.sdk.PHSDKListener;
import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;
import com.belravel.hue.R;
import com.belravel.hue.presentation.connection.ConnectionActivity;
import com.belravel.hue.presentation.connection.PushLinkActivity;
import com.belravel.hue.presentation.feature.EnableFeature;
import com.belravel.hue.presentation.feature.Feature;
import com.belravel.hue.presentation.feature.FeatureManager;
import com.belravel.hue.presentation.feature.TwoColorFlash;
import com.belravel.hue.util.logging.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HueService extends Service {

    private static final String TAG = HueService.class.getSimpleName();
    /**
     * Intent extra key that carries the mode; buildIntent writes it and onStartCommand reads it
     * with a default of 0.
     */
    private static final String MODE_EXTRA = "com_belravel_hue_mode_extra";
    private PHHueSDK mPHHueSDK;
    /**
     * Mode from the latest start command. handleIntent reads it later, which may be from an SDK
     * callback after a connection completes.
     */
    private int mMode;
    private Feature mEnableFeature;
    private Feature mTwoColorFlashFeature;
    /**
     * SDK callbacks, registered in connectToBridge and removed in onDestroy.
     */
    private PHSDKListener mPHSDKListener = new PHSDKListener() {

        @Override
        public void onCacheUpdated(List<Integer> list, PHBridge phBridge) {
            Logger.d(TAG, "onCacheUpdated() called with: list = [" + list + "], phBridge = [" + phBridge + "]");
        }

        @Override
        public void onBridgeConnected(PHBridge phBridge, String s) {
            Logger.d(TAG, "onBridgeConnected() called with: phBridge = [" + phBridge + "], s = [" + s + "]");
            // The bridge is selected first because the features read their lights through
            // getSelectedBridge.
            mPHHueSDK.setSelectedBridge(phBridge);
            mPHHueSDK.enableHeartbeat(phBridge, 10000L);
            // Records the connection time in the SDK's last-heartbeat map, keyed by the bridge IP.
            mPHHueSDK.getLastHeartbeat().put(phBridge.getResourceCache().getBridgeConfiguration().getIpAddress(), System.currentTimeMillis());
            // Storing the IP and the second argument as username lets the next connectToBridge
            // skip setup and connect directly.
            getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name), MODE_PRIVATE).edit()
                    .putString(getString(R.string.com_belravel_hue_preferences_ip_address),
                            phBridge.getResourceCache().getBridgeConfiguration().getIpAddress())
                    .putString(getString(R.string.com_belravel_hue_preferences_username), s)
                    .apply();
            // The effect runs only here, once the bridge is connected and selected.
            handleIntent();
        }

        @Override
        public void onAuthenticationRequired(PHAccessPoint phAccessPoint) {
            Logger.d(TAG, "onAuthenticationRequired() called with: phAccessPoint = [" + phAccessPoint + "]");
            // Pushlink authentication is started in the SDK and the PushLinkActivity is shown; the
            // service takes no further step in this callback.
            mPHHueSDK.startPushlinkAuthentication(phAccessPoint);
            Intent i = PushLinkActivity.buildIntent(HueService.this);
            startActivity(i);
        }

        @Override
        public void onAccessPointsFound(List<PHAccessPoint> list) {
            Logger.d(TAG, "onAccessPointsFound() called with: list = [" + list + "]");
        }

        @Override
        public void onError(int i, String s) {
            Logger.e(TAG, "onError() called with: i = [" + i + "], s = [" + s + "]");
            // Here are the errors being handled.
            switch (i) {
                // Each error is only logged; this callback neither retries nor stops the service.
                case 1:
                    Logger.e(TAG, "onError: AUTHENTICATION_FAILED");
                    break;
                case 22:
                    Logger.e(TAG, "onError: NO_CONNECTION");
                    break;
                case 46:
                    Logger.e(TAG, "onError: BRIDGE_NOT_RESPONDING");
                    // falls through
                case 1157:
                    Logger.e(TAG, "onError: BRIDGE_NOT_FOUND");
                    break;
                case 1158:
                    Logger.e(TAG, "onError: PUSHLINK_AUTHENTICATION_FAILED");
                    break;
                default:
                    Logger.e(TAG, "onError: ");
                    break;
            }
        }

        @Override
        public void onConnectionResumed(PHBridge phBridge) {
            Logger.d(TAG, "onConnectionResumed() called with: phBridge = [" + phBridge + "]");
            // Refreshes this bridge's heartbeat time, then removes any disconnected access point
            // whose IP matches this bridge.
            mPHHueSDK.getLastHeartbeat().put(phBridge.getResourceCache().getBridgeConfiguration().getIpAddress(), System.currentTimeMillis());
            for (int i = 0; i < mPHHueSDK.getDisconnectedAccessPoint().size(); i++) {
                if (mPHHueSDK.getDisconnectedAccessPoint().get(i).getIpAddress().equals(phBridge.getResourceCache().getBridgeConfiguration().getIpAddress())) {
                    mPHHueSDK.getDisconnectedAccessPoint().remove(i);
                }
            }
        }

        @Override
        public void onConnectionLost(PHAccessPoint phAccessPoint) {
            Logger.d(TAG, "onConnectionLost() called with: phAccessPoint = [" + phAccessPoint + "]");
            // The contains check keeps each lost access point in the list at most once.
            if (!mPHHueSDK.getDisconnectedAccessPoint().contains(phAccessPoint)) {
                mPHHueSDK.getDisconnectedAccessPoint().add(phAccessPoint);
            }
        }

        @Override
        public void onParsingErrors(List<PHHueParsingError> list) {
            // Each parsing error is logged on its own line; nothing else reacts to them.
            for (PHHueParsingError parsingError : list) {
                Logger.e(TAG, "onParsingErrors: " + parsingError);
            }
        }
    };

    /**
     * Features are created once per service instance; TwoColorFlash gets 100 as its switch delay
     * in milliseconds.
     */
    public HueService() {
        mPHHueSDK = PHHueSDK.getInstance();
        mEnableFeature = new EnableFeature();
        mTwoColorFlashFeature = new TwoColorFlash(100);
    }

    /**
     * The int is stored as the mode extra; handleIntent only acts on the values it checks.
     */
    public static Intent buildIntent(Context context, int i) {
        Intent intent = new Intent(context, HueService.class);
        intent.putExtra(MODE_EXTRA, i);
        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so it offers no binding interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Call to get the mode
        if (intent == null) {
            // A null intent carries no mode, so the service ends and asks not to be recreated.
            stopSelf();
            return START_NOT_STICKY;
        }
        mMode = intent.getIntExtra(MODE_EXTRA, 0);
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name), MODE_PRIVATE);
        boolean enable = sharedPreferences.getBoolean(getString(R.string.com_belravel_hue_preferences_game_start), false);
        boolean flash = sharedPreferences.getBoolean(getString(R.string.com_belravel_hue_preferences_game_end_win), false);
        // With both settings off there is nothing to play, so the service ends without contacting
        // the bridge.
        if (!enable && !flash) {
            stopSelf();
        } else {
            connectToBridge();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void connectToBridge() {
        // The listener is registered before connecting so the connection callbacks reach it.
        mPHHueSDK.getNotificationManager().registerSDKListener(mPHSDKListener);
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name), MODE_PRIVATE);
        String username = sharedPreferences.getString(getString(R.string.com_belravel_hue_preferences_username), null);
        String ipAddress = sharedPreferences.getString(getString(R.string.com_belravel_hue_preferences_ip_address), null);
        // Both saved values are required; if either is missing, the connection screen opens
        // instead.
        if (username != null && ipAddress != null) {
            PHAccessPoint phAccessPoint = new PHAccessPoint();
            phAccessPoint.setIpAddress(ipAddress);
            phAccessPoint.setUsername(username);
            // An access point that is already connected produces no new connect callback, so the
            // effect runs directly.
            if (!mPHHueSDK.isAccessPointConnected(phAccessPoint)) {
                mPHHueSDK.connect(phAccessPoint);
            } else {
                handleIntent();
            }
        } else {
            launchConnectionActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPHSDKListener != null) {
            mPHHueSDK.getNotificationManager().unregisterSDKListener(mPHSDKListener);
        }
        // Stops the heartbeat enabled in onBridgeConnected.
        mPHHueSDK.disableAllHeartbeat();
    }

    private void launchConnectionActivity() {
        Intent intent = ConnectionActivity.buildIntent(this);
        // NEW_TASK is needed to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The service ends, and the connection screen takes over pairing.
        stopSelf();
    }

    private void handleIntent() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name), MODE_PRIVATE);
        boolean enable = sharedPreferences.getBoolean(getString(R.string.com_belravel_hue_preferences_game_start), false);
        boolean flash = sharedPreferences.getBoolean(getString(R.string.com_belravel_hue_preferences_game_end_win), false);

        // Mode 100 runs EnableFeature and stops at once. Mode 633 flashes for 5 seconds. Any other
        // mode, or a setting that is off, runs nothing and stops the service.
        if (enable && mMode == 100) {
            // EnableFeature.start schedules nothing, so the service can stop straight after it
            // returns.
            FeatureManager.getInstance().start(mEnableFeature);
            stopSelf();
        } else if (flash && mMode == 633) {
            // Stopping EnableFeature first turns every reachable light off; TwoColorFlash then
            // turns each one back on before it starts switching colors.
            FeatureManager.getInstance().stop(mEnableFeature);
            FeatureManager.getInstance().start(mTwoColorFlashFeature);
            // The delayed run fires on the main looper after 5000 ms, cancels every pending
            // Switcher run, then ends the service; the lights keep the last color sent.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    FeatureManager.getInstance().stop(mTwoColorFlashFeature);
                    stopSelf();
                }
            }, TimeUnit.SECONDS.toMillis(5));
        } else {
            stopSelf();
        }
    }
}
