/*
 * Persists the chosen TMTicketsTheme as its ordinal in a private SharedPreferences file and maps
 * it back through values(), so getTheme returns what setTheme last stored.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class TMTicketsThemeUtil {

    private static final String LOG_TAG = TMTicketsThemeUtil.class.getSimpleName();

    public static TMTicketsTheme getTheme(Context context) {
        TMTicketsTheme ticketsTheme = TMTicketsTheme.LIGHT;
        if (context == null) {
            Log.e(LOG_TAG, "context is null.");
            return ticketsTheme;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("presence_sdk_theme_file", Context.MODE_PRIVATE);
        if( sharedPreferences != null){
            // With no stored value the default 0 selects LIGHT; because the int indexes values(),
            // reordering the enum constants changes which theme old stored values select.
            ticketsTheme = TMTicketsTheme.values()[sharedPreferences.getInt("custom_theme", 0)];
        }
        return ticketsTheme;
    }

    public static void setTheme(Context context, TMTicketsTheme theme) {
        if (context == null) {
            Log.e(LOG_TAG, "context is null.");
            return;
        }
        SharedPreferences.Editor sdkThemeEditor = context.getSharedPreferences("presence_sdk_theme_file", Context.MODE_PRIVATE).edit();
        sdkThemeEditor.putInt("custom_theme", theme.ordinal());
        sdkThemeEditor.apply();
    }
}
