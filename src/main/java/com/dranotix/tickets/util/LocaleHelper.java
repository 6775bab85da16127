/*
 * Resolves which locale the app should use by combining an optional forced locale, stored in
 * default shared preferences, with the device default. It also derives locale strings for headers
 * and web pages. A forced locale is applied through a new Context with a replaced resource
 * configuration, and an Australian device locale is redirected to US English.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.util.locale.LocaleDependencies;

import java.util.Locale;

public class LocaleHelper {
    public static final String LOCALE_UK = "en-GB";
    public static final String LOCALE_NEW_ZEALAND = "en-NZ";
    public static final String LOCALE_AUSTRALIA = "en-AU";
    public static final String LOCALE_IE = "en-IE";
    public static final String LOCALE_MEXICO = "es-MX";
    private static final String LOCALE_STORAGE = "presence_sdk_pref_locale";

    /**
     * Splits on hyphens and uses at most the first two parts: "en-GB" becomes language en with
     * country GB, and "fr" becomes language fr with no country.
     */
    private static Context createLocalizedContext(@NonNull Context context, @NonNull String forcedLocale) {
        String locales[] = forcedLocale.split("-");
        Locale locale;
        if (locales.length > 1) {
            locale = new Locale(locales[0], locales[1]);
        } else {
            locale = new Locale(locales[0]);
        }
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Locale.toString uses underscores, so "en_US" becomes "en-US"; an empty default becomes
     * "en-us".
     */
    public static String getAcceptLanguageHeader() {
        String locale = Locale.getDefault().toString();

        if (locale.contains("_")) {
            locale = locale.replace("_", "-");
        }

        if (TextUtils.isEmpty(locale)) {
            locale = "en-us";
        }

        return locale;
    }

    @Nullable
    public static String getForcedLocale(@NonNull Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LOCALE_STORAGE, null);
    }

    /**
     * A forced locale is returned only when it contains "AU", such as "en-AU"; any other forced
     * value is ignored here. A device locale in Australia yields "en_US", and any other device
     * locale returns its toString, for example "fr_FR".
     */
    public static String getLocale(@NonNull Context context) {
        String locale = getForcedLocale(context);
        if(locale != null && locale.contains("AU")) {
            return locale;
        }

        if(Locale.getDefault() != null && "AU".equals(Locale.getDefault().getCountry())) {
            return Locale.US.toString();
        }

        if(Locale.getDefault() != null) {
            return Locale.getDefault().toString();
        }

        return "";
    }


    public static Context getLocalizedContextIfAvailable(@NonNull Context context) {
        String forcedLocale = getForcedLocale(context);
        if(forcedLocale != null) {
            // A forced "en-US" or "en_US" is rejected and the unchanged context is returned; in
            // that case the Australian device check below is not reached either.
            if(Locale.US.toString().equals(forcedLocale.replace("-", "_"))) {
                Log.e("Locale Helper", "apigee forced 'en_US' locale - do not do that! This prevents user to switch locale on device");
            } else {
                Log.d("Locale Helper", "LOCALE is FORCED:" + forcedLocale);
                return createLocalizedContext(context, forcedLocale);
            }
        } else if(Locale.getDefault() != null && "AU".equals(Locale.getDefault().getCountry())) {
            // Australian device locale falls back to US language
            return createLocalizedContext(context, Locale.US.toString().replace("_", "-"));
        }

        return context;
    }

    public static void saveForcedLocale(@NonNull Context context, @Nullable String forcedLocale) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LOCALE_STORAGE, forcedLocale).apply();
    }

    public static String getLocaleForWeb(Context context) {
        // Lowercases and hyphenates the result, so a determined locale of en_GB becomes "en-gb".
        return new LocaleDependencies(context).getGetLocale().determineValidLocale().toString().toLowerCase().replace("_", "-");
    }
}
