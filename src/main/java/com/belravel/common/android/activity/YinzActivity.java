package com.belravel.common.android.activity;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belravel.nba.warriors.R;

/** The older app layer's activity: it hands its fragments the app's look. */
public class YinzActivity extends AppCompatActivity {
    private AppCustomizations appCustomizations;

    public AppCustomizations getAppCustomizations() {
        if (appCustomizations == null) {
            appCustomizations = new AppCustomizations(new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}, {}},
                    new int[]{ContextCompat.getColor(this, R.color.textLightGrayColor),
                            ContextCompat.getColor(this, R.color.gswPrimaryColorTwo)}));
        }
        return appCustomizations;
    }

    /** The app's colours that the older layer's screens put on their views. */
    public static class AppCustomizations {
        private final ColorStateList textColor;

        AppCustomizations(ColorStateList textColor) {
            this.textColor = textColor;
        }

        /** Gives the view the app's text colour, grey while it is disabled. */
        public void overrideTextColor(TextView view) {
            view.setTextColor(textColor);
        }
    }
}
