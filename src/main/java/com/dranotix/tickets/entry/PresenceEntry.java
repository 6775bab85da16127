/*
 * Offers device checks and cleanup helpers through one shared instance. The checks cover whether
 * one particular Google Pay package is installed and whether an NFC adapter exists; the helpers
 * open that package's Play Store page and remove an onboarding preference and the legacy secret
 * storage files. Both checks return false for a null context instead of throwing. The store launch
 * falls back to a toast when nothing can handle the market link.
 */
package com.dranotix.tickets.entry;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcManager;
import android.widget.Toast;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.CommonUtils;

/**
 * This class is use for shared user methods checking
 */
public class PresenceEntry {

    public static final String GOOGLE_PAY_INSTALLED_PACKAGE = "package:com.google.android.apps.nbu.paisa.user";

    /**
     * The methods keep no instance state, so this one eagerly created instance can serve every
     * caller.
     */
    public static PresenceEntry shared = new PresenceEntry();

    public boolean isGooglePayInstalled(Context context) {
        if (context == null) {
            return false;
        }
        boolean isInstalled = false;

        final PackageManager packageManager = context.getPackageManager();
        final int flags = PackageManager.GET_ACTIVITIES;
        PackageInfo packageInfo = null;
        try {
            // An absent package makes getPackageInfo throw NameNotFoundException. That leaves
            // packageInfo null, which yields false. Only non-null is tested, so the activity
            // details requested by GET_ACTIVITIES go unused.
            packageInfo = packageManager.getPackageInfo("com.google.android.apps.nbu.paisa.user", flags);
        } catch (PackageManager.NameNotFoundException e) {
            // Do not log this exception
        }
        if (packageInfo != null) {
            isInstalled = true;
        }

        return isInstalled;
    }

    public boolean isNfcSupported(Context context) {
        if (context == null) {
            return false;
        }
        boolean isSupported = false;

        NfcManager nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        // A device without NFC hardware gives a null default adapter. An adapter that exists but
        // is switched off still counts as supported, because only its presence is checked.
        if (nfcManager != null && nfcManager.getDefaultAdapter() != null) {
            isSupported = true;
        }

        return isSupported;
    }

    public void sendToGooglePlayStore(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.google.android.apps.nbu.paisa.user"));
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(context, context.getString(R.string.google_play_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method is use to delete onBoarding preference.
     *
     * @param mContext will be Context of an Application.
     */
    public void deleteOnBoardingPreference(Context mContext) {
        CommonUtils.deletePreference(mContext, "psdk_shared_preferences_pass_tutorial_viewed");
    }

    /**
     * This method is use to delete Secret key from storage
     *
     * @param mContext will be Context of an Application.
     */
    public void deleteSecretStorage(Context mContext) {
        // The cleaner catches and logs its own errors, so this call does not throw from file
        // deletion.
        LegacySecretStorageCleaner.deleteLegacyFiles(mContext);
    }
}
