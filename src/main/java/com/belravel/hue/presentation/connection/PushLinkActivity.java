/*
 * Shows a countdown while the Hue bridge waits for its link button to be pressed. The SDK listener
 * is registered only between onResume and onPause. Each "button not pressed" error moves the
 * progress bar and seconds text down, an authentication failure shows a message, and a resumed
 * connection closes the screen. onBridgeConnected here only logs; saving the connection is left to
 * ConnectionActivity's listener.
 */
package com.belravel.hue.presentation.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.philips.lighting.hue.sdk.PHAccessPoint;
import com.philips.lighting.hue.sdk.PHSDKListener;
import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;
import com.belravel.hue.R;
import com.belravel.hue.presentation.base.BaseActivity;

import java.util.List;

public class PushLinkActivity extends BaseActivity {

    private static final String TAG = "PushLinkActivity";

    private static final int MAX_TIME = 30;
    private ProgressBar mProgressBar;
    /**
     * Progress value, starting at 100 and lowered by 3 per tick; the seconds shown are 0.3 times
     * this value.
     */
    private int mProgressStatus = 100;
    private TextView mTextView;

    /**
     * Listener used to get the messages from the bridge HUE for example the number of seconds
     * that we have for authenticate and if the authenticate was failed
     */
    private PHSDKListener mPHSDKListener = new PHSDKListener() {
        @Override
        public void onCacheUpdated(List<Integer> list, PHBridge phBridge) {
            Log.d(TAG, "onCacheUpdated() called with: list = [" + list + "], phBridge = [" + phBridge + "]");
        }

        @Override
        public void onBridgeConnected(PHBridge phBridge, String s) {
            Log.d(TAG, "onBridgeConnected() called with: phBridge = [" + phBridge + "], s = [" + s + "]");
        }

        @Override
        public void onAuthenticationRequired(PHAccessPoint phAccessPoint) {
            Log.d(TAG, "onAuthenticationRequired() called with: phAccessPoint = [" + phAccessPoint + "]");
        }

        @Override
        public void onAccessPointsFound(List<PHAccessPoint> list) {
            Log.d(TAG, "onAccessPointsFound() called with: list = [" + list + "]");
        }

        @Override
        public void onError(int i, String s) {
            Log.e(TAG, "onError() called with: i = [" + i + "], s = [" + s + "]");
            switch (i) {
                // Code 101, logged as button not pressed, arrives again and again while the bridge
                // waits, and each one takes 3 off the progress. For example, 100 becomes 97, and
                // the text then reads (int)(0.3 × 97) = 29 seconds.
                case 101:
                    Log.d(TAG, "onError: PUSHLINK_BUTTON_NOT_PRESSED");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // calculateProgress changes mProgressStatus, so it must run before the
                            // text is built from that value.
                            mProgressBar.setProgress(calculateProgress());
                            mTextView.setText(((int) (0.3f * mProgressStatus)) + " seconds ...");
                        }
                    });
                    break;
                case 1158:
                    Log.d(TAG, "onError: PUSHLINK_AUTHENTICATION_FAILED");
                    // The bar is reset to 0 and a message asks the user to try again.
                    // mProgressStatus is left as it was, so the next 101 tick continues from the
                    // old value.
                    mProgressBar.setProgress(0);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Snackbar.make(findViewById(R.id.container), "Authentication failed! Try again.",
                                    Snackbar.LENGTH_LONG).show();
                        }
                    });
                    break;
            }
        }

        @Override
        public void onConnectionResumed(PHBridge phBridge) {
            Log.d(TAG, "onConnectionResumed() called with: phBridge = [" + phBridge + "]");
            // A resumed connection ends the wait and closes this screen, returning to the screen
            // beneath it.
            finish();
        }

        @Override
        public void onConnectionLost(PHAccessPoint phAccessPoint) {
            Log.d(TAG, "onConnectionLost() called with: phAccessPoint = [" + phAccessPoint + "]");
        }

        @Override
        public void onParsingErrors(List<PHHueParsingError> list) {
            Log.d(TAG, "onParsingErrors() called with: list = [" + list + "]");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_link);
        setDescriptionText(getString(R.string.com_belravel_hue_push_link_description));
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mProgressBar.setProgress(mProgressStatus);
        mTextView = (TextView) findViewById(R.id.timer_text_view);
        // Same formula as the countdown ticks: 0.3 × 100 gives 30 seconds at the start.
        mTextView.setText(((int) (0.3f * mProgressStatus)) + " seconds ...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events reach this screen only while it is in the foreground.
        getPHHueSDK().getNotificationManager().registerSDKListener(mPHSDKListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPHSDKListener != null) {
            getPHHueSDK().getNotificationManager().unregisterSDKListener(mPHSDKListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPHSDKListener != null) {
            getPHHueSDK().getNotificationManager().unregisterSDKListener(mPHSDKListener);
        }
    }

    private int calculateProgress() {
        // Each call lowers the shared status by 3 and returns the new value, so the first call
        // gives 97 and the tenth gives 70.
        mProgressStatus = mProgressStatus - 3;
        return mProgressStatus;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, PushLinkActivity.class);
    }
}
