/*
 * Gives every Hue screen access to the SDK singleton and a helper that writes the screen's
 * description text.
 */
package com.belravel.hue.presentation.base;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.philips.lighting.hue.sdk.PHHueSDK;
import com.belravel.hue.R;

public class BaseActivity extends AppCompatActivity {

    private PHHueSDK mPHHueSDK;

    public BaseActivity() {
        mPHHueSDK = PHHueSDK.getInstance();
    }

    public PHHueSDK getPHHueSDK() {
        return mPHHueSDK;
    }

    /**
     * Needs a layout containing description_hue to be set already, so call it after
     * setContentView.
     */
    protected void setDescriptionText(String description) {
        ((TextView) findViewById(R.id.description_hue)).setText(description);
    }
}
