/*
 * Buffers analytics event JSON objects in memory and ships them in batches through
 * AnalyticsSender. enqueue ignores events while analytics is disabled in ConfigManager. Otherwise
 * it queues the event and calls flush once four things hold: the queue has reached the batch size,
 * the sender has an API key, the device is online and sending is not blocked. If any of these
 * fails, it trims the oldest events beyond the limit. flush moves up to batchSize events into one
 * AnalyticsBatch. A send failure puts them back and pauses sending for five minutes.
 */
package com.dranotix.tickets.eventanalytic;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.util.DeviceIdUtils;
import com.dranotix.tickets.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

class AnalyticsQueue {
    private static final String TAG = AnalyticsQueue.class.getSimpleName();
    private final Context context;

    private JSONObject deviceInfo = null;

    /**
     * Epoch milliseconds when sending was blocked; 0 means not blocked.
     */
    private long blockedAt = 0l;
    private final AnalyticsSender sender;
    private Queue<JSONObject> pendingEvents = new ArrayDeque<>();
    /**
     * Both the number of events per batch and the queue size that triggers an automatic flush. The
     * default of 1 sends each event as it arrives.
     */
    private int batchSize = 1;
    /**
     * Enforced only on the enqueue path that does not flush.
     */
    private int maxQueueSize = 500;


    AnalyticsQueue(Context context) {
        this.context = context;
        this.sender = new AnalyticsSender(this.context);
    }


    /**
     * The block lasts 5*60*1000 = 300000 ms. A block set at time T still holds at T+299999. The
     * first check at or after T+300000 clears it.
     */
    private boolean isSendingBlocked() {
        if(blockedAt == 0l) {
            return false;
        }
        if (System.currentTimeMillis() - blockedAt < 5*60*1000) {
            Log.d(TAG, "sending Analytics is temporary blocked");
            return true;
        }
        blockedAt = 0;
        return false;
    }

    void enqueue(JSONObject event) {
        ConfigManager cm = ConfigManager.getInstance(context);
        if (!cm.mIsAnalyticsEnabled) {
            return;
        }
        pendingEvents.add(event);
        if (pendingEvents.size() >= batchSize && this.sender.getApiKey() !=null && TmxNetworkUtil.isDeviceConnected() && !isSendingBlocked()) {
            flush();
        } else {
            Log.d(TAG, "Analytics event is added to queue, size is " + pendingEvents.size() +", ApiKey=" + this.sender.getApiKey());

            // Drop the oldest events beyond the queue limit
            while (pendingEvents.size() > maxQueueSize) {
                pendingEvents.poll();
            }
        }
    }

    /**
     * Sends at most one batch per call. With batchSize 1 and three queued events, a call sends one
     * and leaves two. Polled events leave the queue before the request completes. If the sender
     * returns without calling either callback method, they are not requeued.
     */
    public void flush () {
        if (pendingEvents.size() == 0) {
            Log.d(TAG, "Nothing to send");
            return;
        }

        final AnalyticsBatch batch = AnalyticsBatch.create(this.context, this.deviceInfo);
        // This local count shadows the field; the loop compares it with this.batchSize.
        int batchSize = 0;
        while (pendingEvents.size() > 0 && batchSize < this.batchSize) {

            batch.addEvent(pendingEvents.poll());
            batchSize++;
        }

        sender.send(batch.toJson(), new AnalyticsSender.SendCallback() {

            @Override
            public void onError() {
                blockSending();
                // Failed events go back at the tail, after anything enqueued meanwhile, and are
                // not trimmed to maxQueueSize here.
                pendingEvents.addAll(batch.events);
            }

            @Override
            public void onSuccess() {
                unblockSending();
                blockedAt = 0;

            }
        });

    }

    void clearQueue() {
        pendingEvents.clear();
    }

    void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    void setDeviceInfo(JSONObject deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    JSONObject getDeviceInfo() {
        return deviceInfo;
    }

    private void blockSending() {
        Log.d(TAG, "sending Analytics set blocked for 5 minutes");
        blockedAt = System.currentTimeMillis();
    }

    private void unblockSending() {
        blockedAt = 0;
    }

    /**
     * Builds {ts, et, p}: ts is the current epoch ms and et is the type's wire name, such as
     * render_barcode. p is left out when properties is null. On a JSON error it logs and returns
     * the partly built object.
     */
    static JSONObject createEvent(AnalyticsEventType type, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("ts", System.currentTimeMillis());
            event.put("et", type.name);
            if (properties != null) {
                event.put("p", properties);
            }
        } catch (Exception e) {
            Log.e(TAG, "error creating Analytics event");
        }
        return event;
    }

    static JSONObject createEventWithoutData(AnalyticsEventType type) {
        return createEvent(type, null);
    }

    public void setApiKey(String apiKey) {
        this.sender.setApiKey(apiKey);
    }

    enum AnalyticsEventType {

        DATETIME_CHANGED("datetime_changed"),
        NTP_SYNC("Time Sync"),
        PASS_ADD_FAILURE("pass_add_failure"),
        DEVICE_INFO("device_info"),
        LOGIN("login"),
        RENDER_BARCODE("render_barcode"),
        RET_SCREENSHOT("ret_screenshot"),
        SECURE_VIEW_NOT_REFRESHED("secureview_not_refreshed");

        String name;
        AnalyticsEventType(String name) {
            this.name = name;
        }

    }


    /**
     * The SerializedName annotations match the keys that toJson writes by hand.
     */
    static class AnalyticsBatch {
        @SerializedName("v")
        String version;

        @SerializedName("aid")
        String appId;

        @SerializedName("ts")
        long timestamp;

        @SerializedName("di")
        private JSONObject deviceInfo;

        @SerializedName("e")
        List<JSONObject> events;

        static AnalyticsBatch create(Context context, JSONObject deviceInfo) {
            AnalyticsBatch analyticsEvent = new AnalyticsBatch();
            analyticsEvent.version = "1.0.0";
            analyticsEvent.appId = DeviceIdUtils.getUniqueUserId(context);
            analyticsEvent.timestamp = System.currentTimeMillis();
            analyticsEvent.deviceInfo = deviceInfo;
            return analyticsEvent;
        }


        /**
         * Creates the list on the first event.
         */
        void addEvent(JSONObject e) {
            if (events == null) {
                events = new ArrayList<>();
            }
            events.add(e);
        }

        /**
         * flush calls this only after adding at least one event, so events is non-null here. A
         * null deviceInfo leaves out the di key, because org.json's put with a null value removes
         * the name.
         */
        String toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("v", this.version);
                json.put("aid", this.appId);
                json.put("ts", this.timestamp);
                json.put("di", this.deviceInfo);
                JSONArray eventsJson = new JSONArray();
                for (JSONObject event: events) {
                    eventsJson.put(event);
                }
                json.put("e", eventsJson);
            } catch (Exception e) {
                Log.e(AnalyticsQueue.getTag(), "error exporting AnalyticsEvents to JSON");
            }

            return json.toString();
        }

    }



    /**
     * Exposes TAG to the nested batch class for logging.
     */
    static String getTag() {
        return TAG;
    }
}
