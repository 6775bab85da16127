/*
 * Collects stored analytics and posts them as one JSON body to the kit's analytics URL, retrying
 * after longer and longer delays. A caller asks for an upload through handlePostAnalytics, which
 * raises mustPostAnalytics and posts analyticsPostRunnable to a Handler. The runnable calls
 * doPostAnalytics only while that flag is still raised. doPostAnalytics runs an AsyncTask that
 * builds the body from region sessions, geo region sessions and events selected by one upload
 * time, and posts it. Back on the main thread, the task either marks that data uploaded or
 * schedules a retry.
 */
package com.radiusnetworks.proximity.analytics;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.radiusnetworks.device.DeviceMonitor;
import com.radiusnetworks.proximity.KitConfig;
import com.radiusnetworks.proximity.NetworkMonitor;
import com.radiusnetworks.proximity.ProximityKitManager;
import com.radiusnetworks.proximity.analytics.gen.Event;
import com.radiusnetworks.proximity.analytics.gen.GeoRegionSession;
import com.radiusnetworks.proximity.analytics.gen.RegionSession;
import com.radiusnetworks.proximity.api.AnalyticsAPI;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AnalyticsUploader {
    @NonNull
    private static final String TAG = "AnalyticsUploader";
    @NonNull
    private static final ExecutorService jobExecutor = Executors.newSingleThreadExecutor();

    /**
     * Base retry step: the nth retry waits n times this, so 30 s, then 60 s, up to 300 s on the
     * tenth.
     */
    private static final long MIN_POST_WAIT_TIME = 30 * 1000; // 30 seconds

    @NonNull private final Context context;
    @NonNull private final Analytics analytics;

    /**
     * Volatile because doInBackground clears it on a worker thread while the runnable and
     * handlePostAnalytics read and set it on the Handler's thread.
     */
    private volatile boolean mustPostAnalytics = false;
    /**
     * Failed attempts since the last success; read and changed only in onPostExecute.
     */
    private int retryCount = 0;
    /**
     * Tied to the Looper of the thread that constructs this uploader, so the runnable and every
     * retry run there.
     */
    @NonNull private final Handler analyticsPostHandler = new Handler();
    @NonNull
    private final Runnable analyticsPostRunnable = new Runnable() {
        public void run() {
            if (mustPostAnalytics) {
                doPostAnalytics();
            }
        }
    };

    AnalyticsUploader(@NonNull Context context, @NonNull Analytics analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    /**
     * Leaves out each empty part. Kit sessions go under proximity_kit_events as a one-entry array
     * carrying kit_id, and events become top-level arrays named by event type. For example, two
     * region sessions and events of types a, a, b give {proximity_kit_events:[{region_sessions:[2
     * items],kit_id}], a:[e1,e2], b:[e3], app_id, partner_id}. With no data the result is {}, and
     * no app_id or partner_id is added.
     */
    @NonNull
    private JSONObject buildBody(@NonNull KitConfig kitConfig, @NonNull DeviceMonitor deviceMonitor, long uploadTime) throws JSONException {
        JSONObject body = new JSONObject();

        JSONArray kitEventsJSON = new JSONArray();
        JSONObject kitEventJSON = new JSONObject();

        JSONArray regionSessionsJSON = buildRegionSessionsJSON(uploadTime);
        if (regionSessionsJSON.length() > 0) {
            kitEventJSON.put("region_sessions", regionSessionsJSON);
        }

        JSONArray geoRegionSessionsJSON = buildGeoRegionSessionsJSON(uploadTime);
        if (geoRegionSessionsJSON.length() > 0) {
            kitEventJSON.put("geo_region_sessions", geoRegionSessionsJSON);
        }

        if (kitEventJSON.length() > 0) {
            kitEventJSON.put("kit_id", kitConfig.getKitId());
            kitEventsJSON.put(kitEventJSON);
        }

        if (kitEventsJSON.length() > 0) {
            body.put("proximity_kit_events", kitEventsJSON);
        }

        JSONObject events = buildEventsJSON(uploadTime);
        Iterator<String> it = events.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (events.has(key)) {
                if (events.get(key) instanceof JSONArray) {
                    body.put(key, events.get(key));
                }
            }
        }

        if (body.length() > 0) {
            body.put("app_id", deviceMonitor.getAppId());
            body.put("partner_id", kitConfig.getPartnerId());
        }

        logd(TAG, "getAnalyticsJson: " + body.toString());
        return body;
    }

    /**
     * Converts each region session selected for uploadTime to JSON, in list order.
     */
    private JSONArray buildRegionSessionsJSON(long uploadTime) throws JSONException {
        JSONArray array = new JSONArray();
        List<RegionSession> regionSessions = analytics.getRegionSessionsToBeUploaded(uploadTime);
        for (RegionSession session : regionSessions) {
            JSONObject object = session.toJSON();
            array.put(object);
        }
        return array;
    }

    private JSONArray buildGeoRegionSessionsJSON(long uploadTime) throws JSONException {
        JSONArray array = new JSONArray();
        List<GeoRegionSession> geoRegionSessions = analytics.getGeoRegionsToBeUploaded(uploadTime);
        for (GeoRegionSession session : geoRegionSessions) {
            JSONObject object = session.toJSON();
            array.put(object);
        }
        return array;
    }

    /**
     * Groups events into one array per type. isNull is true for an absent key, so the first event
     * of each type creates its array; types a, b, a give {a:[e1,e3], b:[e2]}.
     */
    private JSONObject buildEventsJSON(long uploadTime) throws JSONException {
        JSONObject object = new JSONObject();

        for (Event event : analytics.getEventsToBeUploaded(uploadTime)) {
            String eventType = event.getEventType();
            if (object.isNull(eventType)) {
                object.put(eventType, new JSONArray());
            }
            JSONArray array = object.getJSONArray(eventType);
            array.put(event.toJSON());
        }

        return object;
    }

    /**
     * Keeps at most one run pending: while the flag is up, repeated calls post nothing until a run
     * starts or the upload is skipped.
     */
    void handlePostAnalytics() {
        if (!mustPostAnalytics) {
            mustPostAnalytics = true;
            analyticsPostHandler.post(analyticsPostRunnable);
        }
    }

    void doPostAnalytics() {
        ProximityKitManager kitManager = ProximityKitManager.getInstanceForApplication(context);
        final KitConfig kitConfig = kitManager.kitConfig();
        final String analyticsURL = kitConfig.getAnalyticsURL();
        // With no URL nothing is sent, but the flag is lowered so later requests can post again,
        // and old data is still pruned.
        if (analyticsURL == null) {
            logd(TAG, "Skipping analytic upload: No analytics URL set.");
            mustPostAnalytics = false;
            analytics.pruneOldData();
            return;
        }

        AsyncTask<Void, Void, Boolean> uploadTask = new AsyncTask<Void, Void, Boolean>() {
            private long uploadTime;
            @Override
            protected Boolean doInBackground(Void... params) {
                // Cleared before the data is read, so a request made while this upload runs posts
                // a fresh run instead of being dropped.
                mustPostAnalytics = false;

                // The same value selects the data here and marks it uploaded in onPostExecute.
                uploadTime = System.currentTimeMillis();

                final JSONObject body;
                try {
                    DeviceMonitor deviceMonitor = new DeviceMonitor();
                    body = buildBody(kitConfig, deviceMonitor, uploadTime);
                } catch (JSONException e) {
                    Log.e(TAG, "Error occurred while building analytic data", e);
                    return true; // reported as success, so no retry is scheduled
                }

                // An empty body counts as success, so onPostExecute still marks and prunes and
                // resets the retry count.
                if (body.length() == 0) {
                    return true;
                }

                // check for a network connection
                NetworkMonitor networkMonitor = new NetworkMonitor(context, kitConfig);
                // Being offline counts as a failure, so a delayed retry follows.
                if (networkMonitor.isOffline()) {
                    logd(TAG, "Skipping analytic upload: No available network.");
                    return false;
                }

                // Stays null if the post throws, which ends as a failed attempt.
                JSONObject results = null;
                try {
                    results = AnalyticsAPI.postDataJSON(body, analyticsURL, null);
                }
                catch (Exception e) {
                    Log.e(TAG, "Error occured while sending data to the server.", e);
                }

                // check the analytics API response
                if (results != null) {
                    try {
                        logd("Analytics", "postAnalytics results: " + results.toString(3));
                        // Any non-null response that prints without error counts as success; its
                        // content is not checked.
                        return true;
                    }
                    catch (JSONException e) {
                        Log.e("Analytics", "postAnalytics FAILED with JSONException. ", e);
                    }
                }
                return false;
            }

            @Override
            protected void onPostExecute(@NonNull Boolean success) {
                if (success) {
                    retryCount = 0;
                    analytics.markSessionsAndEventsUploaded(uploadTime);
                    analytics.pruneOldData();
                }
                else {
                    Log.e("Analytics", "postAnalytics FAILED.");
                    // Allows ten retries. With retryCount 1 the wait is 30 s, with 3 it is 90 s,
                    // and with 10 it is 300 s. After the next failure the count resets and nothing
                    // is rescheduled until handlePostAnalytics is called again.
                    if (retryCount < 10) {
                        mustPostAnalytics = true;
                        ++retryCount;
                        analyticsPostHandler.postDelayed(analyticsPostRunnable, retryCount * MIN_POST_WAIT_TIME);
                    } else {
                        retryCount = 0;
                    }
                }
            }
        };

        // Before API 11 the task runs on AsyncTask's default executor rather than jobExecutor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            uploadTask.execute();
        } else {
            uploadTask.executeOnExecutor(jobExecutor);
        }
    }

    static void logd(@NonNull String tag, @NonNull String message) {
        Analytics.logd(tag, message);
    }
}
