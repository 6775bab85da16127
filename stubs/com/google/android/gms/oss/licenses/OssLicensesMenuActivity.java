/* Stand-in for Google Play services' OssLicensesMenuActivity (com.google.android.gms:play-services-oss-licenses), which no registry here serves. It shows, under the title set beforehand, the licence text that the app ships as res/raw/third_party_licenses, or nothing when the app ships none. */
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        TextView text = new TextView(this);
        int id = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        if (id != 0) {
            try (InputStream in = getResources().openRawResource(id);
                 Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                text.setText(scanner.hasNext() ? scanner.next() : "");
            } catch (java.io.IOException ignored) {
                // An unreadable resource leaves the screen empty.
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
