/*
 * Collects analytics events in memory and sends them in batches. Each event call builds an
 * EventEvent and posts it on a private Otto bus; the shared instance, registered in init, receives
 * it in on() and appends it to the synchronized events list. init also starts a Handler loop that
 * every 30 seconds builds one JSON payload from the device id, locale, common parameters and all
 * queued events, and passes it to AnalyticsEventUtils for sending. init must run before any event
 * is posted or flushed, because it creates the list, the handler and the bus registration.
 */
package com.valrorio.meridian.internal.analytics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;

import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.internal.util.Dev;
import com.valrorio.meridian.util.AppLifecycleListener;
import com.valrorio.meridian.util.Strings;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeridianAnalytics {
    // This is the main shared instance.
    private static MeridianAnalytics instance = new MeridianAnalytics();
    /**
     * Synchronized list created in init; on() appends to it, buildEventsArray reads it, and the
     * success listener in AnalyticsEventUtils empties it.
     */
    static List<EventEvent> events;
    /**
     * Created in init on the calling thread, which therefore needs a Looper; the flush loop runs
     * on that thread.
     */
    private static Handler handler;
    /**
     * Device id taken in init, sent both as user_id and, with some characters stripped, as
     * app_instance_id.
     */
    private static String userId;

    // Optional Information
    private static Locale locale;
    /**
     * Per-instance settings written by the static setters; buildCommonParams supplies defaults for
     * appType, environment and vertical when they are null.
     */
    private String appId;
    private String appType;
    private String environment;
    private String orgId;
    private String orgName;
    private String skuUsage;
    private String vertical;

    static void runPeriodicFlush() {
        flushEvents();
    }

    /**
     * Reschedules itself in finally, so the 30-second loop keeps going even if a flush throws.
     */
    static Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                runPeriodicFlush();
            } finally {
                handler.postDelayed(flushRunnable, 30 * 1000);
            }
        }
    };

    /**
     * With ThreadEnforcer.ANY, Otto delivers synchronously on the posting thread, so the event is
     * already in the list when this returns, provided the instance is registered.
     */
    private static void postEvent(AnalyticsEvent event) {
        if (!isInitialized()) return;
        AnalyticsBus.getInstance().post(event);
    }

    /**
     * Rebuilt for each event in buildEventsArray, so a setter change applies to every queued event
     * at the next flush. appId is omitted when empty, while a null appType, environment or
     * vertical falls back to SDK, the API base URI or None.
     */
    private static Map<String, Object> buildCommonParams() {
        Map<String, Object> commonParamsData = new HashMap<>();

        if (!Strings.isNullOrEmpty(instance.appId)) {
            commonParamsData.put("app_id", instance.appId);
        }

        String appType = instance.appType;
        if (appType == null) appType = "SDK";
        commonParamsData.put("app_type", appType);

        String environment = instance.environment;
        if (environment == null) environment = Meridian.getShared().getAPIBaseUri().toString();
        commonParamsData.put("environment", environment);

        // The SDK version and SKU flags are read from the shared Meridian instance at flush time,
        // not when the event is logged.
        commonParamsData.put("sdk_version", Meridian.getShared().getSDKVersion());
        commonParamsData.put("bluedot_sku", Meridian.getShared().showBlueDot());
        commonParamsData.put("tags_sku", Meridian.getShared().showBlueDot());
        commonParamsData.put("maps_sku", Meridian.getShared().showMaps());
        String vertical = instance.vertical;
        if (vertical == null) vertical = "None";
        commonParamsData.put("vertical", vertical);
        return commonParamsData;
    }

    /**
     * Each constant's category name is the event_category string sent in the payload.
     */
    public enum Type {
        ENGAGEMENT("Engagement"),
        APPLICATION("Application"),
        MOBILEPRIMING("Mobile Priming"),
        DIRECTIONS("Directions"),
        LOCATIONSHARING("Location Sharing"),
        SEARCH("Search"),
        ANNOTATION("Annotation"),
        LOCATION("Location"),
        SCREENVIEW("Screen View"),
        TRIGGERS("Triggers"),
        SESSION("Session")
        ;

        private String categoryName;

        Type(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /*
    AnalyticsEvent section
     */
    public static class AnalyticsEvent {
        /**
         * Private constructors keep event creation inside this class.
         */
        private AnalyticsEvent() {}
    }

    /**
     * Mutable holder filled by event(); null or empty fields are left out of the payload.
     */
    public static class EventEvent extends AnalyticsEvent {
        String eventName;
        String category;
        String action;
        String status;
        String parameterName;
        String parameterValue;

        private EventEvent() {
            super();
        }

        @Override
        public String toString() {
            return "EventEvent{" +
                    "name='" + eventName + '\'' +
                    "category='" + category + '\'' +
                    ", action='" + action + '\'' +
                    ", status='" + status + '\'' +
                    ", parameter='" + parameterName + '\'' +
                    ", value='" + parameterValue + '\'' +
                    '}';
        }
    }

    /*
    Event Post Information
     */

    private static JSONObject buildPayload() {
        // Starts from the user-level map and adds the events array under the events key.
        Map<String, Object> payloadData = buildUserProperties();
        payloadData.put("events", buildEventsArray());
        return new JSONObject(payloadData);
    }

    public static void event(String eventName) {
        event(eventName, null, null, null, null, null);
    }

    public static void event(String eventName, String category) {
        event(eventName, category, null, null, null, null);
    }

    public static void event(String eventName, String category, String action) {
        event(eventName, category, action, null, null, null);
    }

    /**
     * Leaves action and status null; the last two arguments become the custom parameter.
     */
    public static void event(String eventName, String category, String parameterName, String parameterValue) {
        event(eventName, category, null, null, parameterName, parameterValue);
    }

    /**
     * All overloads end here; nothing is validated, so null names are queued as given.
     */
    public static void event(String eventName, String category, String action, String status, String parameterName, String parameterValue) {
        if (!isInitialized()) return;
        EventEvent event = new EventEvent();
        event.eventName = eventName;
        event.category = category;
        event.action = action;
        event.status = status;
        event.parameterName = parameterName;
        event.parameterValue = parameterValue;
        postEvent(event);
    }

    private static JSONArray buildEventsArray() {
        JSONArray events_list = new JSONArray();
        // Indexed iteration needs manual locking on the list, because the synchronized wrapper
        // only locks single calls; an add from on() waits until the loop ends.
        synchronized (MeridianAnalytics.events) {
        if (MeridianAnalytics.events.size() > 0 ) {
            for ( int i = 0; i < MeridianAnalytics.events.size(); i++) {
                Map<String, Object> eventData = new HashMap<>();
                eventData.put("name", MeridianAnalytics.events.get(i).eventName);
                Map<String, Object> paramsData = buildCommonParams();

                if (!Strings.isNullOrEmpty(MeridianAnalytics.events.get(i).category)) {
                    paramsData.put("event_category", MeridianAnalytics.events.get(i).category);
                }
                if (!Strings.isNullOrEmpty(MeridianAnalytics.events.get(i).action)) {
                    paramsData.put("event_action", MeridianAnalytics.events.get(i).action);
                }
                if (!Strings.isNullOrEmpty(MeridianAnalytics.events.get(i).status)) {
                    paramsData.put("event_status", MeridianAnalytics.events.get(i).status);
                }
                // The custom parameter is added last, so a parameter name equal to a common key
                // such as app_id replaces that value.
                if (!Strings.isNullOrEmpty(MeridianAnalytics.events.get(i).parameterName) && !Strings.isNullOrEmpty(MeridianAnalytics.events.get(i).parameterValue)) {
                    paramsData.put(MeridianAnalytics.events.get(i).parameterName, MeridianAnalytics.events.get(i).parameterValue);
                }
                eventData.put("params", paramsData);
                // One object holding name and params per queued event, in insertion order.
                events_list.put(new JSONObject(eventData));
            }
        }
        }
        return events_list;
    }

    /*
    Other Instance Details
     */
    private static Map<String, Object> buildUserProperties() {
        // Collect the locale for user property info.
        Configuration config = Resources.getSystem().getConfiguration();
        // Takes the first locale of the system configuration each time a payload is built.
        locale = ConfigurationCompat.getLocales(config).get(0);

        Map<String, Object> payloadData = new HashMap<>();
        // Removes whitespace, hyphens and parentheses: ab-12 (x) becomes ab12x.
        payloadData.put("app_instance_id", userId.replaceAll("[\\s\\-()]", "")); // Use the userID
        payloadData.put("user_id", userId);
        Map<String, Object> userProperties = new HashMap<>();

        Map<String, Object> language = new HashMap<>();
        // instance.locale reads the static field set above.
        language.put("value", instance.locale);
        userProperties.put("language", language);

        payloadData.put("user_properties", userProperties);

        return payloadData;
    }

    private static boolean isInitialized() {
        return instance != null;
    }

    private static void flushEvents() {
        if (!isInitialized()) return;
        // Nothing is sent while the queue is empty.
        if (events.size() > 0) {
            AnalyticsEventUtils.postGA4AnalyticsRequest(buildPayload());
        }
    }

    /**
     * Calling init again replaces the events list, which drops queued events, and adds another
     * flush loop alongside the first.
     */
    public static void init(Context context) {
        if (instance == null) return;
        events = Collections.synchronizedList(new ArrayList<>());
        userId = Dev.getDeviceId(context);

        handler = new Handler();
        // The first flush happens 30 seconds after init, not immediately.
        handler.postDelayed(flushRunnable, 30 * 1000);

        // Registration makes on() a subscriber; without it, posted events reach no handler.
        AnalyticsBus.getInstance().register(instance);

        // ProcessLifecycleOwner requires observers to be added on the main thread.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleListener());
    }

    /**
     * Setters only store values, which take effect at the next flush through buildCommonParams.
     */
    public static void setAppId(String appId) {
        if (!isInitialized()) return;

        instance.appId = appId;
    }

    public static void setAppType(String appType) {
        if (!isInitialized()) return;

        instance.appType = appType;
    }

    public static void setEnvironment(String environment) {
        if (!isInitialized()) return;

        instance.environment = environment;
    }

    public static void setOrgId(String orgId) {
        if (!isInitialized()) return;
        instance.orgId = orgId;
    }

    public static void setOrgName(String orgName) {
        if (!isInitialized()) return;
        instance.orgName = orgName;

    }

    public static void setSKUUsage(String skuUsage) {
        if (!isInitialized()) return;
        instance.skuUsage = skuUsage;
    }

    public static void setVertical(String vertical) {
        if (!isInitialized()) return;

        instance.vertical = vertical;
    }

    /*
         Shared event bus for analytics events
    */
    private static class AnalyticsBus extends Bus {
        /**
         * ThreadEnforcer.ANY accepts posts from any thread instead of only the main one.
         */
        private static final AnalyticsBus instance = new AnalyticsBus(ThreadEnforcer.ANY);

        private AnalyticsBus(ThreadEnforcer enforcer) {
            super(enforcer);
        }

        public static AnalyticsBus getInstance() {
            return instance;
        }
    }

    /**
     * Otto calls this for each posted EventEvent, on the posting thread.
     */
    @Subscribe
    public void on(EventEvent eventEvent) {
        if (!isInitialized()) return;
        events.add(eventEvent);
    }
}
