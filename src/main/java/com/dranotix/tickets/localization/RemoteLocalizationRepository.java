/*
 * Downloads the localisation JSON through the shared Volley request queue and stores the parsed
 * model through LocalLocalizationRepository. fetch only enqueues the request and returns at once;
 * the body is handled later by the success listener. The Last-Modified header of each 200 response
 * is kept in shared preferences and sent back as If-Modified-Since. Any non-200 reply, such as
 * 304, becomes an error and leaves the stored copy as it was.
 */
package com.dranotix.tickets.localization;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.base.Fetcher;
import com.dranotix.tickets.common.NetworkExtKt;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RemoteLocalizationRepository implements Fetcher<Boolean> {

    public static final String PREFERENCES = "Localization_Preferences";
    /**
     * Static and shared by all instances; it is set when fetch is called, before any reply, so it
     * does not mean a download succeeded.
     */
    private static boolean fetched;
    private LocalLocalizationRepository localRepository;
    private Context context;
    private final SharedPreferences preferences;

    public RemoteLocalizationRepository(LocalLocalizationRepository localRepository, Context context) {
        this.localRepository = localRepository;
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public Boolean fetch() {
        fetched = true;

        Response.Listener<String> successListener = response -> {
            // Null or empty bodies are skipped so they cannot overwrite the stored model.
            if (response != null && !response.isEmpty()) {
                cacheResponse(response);
            }
        };

        // Errors are dropped; the model already stored stays in use.
        Response.ErrorListener errorListener = error -> ignoreError(error);

        JsonRequest jsonRequest = new JsonRequest<String>(Request.Method.GET,
                TmxGlobalConstants.LOCALIZATIONS_ENDPOINT + "/localisation.json",
                "",
                successListener, errorListener
        ) {
            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/vnd.api+json");
                // Until a Last-Modified value has been saved, the fixed default date is sent, so
                // the first request asks for anything newer than it.
                headers.put("If-Modified-Since", getModifiedSince());
                NetworkExtKt.appendUserAgent(headers, context);
                return headers;
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                if (response == null) {
                    return Response.error(new VolleyError("Empty response"));
                }
                if (response.statusCode == HttpURLConnection.HTTP_OK) {
                    String url = getUrl();
                    // Runs during parsing, before the success listener writes the body, so the
                    // date is saved even if the body is later skipped as empty.
                    storeLastModified(url, response.headers);
                    return Response.success(
                            new String(response.data, StandardCharsets.UTF_8),
                            HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    return Response.error(new NetworkError(response));
                }
            }
        };
        TmxNetworkRequestQueue.getInstance(context)
                .addNewRequest(jsonRequest);
        // Always true, whatever the network result.
        return true;
    }

    private String getModifiedSince() {
        return preferences.getString("MODIFIED_SINCE", "Wed, 21 Oct 2015 07:28:00 GMT");
    }

    private static void ignoreError(VolleyError error) {
    }

    private void cacheResponse(String response) {
        localRepository.write(LocalizationModel.fromJson(response));
    }

    private void storeLastModified(String url, Map<String, String> headers) {
        String[] split = url.split("/");
        // Takes the last path segment, so ".../localisation.json" gives "localisation.json" and
        // only this file's header is recorded.
        String fileName = split.length > 0 ? split[split.length - 1] : "";
        if(fileName.equalsIgnoreCase("localisation.json")) {
            setHeaderModifiedSince(headers.get("Last-Modified"));
        }
    }

    public static boolean isFetched() {
        return fetched;
    }

    public void setHeaderModifiedSince(String lastModified) {
        // A null value, as when the response has no Last-Modified header, removes the key in
        // SharedPreferences, so the default date is sent again next time.
        preferences.edit().putString("MODIFIED_SINCE", lastModified).apply();
    }
}
