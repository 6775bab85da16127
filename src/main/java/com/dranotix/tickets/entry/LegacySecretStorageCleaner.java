/*
 * Deletes the main XML file and the backup file of a legacy secure-preferences store from the
 * app's shared_prefs folder. Each successful deletion is logged, and any exception is caught and
 * logged, so the caller never sees a failure.
 */
package com.dranotix.tickets.entry;

import android.content.Context;

import com.dranotix.tickets.util.Log;

import java.io.File;

final class LegacySecretStorageCleaner {
    private static final String TAG = "a";

    static void deleteLegacyFiles(Context context) {
        // On Android the cache directory sits inside the app's private data directory, so its
        // parent plus "/shared_prefs/..." points at the folder that holds SharedPreferences files.
        String xmlFilePath = context.getCacheDir().getParent();
        try {
            File privateSharedPreferenceXmlFile = new File(xmlFilePath
                    + "/shared_prefs/com.dranotix.presencesdk.secure.preferences.xml");
            File privateSharedPreferenceBackUpFile = new File(xmlFilePath
                    + "/shared_prefs/com.dranotix.presencesdk.secure.preferences.bak");
            // A missing file is skipped silently. The log line fires only when delete() actually
            // returns true.
            if (privateSharedPreferenceXmlFile.exists() && privateSharedPreferenceXmlFile.delete()) {
                Log.d(TAG, "Removed legacy secret key storage xml file!");
            }
            if (privateSharedPreferenceBackUpFile.exists() && privateSharedPreferenceBackUpFile.delete()) {
                Log.d(TAG, "Removed legacy secret key storage backup file!");
            }
        } catch (Exception exception) {
            Log.e(TAG, "There was an issue deleting the legacy secret key storage: " + exception.getLocalizedMessage(), exception);
        }
    }
}
