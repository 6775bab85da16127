/*
 * Screen with two switches that save the user's choices to the app's private SharedPreferences
 * file. One switch is stored under the game_start key and the other under the game_end_win key.
 * HueService reads these same keys to decide whether to act at all and which effect to play. Each
 * switch shows its saved value and writes every change back as it happens.
 */
package com.belravel.hue.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.belravel.hue.R;
import com.belravel.hue.presentation.base.BaseActivity;

public class SettingsActivity extends BaseActivity {

    private static final String TAG = SettingsActivity.class.getSimpleName();

    /**
     * Build the intent to launch the activity.
     *
     * @param context, the context making the request
     *
     * @return the intent with which the activity should be launched
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setDescriptionText(getString(R.string.com_belravel_hue_settings_description));
        final Switch enableSwitch = (Switch) findViewById(R.id.switch_enable);
        final Switch flashSwitch = (Switch) findViewById(R.id.switch_flash);

        // Both values default to false when nothing has been saved, so on first launch both
        // switches show off.
        boolean isEnableChecked = getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name),
                MODE_PRIVATE).getBoolean(getString(R.string.com_belravel_hue_preferences_game_start), false);
        boolean isFlashChecked = getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name),
                MODE_PRIVATE).getBoolean(getString(R.string.com_belravel_hue_preferences_game_end_win), false);

        // The saved state is applied before the listeners are attached, so restoring it does not
        // trigger a write back.
        enableSwitch.setChecked(isEnableChecked);
        flashSwitch.setChecked(isFlashChecked);

        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean newState) {
                // apply writes asynchronously; the key must match the one HueService reads to
                // allow the mode that runs EnableFeature.
                getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name), MODE_PRIVATE).edit()
                        .putBoolean(getString(R.string.com_belravel_hue_preferences_game_start), newState).apply();

            }
        });

        flashSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same file and write pattern, this time for the setting HueService checks before
                // running the flash effect.
                getSharedPreferences(getString(R.string.com_belravel_hue_preferences_name), MODE_PRIVATE).edit()
                        .putBoolean(getString(R.string.com_belravel_hue_preferences_game_end_win), b).apply();
            }
        });

    }

}
