/*
 * Static helpers used across a ticketing SDK, with no state of their own beyond constants. The
 * alert-message path runs processTmxAlertMessages into storeBarcodeAlertMessage or
 * storeEventAlertMessage, which use isSameAlertMessage to skip writes when a message is unchanged.
 * The preference helpers all read and write one private SharedPreferences file, and
 * deletePreference is also how the barcode path clears its shown-before key. The rest covers
 * host-app detection, button and status-bar tinting, seat and price text, weak-reference listener
 * lists, and launching the terms page, the password-reset page or other apps.
 */
package com.dranotix.tickets.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.dranotix.presence.time.SecureEntryClock;
import com.dranotix.tickets.R;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Every member is static, and the only instance-level content is constants, so callers never
 * construct this class.
 */
public class CommonUtils {

    public static final String TAG = "CommonUtils";

    /**
     * Terms pages picked by showTermsAndConditions; the Canadian one ends in a lang query
     * parameter and must have a locale tag appended before use.
     */
    public static final String URL_TERMS_AND_CONDITIONS = "https://www.vendor-us.example/h/terms.html";
    public static final String URL_TERMS_AND_CONDTIONS_AUSTRALIA = "https://www.vendor-au.example/h/terms.html";
    public static final String URL_TERMS_AND_CONDITIONS_CA = "https://www.vendor-ca.example/h/terms.html?lang=";

    public static final String STRING_NULL = "null";

    /**
     * Compares title and body case-insensitively and returns false whenever the previous message,
     * its title or its body is null, so a first-ever message is always treated as new.
     */
    static boolean isSameAlertMessage(TmxAlertMessageResponseObject previousAlertMessage, TmxAlertMessageResponseObject newToBeSavedAlertMessage) {
        if (null != previousAlertMessage && null != previousAlertMessage.title
                && previousAlertMessage.title.equalsIgnoreCase(newToBeSavedAlertMessage.title)
                && null != previousAlertMessage.body && previousAlertMessage.body.equalsIgnoreCase(newToBeSavedAlertMessage.body)) {
            return true;
        }
        return false;
    }

    /**
     * Keeps at most one barcode-screen alert in a single fixed file shared by all events. When the
     * message differs from the stored one it is written, and the shown-before preference key is
     * removed. That removal happens even if the write fails.
     */
    private static void storeBarcodeAlertMessage(Context context,
                                                 TmxObjectDataStorage<TmxAlertMessageResponseObject> dataStorage,
                                                 TmxAlertMessageResponseObject alertMessageObj) {

        // Reading first lets an identical message return early, so an unchanged message neither
        // rewrites the file nor clears the preference.
        TmxAlertMessageResponseObject alertMessageFromDB = dataStorage.getLatestKnownDataFromLocalFile("alert_message_barcode_view.dat");
        if (isSameAlertMessage(alertMessageFromDB, alertMessageObj)) {
            return;
        }

        boolean success;
        success = dataStorage.storeLatestDataToLocalFile(alertMessageObj, "alert_message_barcode_view.dat");
        if (!success) {
            Log.e(TAG, "Failed to store alert message for barcode view");
        }
        deletePreference(context, "alert_message_barcode_shown_before");
    }

    /**
     * Examines the message and if it requires a pop-up it will display it.
     *
     */
    private static void storeEventAlertMessage(Context context, String eventId,
                                               TmxObjectDataStorage<TmxAlertMessageResponseObject> dataStorage,
                                               String alertMessageFileName,
                                               TmxAlertMessageResponseObject alertMessageObj) {
        final TmxAlertMessageResponseObject storedAlertMessage = dataStorage.getLatestKnownDataFromLocalFile(alertMessageFileName);
        if (isSameAlertMessage(storedAlertMessage, alertMessageObj)) {
            return;
        }

        boolean success;
        success = dataStorage.storeLatestDataToLocalFile(alertMessageObj, alertMessageFileName);
        if (!success) {
            Log.e(TAG, "Failed to store alert message for event or ticket view for event id : " + eventId);
        }

        // The dialog is shown only for a message that differs from the stored copy, and it is
        // shown even when the write above failed. Re-sending the same message therefore does not
        // pop it up again.
        DialogUtils.showAlertDialog(context,alertMessageObj);
    }

    /**
     * Handles at most one barcode-trigger message and one other message per call, taking the first
     * of each in list order. Any category with no message has its stored file deleted. A null or
     * empty list deletes both files.
     */
    public static void processTmxAlertMessages(Context context, List<TmxAlertMessageResponseObject> alertMessages, String eventId) {
        TmxObjectDataStorage<TmxAlertMessageResponseObject> dataStorage = new TmxObjectDataStorage<TmxAlertMessageResponseObject>(context);

        String alertMessagesFile;

        // A non-empty event ID gives a per-event file; for example "42" gives
        // alert_message_ticket_view_42.dat. Without an ID one shared event-view file is used.
        if (!TextUtils.isEmpty(eventId)) {
            alertMessagesFile = String.format("alert_message_ticket_view_%s.dat", eventId);
        } else {
            alertMessagesFile = "alert_message_event_view.dat";
        }

        boolean saveBarcodeAlertMessageHasBeenSaved = false;
        boolean saveEventAlertMessageHasBeenSaved = false;

        if (null != alertMessages && !alertMessages.isEmpty()) {
            for (TmxAlertMessageResponseObject alertMessageObj : alertMessages) {
                // The trigger-point match ignores case, and a message with no meta or no trigger
                // point falls through to the event branch.
                if (null != alertMessageObj.meta && null != alertMessageObj.meta.triggerPoint
                        && "MYTICKETBARCODESCREENSHOWED".equalsIgnoreCase(alertMessageObj.meta.triggerPoint)) {
                    if (!saveBarcodeAlertMessageHasBeenSaved) {
                        storeBarcodeAlertMessage(context, dataStorage, alertMessageObj);
                        saveBarcodeAlertMessageHasBeenSaved = true;
                    }
                    // Skips the event branch so a barcode message is never also shown as an event
                    // alert, even after the first barcode message has been handled.
                    continue;
                }
                if (!saveEventAlertMessageHasBeenSaved) {
                    storeEventAlertMessage(context, eventId, dataStorage, alertMessagesFile, alertMessageObj);
                    saveEventAlertMessageHasBeenSaved = true;
                }
            }
            // Deleting a category's file when no message of that kind arrived means a later
            // identical message counts as new and is stored and shown again.
            if (!saveBarcodeAlertMessageHasBeenSaved) {
                dataStorage.deleteFile(context.getFilesDir().getAbsolutePath(), "alert_message_barcode_view.dat");
            }
            if (!saveEventAlertMessageHasBeenSaved) {
                dataStorage.deleteFile(context.getFilesDir().getAbsolutePath(), alertMessagesFile);
            }
        } else {
            Log.d(TAG, "alert message object is null.");
            dataStorage.deleteFile(context.getFilesDir().getAbsolutePath(), "alert_message_barcode_view.dat");
            dataStorage.deleteFile(context.getFilesDir().getAbsolutePath(), alertMessagesFile);
        }
    }

    /**
     * Determines if the host package is one of the known flagship app packages,
     * or if flagship app behaviour is forced.
     */
    public static boolean checkIfTmApp(Context context) {
        // Compares the host package name, ignoring case, against seven fixed names; the static
        // force flag makes this true regardless of package.
        return "com.dranotix.mobile.android.na".equalsIgnoreCase(context.getApplicationInfo().packageName)
                || "com.dranotix.mobile.android.uk".equalsIgnoreCase(context.getApplicationInfo().packageName)
                || "com.dranotix.mobile.android.ie".equalsIgnoreCase(context.getApplicationInfo().packageName)
                || "com.dranotix.mobile.android.au".equalsIgnoreCase(context.getApplicationInfo().packageName)
                || "com.dranotix.mobile.android.nz".equalsIgnoreCase(context.getApplicationInfo().packageName)
                || "com.dranotix.mobile.android.mx".equalsIgnoreCase(context.getApplicationInfo().packageName)
                || "com.dranotix.mobile.android.foryou".equalsIgnoreCase(context.getApplicationInfo().packageName)
                || TmxConstants.sForceTmApp;
    }

    public static boolean checkIfLnApp(Context context) {
        return "com.livenation.mobile.android.na".equalsIgnoreCase(context.getApplicationInfo().packageName)
                || "com.livenation.mobile.android.na.staging".equalsIgnoreCase(context.getApplicationInfo().packageName);
    }

    /**
     * True only when both checks fail, so setting the force flag in TmxConstants also makes this
     * false.
     */
    public static boolean isTeamApp(Context context) {
        return !checkIfTmApp(context) && !checkIfLnApp(context);
    }

    /**
     * Each button gets the selector drawable tinted with the branding color in SRC_IN mode, which
     * keeps the drawable's alpha shape but replaces its colors. The text gets the theme color. A
     * missing drawable leaves the background unchanged but still sets the text color.
     */
    public static void changeButtonsToBranding(Context context, boolean orderHistoryButton, Button... buttons) {
        int tmButtonNamToColor = TMTicketsBrandingColor.getBrandingColor(context);
        int colorToSet = TMTicketsThemeUtil.getTheme(context).getColor();

        for (Button button : buttons) {
            Drawable buttonDrawable = ContextCompat.getDrawable(context, R.drawable.tickets_action_buttons_events_selector);
            if (null != buttonDrawable) {
                buttonDrawable.setColorFilter(tmButtonNamToColor, PorterDuff.Mode.SRC_IN);
                button.setBackground(buttonDrawable);
            }
            button.setTextColor(colorToSet);
        }
    }

    /**
     * Exact, case-sensitive comparison that stops at the first hit; a null input returns false
     * before the array is read.
     */
    public static boolean matchAnyOf(String someString, String[] matchingStrings) {
        if (null == someString) {
            return false;
        }
        boolean match = false;
        for (String matchString : matchingStrings) {
            if (someString.equals(matchString)) {
                match = true;
                break;
            }
        }
        return match;
    }

    /**
     * Joins the seat names; when all seats are numeric, consecutive seats are collapsed
     * into ranges such as "1-3, 5". Returns "-" for an empty list.
     */
    public static String generateSelectedSeatsText(List<String> seats) {
        String seatsText;
        // An empty list skips straight to the "-" result below; a null list is not accepted.
        if (!seats.isEmpty()) {
            // Sorts the caller's list in place and lexicographically, so ["10","9"] becomes
            // ["10","9"] as strings. The numeric order used for ranges comes from the separate
            // sort below.
            Collections.sort(seats);
            List<Integer> seatNumbers = new ArrayList<>();
            boolean allNumeric = true;
            for (String seat : seats) {
                // The first non-integer seat stops parsing and switches to plain joining. For
                // example ["B","A"] becomes "A, B".
                try {
                    seatNumbers.add(Integer.parseInt(seat));
                } catch (NumberFormatException e) {
                    allNumeric = false;
                    break;
                }
            }
            Collections.sort(seatNumbers);
            // rangeStart holds the first number of the run being built, and the loop appends
            // "-end" only when a run longer than one seat closes.
            int rangeStart = allNumeric ? seatNumbers.get(0) : 0;
            String firstSeat = allNumeric ? String.valueOf(rangeStart) : seats.get(0);
            StringBuilder builder = new StringBuilder(firstSeat);
            for (int i = 1; i < seats.size(); i++) {
                if (allNumeric) {
                    int current = seatNumbers.get(i);
                    int previous = seatNumbers.get(i - 1);
                    // Trace with [1,2,3,5,6]. At 5 the gap closes the run 1..3 as "1-3" and opens
                    // a new run at 5. At the last index 6 the run is closed as "5-6", giving "1-3,
                    // 5-6". With [1,3] the run is a single seat, so the result is "1, 3".
                    if (current > previous + 1) {
                        if (previous > rangeStart) {
                            builder.append('-');
                            builder.append(previous);
                        }
                        builder.append(", ");
                        builder.append(current);
                        rangeStart = current;
                    } else if (i == seats.size() - 1) {
                        builder.append('-');
                        builder.append(current);
                    }
                } else {
                    builder.append(", ");
                    builder.append(seats.get(i));
                }
            }
            seatsText = builder.toString();
        } else {
            seatsText = "";
        }
        return seatsText.isEmpty() ? "-" : seatsText;
    }

    /**
     * Scales only the alpha channel and keeps RGB. For example, alpha 255 with ratio 0.5 gives
     * round(127.5) = 128. A ratio in 0..1 keeps alpha within 0..255.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * Makes the first occurrence of textToClick clickable and shows it with underscores turned
     * into spaces. The text must be present, because a missing match gives index -1 and the
     * replace call rejects it.
     */
    public static void addSpannableWithClick(SpannableStringBuilder spannableStringBuilder, String textToClick, final View.OnClickListener onClickListener) {
        int indexStart = spannableStringBuilder.toString().indexOf(textToClick);
        int indexEnd   = indexStart + textToClick.length();

        // Swapping underscores for spaces keeps the length the same, so indexStart and indexEnd
        // still bound the replaced text when the span is set.
        spannableStringBuilder.replace(indexStart, indexEnd, textToClick.replace("_", " "));
        spannableStringBuilder.setSpan(new ClickableSpan() {
            View clickedView;

            @Override
            public void onClick(@NonNull View widget) {
                clickedView = widget;
                onClickListener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                // Keeps the default link drawing, such as color, and then turns off the underline.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Uses the given view's window token, so the view must be attached to the window that owns the
     * keyboard focus.
     */
    public static void hideKeyboard(Context c, View v) {
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Disabling alone does not recolor the button, so the disabled tint is applied explicitly.
     */
    public static void setDisabled(View view) {
        view.setEnabled(false);
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(view.getResources().getColor(R.color.tickets_button_disabled)));
    }

    public static void setButtonStateColors(@NonNull Context context, @NonNull Button button, int backgroundColor, int disabledColor) {
        // A ColorStateList picks the first row whose states match. Disabled must come first, and
        // the empty last row matches every other state. Pressed and focused states therefore also
        // get backgroundColor.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused}, // not pressed and not focused
                new int[]{} // any other state
        };

        int[] colors = new int[]{
                disabledColor, // disabled
                backgroundColor, // not pressed and not focused
                backgroundColor  // any other state
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        ViewCompat.setBackgroundTintList(button, colorStateList);
    }

    /**
     * Rebuilds the URI from its parts without the query, keeping the fragment. For example, a URL
     * with path /p, query x=1 and fragment top comes back with path /p and fragment top.
     * Unparseable input returns an empty string.
     */
    public static String getUrlWithoutParameters(String url) {
        try {
            final URI uri = new URI(url);
            return new URI(uri.getScheme(),
                    uri.getAuthority(),
                    uri.getPath(),
                    null, // Ignore the query part of the input url
                    uri.getFragment()).toString();
        } catch (URISyntaxException ex) {
            return "";
        }
    }

    /**
     * Package lookup throws NameNotFoundException for an unknown package, and that exception is
     * turned into false here.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "Application " + packageName + " is not installed");
        }
        return false;
    }

    /**
     * Joins with one space only when both parts are non-empty. For example ("Ann", null) gives
     * "Ann", and (null, "") gives "".
     */
    @NonNull
    public static String getNameString(String firstName, String lastName) {
        String nameString;
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
            nameString = String.format("%s %s", firstName, lastName);
        } else if (!TextUtils.isEmpty(firstName)) {
            nameString = firstName;
        } else if (!TextUtils.isEmpty(lastName)) {
            nameString = lastName;
        } else {
            nameString = "";
        }
        return nameString;
    }

    /**
     * A missing price or empty amount gives an empty string. Otherwise both the raw amount and its
     * two-decimal form are handed to the locale-aware currency formatter.
     */
    public static String makePriceWithCurrency(TmxPostingDetailsResponseBody.TmxPostingItem.Price price) {
        if (price == null ||
                TextUtils.isEmpty(price.amount)) {
            return "";
        }

        String formattedRoundToTwoDecimalsPrice =  roundValueToTwoDecimals(price.amount);
        return CurrencyExtKt.getFormattedPriceWithCurrencyByLocale(price.currency, price.amount, formattedRoundToTwoDecimalsPrice);
    }

    /**
     * Parses as a double, and BigDecimal.valueOf then uses its shortest decimal text before
     * rounding half-even to two places. For example "2.345" gives "2.34", "2.355" gives "2.36",
     * and "10" gives "10.00". Non-numeric text throws NumberFormatException to the caller.
     */
    public static String roundValueToTwoDecimals(String priceToRound) {
        double price =  Double.parseDouble(priceToRound);
        BigDecimal bigDecimalPrice = BigDecimal.valueOf(price);
        bigDecimalPrice = bigDecimalPrice.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bigDecimalPrice.toString();
    }

    /**
     * Gives each process its own WebView data directory by using the process name as suffix. The
     * platform requires this call before any WebView is created in the process, which is why an
     * IllegalStateException here only means it came too late.
     */
    @TargetApi(28)
    public static void setUniqueWebViewDataDirectory(Context context) {
        try {
            WebView.setDataDirectorySuffix(getProcessName(context));
        } catch (IllegalStateException ex) {
            Log.i(TAG, "Web view has already been initialized. Ex = " + ex.getMessage());
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, "Suffix value has invalid chars. Ex = " + ex.getMessage());
        } catch (Exception ex) {
            Log.e(TAG, "Unknown error. Ex " + ex.getMessage());
        }
    }

    /**
     * Finds this process's name by matching its pid in the running-process list; it returns an
     * empty string if no entry matches.
     */
    private static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        String processName = "";

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * The forced SDK locale is checked first, and only an exact "en-AU" selects the Australian
     * page. The Canadian French test uses the device default locale instead, so fr_CA appends
     * "fr-ca" as the lang value. Any other locale gets the default page.
     */
    public static void showTermsAndConditions(Context context) {
        Intent intent = new Intent(context, SimpleWebView.class);
        String termsLocalePart = "";
        final String localeString = LocaleHelper.getForcedLocale(context);
        String termsAndConditionsURL = "";

        if ("en-AU".equalsIgnoreCase(localeString)) {
            termsAndConditionsURL = URL_TERMS_AND_CONDTIONS_AUSTRALIA;
        } else if (Locale.getDefault().toString().equalsIgnoreCase(Locale.CANADA_FRENCH.toString())) {
            termsAndConditionsURL = URL_TERMS_AND_CONDITIONS_CA;
            termsLocalePart = Locale.getDefault().toString().toLowerCase().replace("_","-");
            termsAndConditionsURL += termsLocalePart;
        } else {
            termsAndConditionsURL = URL_TERMS_AND_CONDITIONS;
        }
        // SimpleWebView reads the URL and title from these two extra keys. No new-task flag is
        // added, so the context is expected to be an Activity.
        intent.putExtra("simple_webView_URL", termsAndConditionsURL);
        intent.putExtra("simple_webView_TITLE",
                context.getResources().getString(R.string.tickets_title_terms_and_conditions));
        context.startActivity(intent);
    }

    /**
     * All preference helpers share one private file. The contains check avoids an edit and apply
     * when the key is absent, and apply writes asynchronously.
     */
    public static void deletePreference(Context context, String key) {
        SharedPreferences dataStorage = context.getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE);
        if (dataStorage.contains(key)) {
            dataStorage.edit().remove(key).apply();
        }
    }

    /**
     * Reading a key stored with another type makes SharedPreferences throw ClassCastException, so
     * each key must keep one type.
     */
    public static String getPreferenceValue(Context context, String key, String defaultValue) {
        SharedPreferences dataStorage = context.getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE);
        return dataStorage.getString(key, defaultValue);
    }

    public static boolean getPreferenceValue(Context context, String key, boolean defaultValue) {
        SharedPreferences dataStorage = context.getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE);
        return dataStorage.getBoolean(key, defaultValue);
    }

    public static void savePreference(Context context, String key, String value) {
        SharedPreferences dataStorage = context.getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataStorage.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void savePreference(Context context, String key, boolean value) {
        SharedPreferences dataStorage = context.getSharedPreferences("psdk_shared_preferences_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataStorage.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Splits on runs of underscores, dots, commas and whitespace, then capitalizes the first
     * letter of each piece and lowercases the rest. For example "HELLO_world.foo" gives "Hello
     * World Foo".
     */
    public static String toTitleCase(String input) {
        if(TextUtils.isEmpty(input)) return "";

        String[] separated = input.split("[_.,\\s]+");

        for (int i = 0; i < separated.length; i++) {
            if(!TextUtils.isEmpty(separated[i]))
                separated[i] = separated[i].substring(0, 1).toUpperCase(Locale.getDefault()) + separated[i].substring(1).toLowerCase(Locale.getDefault());
        }

        // A leading separator leaves an empty first piece, which joins as a leading space; trim
        // removes it. Trailing separators produce no pieces, because split drops trailing empty
        // strings.
        String finalTitleText = TextUtils.join(" ", separated);
        finalTitleText = finalTitleText.trim();
        return finalTitleText;
    }

    /**
     * Overlays the foreground color on the branding header color with alpha compositing, and the
     * composite becomes the status-bar color.
     */
    public static void changeStatusBarColor(Window window, Activity activity) {
        int statusBarColor = TMTicketsBrandingColor.getHeaderColor(activity);
        int foregroundColor = ContextCompat.getColor(activity, R.color.tickets_status_bar_foreground);
        statusBarColor = ColorUtils.compositeColors(foregroundColor, statusBarColor);
        window.setStatusBarColor(statusBarColor);
    }

    /**
     * Checks by reference identity, not equals, so an object already in the list is not added
     * twice. Cleared references are left in place here; unregistering removes them.
     */
    public static <T> void registerListenerWeakReference(@NonNull List<WeakReference<T>> list, @NonNull T object) {
        boolean alreadyRegistered = false;
        for (WeakReference<T> w : list) {
            if (w != null && w.get() == object) {
                alreadyRegistered = true;
                break;
            }
        }

        if (alreadyRegistered) {
            Log.d("GeneralSubscribers", "listener already registered");
        } else {
            list.add(new WeakReference<T>(object));
        }
    }

    /**
     * Collects matches first and removes them afterwards, because removing while iterating would
     * throw ConcurrentModificationException. Null entries and cleared references are dropped along
     * with the given object.
     */
    public static <T> void unregisterListenerWeakReference(@NonNull List<WeakReference<T>> list, @NonNull T object) {
        List<WeakReference<T>> weakReferenceToRemove = new ArrayList<>();
        for (WeakReference<T> w : list) {
            if (w == null || w.get() == null || w.get() == object) {
                weakReferenceToRemove.add(w);
            }
        }

        list.removeAll(weakReferenceToRemove);
    }
    public static String emptyStringIfNull(@Nullable String string){
        return string == null ? "" : string;
    }

    /**
     * Keeps only events whose host flag differs from whether the backend is HOST. Logging out of
     * HOST drops host events, and any other backend drops non-host events. A missing cache file
     * leaves storage untouched.
     */
    public static void removeCacheEvents(Context context, TMLoginApi.BackendName backendName) {
        Log.d(TAG, "removeCacheEvents() called with: context = [" + context + "], backendName = [" + backendName + "]");

        TmxListDataStorage<TmxEventListResponseBody.TmEvent> dataStorage = new TmxListDataStorage<>(context, TmxEventListResponseBody.TmEvent.class);
        List<TmxEventListResponseBody.TmEvent> eventList = dataStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);
        if (null == eventList) {
            return;
        }

        List<TmxEventListResponseBody.TmEvent> eventsToKeep = new ArrayList<>();
        for (TmxEventListResponseBody.TmEvent event : eventList) {
            if (event.isHostEvent() != (backendName == TMLoginApi.BackendName.HOST)) {
                eventsToKeep.add(event);
            }
        }

        boolean success = dataStorage.storeLatestDataToLocalFile(eventsToKeep, TmxConstants.Events.EVENTLIST_SER_FILENAME);
        if (!success) {
            Log.e(TAG, "Failed to update ticket count in a local file.");
        }
    }

    /**
     * Formats the fixed numbers as "3.2.3". %d uses the default locale's digits.
     */
    public static String getPsdkVersionString() {
        String versionTemplate = "%d.%d.%d";
        return String.format(Locale.getDefault(), versionTemplate, 3, 2, 3);
    }

    /**
     * The whole string must match the platform email pattern, not just a part of it.
     */
    public static boolean isEmailValid(String email) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    /**
     * getIdentifier returns 0 when the app package has no string resource with that name, and that
     * case maps to an empty string.
     */
    public static String getStringResourceByName(Context context, String aString) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(aString, "string", packageName);
        if (resId == 0) {
            return "";
        } else {
            return context.getString(resId);
        }
    }

    /**
     * Null-tolerant: a null context or application info reports not debuggable.
     */
    public static boolean isDebuggable(@Nullable Context context) {
        boolean isDebuggable = false;
        if ((context != null) && (context.getApplicationInfo() != null)) {
            isDebuggable = ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        return isDebuggable;
    }

    public static void launchApplication(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // The launch intent is null when the package is not installed
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
        else {
            Log.e(TAG, "Launching " + packageName + " - Package not found");
        }
    }

    /**
     * Derives a team name from the client ID for the ARCHTICS backend. It takes the lowercase text
     * before the last ".sdk" or, failing that, the last ".integration". For example
     * "TeamX.sdk.android" gives "teamx". An ID with neither marker gives an empty string.
     */
    public static String getTeamName(Context context) {
        String archticsAppId = ConfigManager.getInstance(context)
                .getClientId(TMLoginApi.BackendName.ARCHTICS);
        String teamName = "";

        if (!TextUtils.isEmpty(archticsAppId)) {
            // contains is case-sensitive but runs on the original ID. Because a lowercase ".sdk"
            // found there survives lowercasing, lastIndexOf on the lowercase copy always finds it.
            if (archticsAppId.contains(".sdk")) {
                String lowerCaseAppId = archticsAppId.toLowerCase(Locale.ROOT);
                teamName = lowerCaseAppId.substring(0, lowerCaseAppId.lastIndexOf(".sdk"));
            }
            else if (archticsAppId.contains(".integration")) {
                String lowerCaseAppId = archticsAppId.toLowerCase(Locale.ROOT);
                teamName = lowerCaseAppId.substring(0, lowerCaseAppId.lastIndexOf(".integration"));
            }
        }

        return teamName;
    }

    /**
     * Needs a team name and a login API instance, and does nothing beyond logging if the team name
     * is empty. The resulting URL is opened with a view intent.
     */
    public static void launchForgotPasswordArchtics(Context context) {
        String teamName = CommonUtils.getTeamName(context);
        if (TextUtils.isEmpty(teamName)) {
            Log.e(TAG, "Failed to fetch team name to construct url.");
        } else {
            TMLoginApi tmLoginApi = TMLoginApi.getInstance(context);
            if (tmLoginApi != null) {
                String resetPasswordUrl = "";
                ConfigManager configManager = ConfigManager.getInstance(context);
                if (configManager.mUseNewAccountManger) {
                    // Preprod and QA use the new base URL as is, without the team name. Production
                    // formats the team into either the Canadian French template or the standard
                    // template, based on the device default locale.
                    if (TmxGlobalConstants.getEnvironment().equals(TicketsSDKSingleton.SDKEnvironment.Preprod) ||
                            TmxGlobalConstants.getEnvironment().equals(TicketsSDKSingleton.SDKEnvironment.QA)) {
                        resetPasswordUrl = TmxGlobalConstants.NEW_FORGET_PASSWORD_BASE_URL;
                    } else {
                        boolean isFrench = Locale.getDefault().toString()
                                .equalsIgnoreCase(Locale.CANADA_FRENCH.toString());

                        if (isFrench) {
                            resetPasswordUrl = String.format(TmxGlobalConstants.NEW_FORGET_PASSWORD_BASE_URL_CA,
                                    teamName);
                        } else {
                            resetPasswordUrl = String.format(TmxGlobalConstants.NEW_FORGET_PASSWORD_BASE_URL,
                                    teamName);
                        }
                    }
                }
                else {
                    // Without the new account manager the old template is always used, whatever
                    // the environment or locale.
                    resetPasswordUrl = String.format(TmxGlobalConstants.OLD_FORGOT_PASSWORD_URL,
                            teamName);
                }

                Intent intentFppAccount = new Intent(Intent.ACTION_VIEW, Uri.parse(resetPasswordUrl));
                context.startActivity(intentFppAccount);
            }
        }
    }

    /**
     * A null or blank NTP host falls back to the clock's default instance; otherwise the
     * configured host is passed to the clock.
     */
    public static SecureEntryClock getSecureEntryClock(Context mContext) {
        return TmxConstants.sNtpHost == null || TmxConstants.sNtpHost.trim().isEmpty()
                ? SecureEntryClock.getInstance(mContext)
                : SecureEntryClock.getInstance(mContext, TmxConstants.sNtpHost);
    }

    /**
     * Convenience overload that passes false for the order-history flag.
     */
    public static void changeButtonsToBranding(Context context, Button... buttons) {
        changeButtonsToBranding(context, false, buttons);
    }

}
