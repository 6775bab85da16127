/*
 * Decides whether to open the web-view URL from the host login configuration, and opens it either
 * through an external handler or in an in-app web view. checkIfShowWebURL reads the configuration
 * and records the URL in SharedPreferences to detect a change. It then opens the URL when it
 * changed or when the five-minute interval since the last open has passed. The interval timestamp
 * is a static AtomicLong shared by every call in the process, while the last URL persists in
 * preferences across restarts; clearSavedState resets only the timestamp.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.config.TMLoginConfiguration;
import com.dranotix.tickets.util.GameDayHelper;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TmxWebUriHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

public class TmxWebURLHelper {
    private static final String logTag = TmxWebURLHelper.class.getSimpleName();
    private static final String WEB_URL_PREF_NAME = "presence_sdk_WebURLPrefStorage";
    private static final String WEB_URL_PREF_KEY = "web_url_last_show";
    private static final long URL_POPUP_DEBOUNCE_MS = 300000L; // 5 minutes
    private static final String WEB_URL_LAUNCH_METHOD_EXT = "external";
    private static final String WEB_URL_LAUNCH_METHOD_INT = "internal";
    /**
     * Zero means nothing has been opened in this process yet; the value is not persisted, so each
     * new process starts at zero.
     */
    private static AtomicLong lastShownAt = new AtomicLong(0L);

    private static boolean isValidUrl(String url) {
        try { new URL(url); return true;
        } catch (MalformedURLException e) {
            Log.e(logTag, "apigee web url is invalid.");
            return false;
        }
    }

    private static boolean isShowIntervalElapsed() {
        long now = System.currentTimeMillis();
        long shownAt = lastShownAt.get();
        // The comparison is strictly greater: with the last open at t, a call at t + 300000 is
        // still inside the interval and one at t + 300001 passes.
        return shownAt == 0L || (now-shownAt) > URL_POPUP_DEBOUNCE_MS;
    }

    /**
     * Saves the URL and returns true if it's different from the last time it was stored.
     * The URL is kept in SharedPreferences.
     */
    private static boolean saveUrlIfChanged(Context context, @NonNull String url) {
        boolean retval = false;
        SharedPreferences prefs = context.getSharedPreferences(WEB_URL_PREF_NAME, Context.MODE_PRIVATE);
        String lastShown = prefs.getString(WEB_URL_PREF_KEY, "");
        // An empty stored value also counts as a change, so the first URL ever seen returns true.
        if (TextUtils.isEmpty(lastShown) || !TextUtils.equals(lastShown, url)) {
            retval = true;
            prefs.edit().putString(WEB_URL_PREF_KEY, url).apply();
        }
        return retval;
    }

    public static void checkIfShowWebURL(@NonNull Context context) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        TMLoginConfiguration configuration = configManager.getLoginConfiguration(TMLoginApi.BackendName.HOST);
        if (configuration == null) {
            Log.e(logTag, "Configuration is not available. Maybe retrieving cached configuraiton failed.");
            return;
        }
        String apigeeWebViewUrl = configuration.getWebViewURL();
        // This runs before the interval check, so a new URL is stored even when nothing ends up
        // opening.
        boolean linkChanged = saveUrlIfChanged(context, apigeeWebViewUrl);

        if (isShowIntervalElapsed() || linkChanged) {
            // The timestamp is set before the URL and launch method are checked, so the interval
            // restarts even when the URL is invalid or the method is unknown and nothing opens.
            lastShownAt.set(System.currentTimeMillis());
            if (configuration.getLaunchURL() != null && !apigeeWebViewUrl.isEmpty()
                    && isValidUrl(apigeeWebViewUrl)) {
                // Only the exact strings "external" and "internal" open the URL; both paths then
                // mark the flow as in the foreground.
                switch (configuration.getLaunchURL()) {
                    case WEB_URL_LAUNCH_METHOD_EXT:
                        TmxWebUriHelper.openWebUriExternal(context, apigeeWebViewUrl);
                        GameDayHelper.setGameDayFlowInForeground();
                        break;
                    case WEB_URL_LAUNCH_METHOD_INT:
                        TmxWebUriHelper.openWebUriWebView(context, apigeeWebViewUrl);
                        GameDayHelper.setGameDayFlowInForeground();
                        break;
                    default:
                        Log.e(logTag, "Web URL launch method unknown");
                }
            }
        }
    }

    public static void clearSavedState() {
        // Only the in-memory timestamp is reset and the stored URL stays, so the next check passes
        // because of the zero timestamp, not because of a URL change.
        lastShownAt.set(0L);
    }
}
