/*
 * Caches kit data as raw JSON text in a private SharedPreferences file, one entry per kit id; save
 * stores the text unchanged and load parses it back into a Kit, yielding null when the id has no
 * entry or the stored text is not valid JSON.
 */
package com.radiusnetworks.proximity;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.radiusnetworks.proximity.model.Kit;

import org.json.JSONException;
import org.json.JSONObject;

class KitCache {
  @NonNull
  private static final String TAG          = KitCache.class.getSimpleName();
  @NonNull
  private static final String CACHE_NAME   = "proximityKitData";

  @NonNull
  private final Context appContext;

  KitCache(@NonNull Context context) {
    // Keeping only the application context means the cache does not hold on to an activity or
    // other short-lived context.
    this.appContext = context.getApplicationContext();
  }

  @Nullable
  Kit load(@NonNull String kitId) {
    Kit        beaconResults = null;
    SharedPreferences sharedPreferences = appContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    String            kitData           = sharedPreferences.getString(kitId, null);

    if (kitData != null) {
      try {
        beaconResults = Kit.fromJson(new JSONObject(kitData));
      } catch (JSONException e) {
        Log.e(TAG, "Failed to parsing kit cache: " + kitData, e);
      }
    }

    return beaconResults;
  }

  void save(@NonNull String kitId, @NonNull String data) {
    SharedPreferences sharedPreferences = appContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor     = sharedPreferences.edit();

    editor.putString(kitId, data);
    editor.commit();
  }
}
