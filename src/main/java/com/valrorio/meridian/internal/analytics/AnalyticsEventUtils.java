/*
 * Turns app and SDK actions into analytics events by tagging each with a category from
 * MeridianAnalytics.Type and handing it to MeridianAnalytics.event, and sends the batched payload
 * over HTTP. Three static start times pair start and end markers for directions, app lifetime and
 * triggers. When an end marker arrives after a recorded start, a Session event with the elapsed
 * whole minutes is logged first, then the end event itself. postGA4AnalyticsRequest is the send
 * path used by the periodic flush, and only a successful response empties
 * MeridianAnalytics.events, so after a failure the queued events are sent again with the next
 * flush.
 */
package com.valrorio.meridian.internal.analytics;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.util.Strings;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventUtils {
    /**
     * Wall-clock start times in milliseconds, null until the matching start marker is seen; they
     * are never reset, so a later end marker without a new start measures from the earlier start.
     */
    private static Long appOpenTime;
    private static Long directionsStartTime;
    private static Long triggerStartTime;

    /**
     * The six-argument overload takes (name, category, action, status, parameterName,
     * parameterValue), so here parameterName fills the status field, and parameterValue and
     * screenName become the custom parameter key and value.
     */
    public static void logAnnotationTappedUserEngagementEvent(String eventName, String parameterName, String parameterValue, String screenName) {
        MeridianAnalytics.event(eventName,
                MeridianAnalytics.Type.ANNOTATION.getCategoryName(),
                null,
                parameterName,
                parameterValue,
                screenName);
    }

    public static void logCustomEvent(String eventName, String category, String action, String screenName) {
        // Events with a null or empty name are dropped. Four strings resolve to the overload
        // taking a parameter name and value, so action becomes the custom parameter key and
        // screenName its value, and both must be non-empty to appear in the payload.
        if (!Strings.isNullOrEmpty(eventName)) {
            MeridianAnalytics.event(eventName, category, action, screenName);
        }
    }

    public static void logDirectionsEvent(String eventName, String action) {
        // Matches the action, not the event name, against the exact start and end labels; the
        // comparison is case-sensitive.
        if (!Strings.isNullOrEmpty(action) && action.equals("Directions Start")) {
            directionsStartTime = System.currentTimeMillis();
        }
        if (!Strings.isNullOrEmpty(action) && action.equals("Directions End") && directionsStartTime != null) {
            // Integer division truncates to whole minutes: a 150000 ms session gives 2, and
            // anything under 60000 ms gives 0.
            Long directionsTimeSession = (System.currentTimeMillis() - directionsStartTime)/60000;
            // Logged before the end event itself, so the session event is queued first.
            logSessionEvent("direction_session_ended", "direction_session_time", directionsTimeSession.toString());
        }
        // Every call is forwarded, including the start and end ones.
        MeridianAnalytics.event(eventName, MeridianAnalytics.Type.DIRECTIONS.getCategoryName(), action);
    }

    public static void logLifeCycleEvent(String eventName, String parameterName, String parameterValue, String screenName) {
        // Only the exact names app_opened and app_backgrounded drive the app-session timer; other
        // lifecycle names are just forwarded.
        if (!Strings.isNullOrEmpty(eventName) && eventName.equals("app_opened")) {
            appOpenTime = System.currentTimeMillis();
        }
        if (!Strings.isNullOrEmpty(eventName) && eventName.equals("app_backgrounded") && appOpenTime != null) {
            Long appTimeSession = (System.currentTimeMillis() - appOpenTime)/60000;
            logSessionEvent("total_session_ended", "total_session_time", appTimeSession.toString());
        }
        // Same argument placement as the annotation helper: parameterName goes to status, and
        // parameterValue and screenName become the custom parameter key and value.
        MeridianAnalytics.event(eventName,
                MeridianAnalytics.Type.APPLICATION.getCategoryName(),
                null,
                parameterName,
                parameterValue,
                screenName);
    }

    public static void logLocationSharingEvent(String eventName) {
        MeridianAnalytics.event(eventName, MeridianAnalytics.Type.LOCATIONSHARING.getCategoryName());
    }

    public static void logMapEvent(String eventName, String screenName, String mapId) {
        // Uses screenName as the event category, with the map identifier under the map_id
        // parameter.
        MeridianAnalytics.event(eventName,
                screenName,
                "map_id",
                mapId
        );
    }

    public static void logMobilePrimingEvent(String eventName, String action) {
        MeridianAnalytics.event(eventName, MeridianAnalytics.Type.MOBILEPRIMING.getCategoryName(), action);
    }

    public static void logScreenEvent(String screenName, String parameterName, String parameterValue) {
        // The screen name itself is the event name.
        MeridianAnalytics.event(screenName,
                MeridianAnalytics.Type.SCREENVIEW.getCategoryName(),
                parameterName,
                parameterValue
        );
    }

    public static void logSearchEvent(String eventName, String screenName) {
        // The second argument is sent as the value of the search_term parameter.
        MeridianAnalytics.event(eventName,
                MeridianAnalytics.Type.SEARCH.getCategoryName(),
                "search_term",
                screenName
        );
    }

    public static void logSessionEvent(String eventName, String parameterName, String parameterValue) {
        // Used by the three timers to report elapsed minutes as a string parameter under the
        // Session category.
        MeridianAnalytics.event(eventName,
                MeridianAnalytics.Type.SESSION.getCategoryName(),
                parameterName,
                parameterValue
        );
    }

    public static void logTabBarPressedUserEngagementEvent(String eventName, String screenName) {
        MeridianAnalytics.event(eventName, MeridianAnalytics.Type.ENGAGEMENT.getCategoryName(), "tab_name", screenName);
    }

    public static void logTriggersEvent(String eventName) {
        // Here the event name, not an action, carries the start and end markers.
        if (!Strings.isNullOrEmpty(eventName) && eventName.equals("trigger_start")) {
            triggerStartTime = System.currentTimeMillis();
        }
        if (!Strings.isNullOrEmpty(eventName) && eventName.equals("trigger_end") && triggerStartTime != null) {
            Long triggerTimeSession = (System.currentTimeMillis() - triggerStartTime)/60000;
            logSessionEvent("trigger_session_ended", "trigger_session_time", triggerTimeSession.toString());
        }
        MeridianAnalytics.event(eventName, MeridianAnalytics.Type.TRIGGERS.getCategoryName());
    }

    public static void logUserEngagementEvent(String eventName, String action) {
        MeridianAnalytics.event(eventName, MeridianAnalytics.Type.ENGAGEMENT.getCategoryName(), action);
    }

    /**
     * Posts the payload as JSON with the credentials in the query string. The request runs
     * asynchronously on the shared Volley queue, so this returns before any response arrives.
     */
    public static void postGA4AnalyticsRequest(JSONObject payload) {
        String url = "https://www.google-analytics.com/mp/collect";

        String firebaseAppId = "YOUR_FIREBASE_APP_ID";
        String firebaseApiSecret = "YOUR_API_SECRET";

        String eventsUrl = url + "?api_secret=" + firebaseApiSecret + "&firebase_app_id=" + firebaseAppId;
        // Runs only when parseNetworkResponse returns success, which includes a response with an
        // empty body.
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Analytics posted, clear events
                MeridianAnalytics.events.clear();
            }
        };
        // Reached for network and HTTP errors and for ParseErrors returned by
        // parseNetworkResponse.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are ignored; queued events are kept for the next flush.
            }
            };
        // Overrides parsing so that an empty response body counts as success instead of failing as
        // invalid JSON.
        JsonObjectRequest request = new JsonObjectRequest(eventsUrl, payload, listener, errorListener) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                Response<JSONObject> res;
                try {
                    // Decodes with the charset from the Content-Type header, falling back to UTF-8
                    // when none is given.
                    String jsonString = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject jsonObject = new JSONObject();
                    // An empty body yields an empty object; a non-empty body that is not valid
                    // JSON throws and becomes a ParseError.
                    if (!Strings.isNullOrEmpty(jsonString)) jsonObject = new JSONObject(jsonString);
                    // Cache metadata for the result is taken from the response headers.
                    res = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));

                } catch (UnsupportedEncodingException e) {
                    res = Response.error(new ParseError(e));

                } catch (JSONException e) {
                    res = Response.error(new ParseError(e));
                }
                return res;
            }
        };
        // Volley delivers the listener callbacks on the main thread by default.
        Meridian.getShared().getRequestQueue().add(request);
    }

}
