package com.dranotix.tickets.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;

import java.util.Locale;

/**
 * Static helpers for a per-user id and a locale check.
 */
public final class DeviceIdUtils {
    /**
     * Get unique user id from the authentication instance
     *
     * @param context context
     * @return user id, or an empty string when there is no authentication instance
     */
    public static String getUniqueUserId(@NonNull Context context) {
        return TicketsSDKSingleton.INSTANCE.getTMAuthentication() != null ? TicketsSDKSingleton.INSTANCE.getTMAuthentication().getDeviceIdentifier(context) : "";
    }

    public static boolean isFrench() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage() + "_" + locale.getCountry();
        // True only for French as used in Canada. Other French locales, such as "fr_FR" or a bare
        // "fr", return false.
        return language.equals("fr_CA");
    }
}
