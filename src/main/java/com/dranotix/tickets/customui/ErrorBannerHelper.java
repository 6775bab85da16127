/*
 * Builds error banners that report a failed fetch or a missing connection, together with when the
 * data was last refreshed. Callers record a successful refresh with logLastUpdate under a source
 * key, later read it back with getLastUpdate, and pass that timestamp to makeErrorBanner.
 * makeErrorBanner turns the error type into the banner message and the timestamp into a "last
 * updated" line, then picks the banner button and hands everything to TmxSnackbar.make. The banner
 * it returns is not yet on screen: the caller must show it, and can later remove it with
 * dismissErrorBanner.
 */
package com.dranotix.tickets.customui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.Log;

import java.util.Date;

public class ErrorBannerHelper {

    /**
     * Selects both the banner message in getBannerText and, through getButtonType, whether the
     * banner offers Retry or OK.
     */
    public enum ErrorType {
        ERROR_BANNER_GET_EVENTS_FAILED,
        ERROR_BANNER_PREFETCH_ALL,
        ERROR_BANNER_PREFETCH_PARTIAL,
        ERROR_BANNER_GET_TICKETS_FAILED,
        ERROR_BANNER_GET_POSTING_TRANSFER_FAILED,
        ERROR_BANNER_NO_CONNECTION
    }

    /**
     * Keys callers can pass as sourceKey to logLastUpdate and getLastUpdate.
     */
    public static final String PREF_LAST_EVENTS_UPDATED = "events_last_updated";
    public static final String PREF_LAST_PREFETCH_UPDATED = "prefetch_last_updated";

    private static final String logTag = "ErrorBannerHelper";

    /**
     * Maps each error type to its string resource. When addCheckAgainLater is true, the
     * check-later string is appended directly after the message, with no separator added here.
     */
    private static String getBannerText(ErrorType errorType, Context context, boolean addCheckAgainLater) {
        String result;
        switch (errorType) {
            case ERROR_BANNER_GET_EVENTS_FAILED:
                result = context.getString(R.string.tickets_banner_get_events_failed);
                break;
            case ERROR_BANNER_PREFETCH_ALL:
                result = context.getString(R.string.tickets_banner_prefetch_failed);
                break;
            case ERROR_BANNER_PREFETCH_PARTIAL:
                result = context.getString(R.string.tickets_banner_prefetch_partial);
                break;
            case ERROR_BANNER_GET_TICKETS_FAILED:
                result = context.getString(R.string.tickets_banner_get_tickets_failed);
                break;
            case ERROR_BANNER_GET_POSTING_TRANSFER_FAILED:
                result = context.getString(R.string.tickets_banner_get_postingstransfer_failed);
                break;
            case ERROR_BANNER_NO_CONNECTION:
                result = context.getString(R.string.tickets_banner_no_connection);
                break;
            default:
                result = "Fetch successful";
                break;
        }

        if (addCheckAgainLater) {
            result += context.getString(R.string.tickets_banner_check_later);
        }

        return result;
    }

    /**
     * A timestamp of 0 means no refresh was ever recorded, which is also what getLastUpdate
     * returns for an unknown key. Otherwise the timestamp is compared with the current calendar
     * day in local time: a refresh at 14:05 today is formatted as "02:05 PM" with the "at" string,
     * and a refresh yesterday as "yyyy-MM-dd" with the "on" string.
     */
    private static String formatLastUpdate(long lastUpdateTimeStamp, Context context) {
        String dateFormatString;
        int dateFormatId;

        if (lastUpdateTimeStamp == 0) {
            return context.getString(R.string.tickets_last_updated_never);
        }

        Date lastUpdated = new Date(lastUpdateTimeStamp);
        Date now = new Date();

        if (lastUpdated.getDate() == now.getDate() && lastUpdated.getMonth() == now.getMonth()
                && lastUpdated.getYear() == now.getYear()) {
            dateFormatString = "hh:mm a";
            dateFormatId = R.string.tickets_last_updated_at;
        } else {
            dateFormatString = "yyyy-MM-dd";
            dateFormatId = R.string.tickets_last_updated_on;
        }

        return context.getString(dateFormatId, DateFormat.format(dateFormatString, lastUpdated).toString());
    }

    /**
     * Partial prefetch and no-connection banners get an OK button; every other type gets Retry, so
     * only those banners keep the callback in TmxSnackbar.make.
     */
    @NonNull
    private static TmxSnackbar.ButtonType getButtonType(ErrorType errorType) {
        TmxSnackbar.ButtonType result;
        switch (errorType) {
            case ERROR_BANNER_PREFETCH_PARTIAL:
            case ERROR_BANNER_NO_CONNECTION:
                result = TmxSnackbar.ButtonType.BUTTON_OK;
                break;

            default:
                result = TmxSnackbar.ButtonType.BUTTON_RETRY;
                break;
        }
        return result;
    }

    /**
     * Reads from the same private preferences file that logLastUpdate writes to, so both methods
     * must use the same sourceKey. A key that was never logged returns 0, which formatLastUpdate
     * shows as "never".
     */
    public static long getLastUpdate(Context context, String sourceKey) {

        SharedPreferences preferences =
                context.getSharedPreferences("ErrorBannerPrefStorage", 0);

        return preferences.getLong(sourceKey, 0);
    }

    public static void logLastUpdate(Context context, String sourceKey) {
        SharedPreferences preferences =
                context.getSharedPreferences("ErrorBannerPrefStorage", 0);

        // apply() writes asynchronously, but the new value can be read back through getLastUpdate
        // straight away.
        preferences.edit().putLong(sourceKey, System.currentTimeMillis()).apply();
    }

    /**
     * Returns null when baseView is null, so callers must null-check before calling show. The
     * margin becomes the banner's top margin once it is shown.
     */
    public static TmxSnackbar makeErrorBanner(
            ViewGroup baseView,
            ErrorType errorType,
            long lastUpdateTimeStamp,
            boolean addCheckAgainLater,
            TmxSnackbar.TmxSnackbarCallback callback, int margin) {

        if (baseView == null) {
            Log.e(logTag, "Cannot display error errorBanner with type " + errorType + " base view is null");
            return null;
        }

        Log.d(logTag, "Banner(Events): " + errorType);
        String bannerMessage = getBannerText(errorType, baseView.getContext().getApplicationContext(),
                addCheckAgainLater);

        return TmxSnackbar.make(
                baseView,
                formatLastUpdate(lastUpdateTimeStamp, baseView.getContext()),
                bannerMessage,
                addCheckAgainLater ? TmxSnackbar.ButtonType.BUTTON_OK : getButtonType(errorType),
                margin,
                callback);
    }

    /**
     * Accepts null, so a null result from makeErrorBanner can be passed straight in.
     */
    public static void dismissErrorBanner(TmxSnackbar errorBanner) {
        if (errorBanner != null) {
            errorBanner.dismiss();
        }
    }
}
