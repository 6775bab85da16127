/*
 * Decides whether to open the Game Day web page in an external browser and remembers the settings
 * that control it. The enabled flag and URL come from response headers or from storage. They are
 * held in static fields and also written to a private preferences file under keys suffixed with
 * the team name, so each team keeps its own values. Two in-memory flags track the browser flow: it
 * is marked in foreground when launched, and once it is dismissed from foreground every later
 * launch is blocked for the life of the process. Until loadFromStorage runs or headers arrive, a
 * new process starts disabled with the default URL.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.R;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.network.TmxNetworkUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public final class GameDayHelper {
    private static final String logTag = GameDayHelper.class.getSimpleName();

    /**
     * Static copy of the persisted flag; it is false until loadFromStorage or a GameDayEnabled
     * header sets it.
     */
    private static boolean gameDayEnabled;
    private static boolean flowInForeground;
    private static boolean gameDayFlowDismissed;
    private static String gameDayUrl;

    private static void saveGameDayUrl(@Nullable String url, @NonNull Context context) {
        gameDayUrl = url;
        getPreferences(context).edit().putString("game_day_url_" + CommonUtils.getTeamName(context), url).apply();
    }

    /**
     * Acts only while the flow is in foreground, so a dismissal reported when nothing was launched
     * does not block future launches. Nothing in this class clears gameDayFlowDismissed
     * afterwards.
     */
    public static synchronized void gameDayFlowIsDismissed() {
        if (flowInForeground) {
            gameDayFlowDismissed = true;
            flowInForeground = false;
        }
    }

    /**
     * A null URL, meaning never set or cleared by a null or "null" value, falls back to the
     * default page with the team name as client_id.
     */
    public static String getGameDayUrl(Context context) {
        if (gameDayUrl == null) {
            return "https://gameday.example/?client_id=" + CommonUtils.getTeamName(context);
        } else {
            return gameDayUrl;
        }
    }

    public static synchronized void launchGameDayIfEnabled(Context context) {
        if (gameDayEnabled && !flowInForeground && !gameDayFlowDismissed) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getGameDayUrl(context)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // exception will be thrown if no web browser found on device, check manually
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                if (TmxNetworkUtil.isDeviceConnected()) {
                    // The flag is set before startActivity, so a repeat call while the browser is
                    // opening finds flowInForeground true and does not launch a second time. With
                    // no connection, only a toast is shown and the flags stay unchanged.
                    flowInForeground = true;
                    context.startActivity(intent);
                } else {
                    TmxToast.showShort(context, R.string.tickets_error_no_connection);
                }
            } else {
                TmxToast.showShort(context, "Web browser is not installed");
            }
        }
    }

    public static void launchGameDayIfEnabledAndArchticsSignedIn(Context context) {
        if (TMLoginApi.getInstance(context).isLoggedIn(TMLoginApi.BackendName.ARCHTICS)) {
            launchGameDayIfEnabled(context);
        } else {
            Log.d(logTag, "GameDay dialog is not shown because not logged to Archtics");
        }
    }

    public static void loadFromStorage(@NonNull Context context) {
        String teamName = CommonUtils.getTeamName(context);
        SharedPreferences preferences = getPreferences(context);
        setGameDayEnabled(preferences.getBoolean("game_day_enabled_" + teamName, false), context);
        setGameDayUrlIfValidOrNull(preferences.getString("game_day_url_" + teamName, null), context);
    }

    /**
     * Returns false for a null map or when the GameDayEnabled header is absent; when it is absent,
     * the stored enabled value is left as it was. Boolean.valueOf yields true only for "true"
     * ignoring case, so "1" or "yes" disable Game Day.
     */
    public static boolean processHeadersForGameDay(Map<String, String> hStrings, @NonNull Context context) {
        if (hStrings == null) {
            return false;
        }

        boolean gameDayEnabled = false;

        if (hStrings.containsKey("GameDayEnabled")) {
            gameDayEnabled = Boolean.valueOf(hStrings.get("GameDayEnabled"));
            setGameDayEnabled(gameDayEnabled, context);
        }

        if (hStrings.containsKey("GameDayUrl")) {
            setGameDayUrlIfValidOrNull(hStrings.get("GameDayUrl"), context);
        }

        return gameDayEnabled;
    }

    public static void setGameDayEnabled(boolean gameDayEnabled, @NonNull Context context) {
        GameDayHelper.gameDayEnabled = gameDayEnabled;
        getPreferences(context).edit().putBoolean("game_day_enabled_" + CommonUtils.getTeamName(context), gameDayEnabled).apply();
    }

    public static synchronized void setGameDayFlowInForeground() {
        flowInForeground = true;
    }

    /**
     * Constructing a URL validates the string, and a valid one is kept in memory and in
     * preferences. An invalid non-null string other than "null" leaves the previous URL untouched.
     * Its message goes to this package's Log, whose methods have empty bodies.
     */
    public static void setGameDayUrlIfValidOrNull(@Nullable String url, @NonNull Context context) {
        try {
            //noinspection ResultOfMethodCallIgnored
            new URL(url);
            saveGameDayUrl(url, context);
        } catch (MalformedURLException e) {
            // if the value is null or literally the string "null", the game day url should be null as well
            if (url == null || url.equalsIgnoreCase("null")) {
                saveGameDayUrl(null, context);
            } else {
                Log.e(logTag, "Unable to set Game Day URL - URL is malformed: " + url);
            }
        }
    }

    /**
     * Plain substring checks, so either marker anywhere in the error text, even inside a longer
     * message, returns true.
     */
    public static boolean shouldLaunchGameDay(String errorText) {
        return errorText.contains("UNKNOWN_ERROR") || errorText.contains("SERVICE_NOT_RECOGNIZED");
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("Gameday_storage.dat", Context.MODE_PRIVATE);
    }

    public static boolean isGameDayEnabled() {
        return gameDayEnabled;
    }

    public static synchronized boolean isGameDayFlowInForeground() {
        return flowInForeground;
    }

}
