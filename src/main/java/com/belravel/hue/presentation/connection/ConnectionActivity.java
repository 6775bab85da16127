/*
 * Finds and connects to a Hue bridge. On create it registers an SDK listener and then either
 * searches the network or, when a bridge IP and username were saved earlier, reconnects to that
 * bridge directly. Search results fill the list, and tapping one drops any current bridge and
 * connects to the tapped one. If the bridge asks for authentication, PushLinkActivity is shown
 * while this screen's listener stays registered; a successful connection saves the IP and
 * username, then replaces this screen with SettingsActivity. The listener also tracks lost and
 * resumed bridges in the SDK's disconnected list and last-heartbeat map.
 */
package com.belravel.hue.presentation.connection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.philips.lighting.hue.sdk.PHAccessPoint;
import com.philips.lighting.hue.sdk.PHBridgeSearchManager;
import com.philips.lighting.hue.sdk.PHSDKListener;
import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;
import com.belravel.hue.R;
import com.belravel.hue.presentation.base.BaseActivity;
import com.belravel.hue.presentation.settings.SettingsActivity;
import com.belravel.hue.util.logging.Logger;

import java.util.List;

public class ConnectionActivity extends BaseActivity {

    private final static String TAG = "ConnectionActivity";

    private RecyclerView mRecyclerView;
    private AccessPointAdapter mAccessPointAdapter;
    private ProgressBar mProgressBar;

    /**
     * Listener that intercepts the messages given by the Hue Bridge
     */
    private PHSDKListener mPHSDKListener = new PHSDKListener() {
        @Override
        public void onCacheUpdated(List<Integer> i, PHBridge phBridge) {
            Logger.d(TAG, "onCacheUpdated() called with: list = [" + i +"]" +", phBridge = [" + phBridge +  "]");
        }

        @Override
        public void onBridgeConnected(PHBridge phBridge, String s) {
            Logger.d(TAG, "onBridgeConnected() called with: phBridge = ["
                    + phBridge + "]" + ", s = [" + s + "]");
            // Make this bridge the SDK's selected one, which the item click handler later
            // disconnects before connecting elsewhere. Then poll it with a 10000L heartbeat
            // interval and record it as heard from now.
            getPHHueSDK().setSelectedBridge(phBridge);
            getPHHueSDK().enableHeartbeat(phBridge, 10000L);
            getPHHueSDK().getLastHeartbeat().put(phBridge.getResourceCache().getBridgeConfiguration().getIpAddress(),
                    System.currentTimeMillis());
            // Saving the IP and the username s lets onCreate skip the search and reconnect
            // directly next time; apply writes the values in the background.
            getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name), MODE_PRIVATE).edit()
                    .putString(getString(R.string.com_belravel_hue_preferences_ip_address),
                            phBridge.getResourceCache().getBridgeConfiguration().getIpAddress())
                    .putString(getString(R.string.com_belravel_hue_preferences_username), s)
                    .apply();
            startSettingsActivity();
        }

        @Override
        public void onAuthenticationRequired(PHAccessPoint phAccessPoint) {
            Logger.d(TAG, "onAuthenticationRequired() called with: phAccessPoint = [" + phAccessPoint + "]");
            // The SDK starts waiting for the bridge's link button while PushLinkActivity shows the
            // countdown. This listener stays registered, so its onBridgeConnected handles the
            // success.
            getPHHueSDK().startPushlinkAuthentication(phAccessPoint);
            startActivity(PushLinkActivity.buildIntent(ConnectionActivity.this));
        }

        @Override
        public void onAccessPointsFound(List<PHAccessPoint> phAccessPointsList) {
            Logger.d(TAG, "onAccessPointsFound() called with: list = [" + phAccessPointsList + "]");
            // A null or empty result changes nothing, so the progress bar stays up.
            if (phAccessPointsList != null && phAccessPointsList.size() > 0) {
                final List<PHAccessPoint> accessPoints = phAccessPointsList;
                // Views, and the list the adapter reads, may only be changed on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The SDK's found list is refilled in place, and the adapter then takes a
                        // copy of it.
                        getPHHueSDK().getAccessPointsFound().clear();
                        getPHHueSDK().getAccessPointsFound().addAll(accessPoints);
                        mAccessPointAdapter.setAccessPointList(getPHHueSDK().getAccessPointsFound());
                        mProgressBar.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        @Override
        public void onError(int i, String s) {
            Logger.e(TAG, "onError() called with: i = [" + i + "]" + ", s = [" + s + "]");
            // Each code handled below shows a message matching its log line. Only code 46 also
            // starts a new bridge search, and unknown codes are only logged.
            switch (i) {
                case 22:
                    Logger.e(TAG, "onError: NO_CONNECTION");
                    Snackbar.make(findViewById(R.id.container), "No connection!",
                            Snackbar.LENGTH_LONG).show();
                    break;
                case 1:
                    Logger.e(TAG, "onError: AUTHENTICATION_FAILED");
                    Snackbar.make(findViewById(R.id.container), "Authentication failed!",
                            Snackbar.LENGTH_LONG).show();
                    break;
                case 46:
                    Logger.e(TAG, "onError: BRIDGE_NOT_RESPONDING");
                    Snackbar.make(findViewById(R.id.container), "Bridge not responding!",
                            Snackbar.LENGTH_LONG).show();
                    doBridgeSearch();
                    break;
                case 1157:
                    Logger.e(TAG, "onError: BRIDGE_NOT_FOUND");
                    Snackbar.make(findViewById(R.id.container), "Bridge not found!",
                            Snackbar.LENGTH_LONG).show();
                    break;
                case 1158:
                    Logger.e(TAG, "onError: PUSHLINK_AUTHENTICATION_FAILED");
                    Snackbar.make(findViewById(R.id.container), "Pushlink authentication failed!",
                            Snackbar.LENGTH_LONG).show();
                    break;
                default:
                    Logger.e(TAG, "onError: ");
                    break;
            }
        }

        @Override
        public void onConnectionResumed(PHBridge phBridge) {
            Logger.d(TAG, "onConnectionResumed() called with: phBridge = [" + phBridge + "]");
            // Skips the bookkeeping once this screen is finishing, for example after
            // startSettingsActivity.
            if (isFinishing()) {
                return;
            }
            getPHHueSDK().getLastHeartbeat().put(phBridge.getResourceCache().getBridgeConfiguration().getIpAddress(),
                    System.currentTimeMillis());
            // Removes every disconnected entry that has the resumed bridge's IP. The size is read
            // again on each pass, and i-- revisits the slot the next entry shifts into. For
            // example, with [A, A, B] and A matching, i=0 removes A to give [A, B]; i returns to 0
            // and removes again, leaving [B].
            for (int i = 0; i < getPHHueSDK().getDisconnectedAccessPoint().size(); i++) {
                if (getPHHueSDK().getDisconnectedAccessPoint().get(i).getIpAddress()
                        .equals(phBridge.getResourceCache().getBridgeConfiguration().getIpAddress())) {
                    getPHHueSDK().getDisconnectedAccessPoint().remove(i);
                    i--;
                }
            }
        }

        @Override
        public void onConnectionLost(PHAccessPoint phAccessPoint) {
            Logger.d(TAG, "onConnectionLost() called with: phAccessPoint = [" + phAccessPoint + "]");
            // The contains check keeps one entry per access point, so repeated losses don't pile
            // up.
            if (!getPHHueSDK().getDisconnectedAccessPoint().contains(phAccessPoint)) {
                getPHHueSDK().getDisconnectedAccessPoint().add(phAccessPoint);
            }
        }

        @Override
        public void onParsingErrors(List<PHHueParsingError> list) {
            for (PHHueParsingError parsingError : list) {
                Logger.e(TAG, "onParsingErrors: " + parsingError);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        setDescriptionText(getString(R.string.com_belravel_hue_connection_description));
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mProgressBar.setVisibility(View.VISIBLE);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_access_point);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // At first the adapter reads the SDK's found list itself, so it starts with any bridges
        // the SDK already holds.
        mAccessPointAdapter = new AccessPointAdapter(getPHHueSDK().getAccessPointsFound());
        mAccessPointAdapter.setOnItemClickListener(new AccessPointAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PHAccessPoint accessPoint) {
                PHBridge bridge = getPHHueSDK().getSelectedBridge();
                // A selected bridge with a configured IP has its heartbeat stopped and is
                // disconnected before the tapped bridge is connected.
                if (bridge != null) {
                    if (bridge.getResourceCache().getBridgeConfiguration().getIpAddress() != null) {
                        getPHHueSDK().disableHeartbeat(bridge);
                        getPHHueSDK().disconnect(bridge);
                    }
                }
                getPHHueSDK().connect(accessPoint);
            }
        });
        mRecyclerView.setAdapter(mAccessPointAdapter);
        // Registered before any search or connect below, so their callbacks reach this listener;
        // it stays registered until onDestroy.
        getPHHueSDK().getNotificationManager().registerSDKListener(mPHSDKListener);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name), MODE_PRIVATE);
        String ipAddress = sharedPreferences.getString(getString(R.string.com_belravel_hue_preferences_ip_address), null);
        String username = sharedPreferences.getString(getString(R.string.com_belravel_hue_preferences_username), null);

        // Reconnecting needs both saved values, so missing either one falls back to a network
        // search.
        if (ipAddress == null || username == null) {
            doBridgeSearch();
        } else {
            PHAccessPoint accessPoint = new PHAccessPoint();
            accessPoint.setIpAddress(ipAddress);
            accessPoint.setUsername(username);
            // If the saved bridge is already connected, go straight to settings and close this
            // screen.
            if (!getPHHueSDK().isAccessPointConnected(accessPoint)) {
                getPHHueSDK().connect(accessPoint);
            } else {
                startActivity(SettingsActivity.buildIntent(this));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPHSDKListener != null) {
            getPHHueSDK().getNotificationManager().unregisterSDKListener(mPHSDKListener);
        }
        // Heartbeats for all bridges stop when this screen is destroyed.
        getPHHueSDK().disableAllHeartbeat();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.about) {
            // Returning true marks the about item as handled, so it is not passed to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void doBridgeSearch() {
        // service type 1 is the bridge search manager
        PHBridgeSearchManager sm = (PHBridgeSearchManager) getPHHueSDK()
                .getSDKService((byte) 1);
        // Results of the search arrive in onAccessPointsFound.
        sm.search(true, true);
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, ConnectionActivity.class);
    }

    private void startSettingsActivity() {
        // finish removes this screen, so going back from settings does not return here.
        startActivity(SettingsActivity.buildIntent(ConnectionActivity.this));
        finish();
    }
}
