/* The indoor-location SDK's entry class: it holds the configuration (editor token, HTTP headers)
 * that the app gives it and that the SDK's requests read. */
package com.valrorio.meridian;

import android.content.Context;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Meridian {
    /** The SDK version that requests and analytics report. */
    public static final String SDK_VERSION = "9.4.0";
    /** The API the SDK's requests go to. */
    private static final Uri API_BASE_URI = Uri.parse("https://api.meridian.example/api/");

    private static Meridian shared;
    private RequestQueue requestQueue;

    private final Context context;
    private final String editorToken;
    private Map<String, String> customHttpHeaders = Collections.emptyMap();

    private Meridian(Context context, String editorToken) {
        this.context = context.getApplicationContext();
        this.editorToken = editorToken;
    }

    public static synchronized void configure(Context context, String editorToken) {
        shared = new Meridian(context, editorToken);
    }

    /** The configured instance; configure must have run first. */
    public static synchronized Meridian getShared() {
        if (shared == null) throw new IllegalStateException("Meridian.configure must be called first");
        return shared;
    }

    public Context getContext() { return context; }

    public String getEditorToken() { return editorToken; }

    public Uri getAPIBaseUri() { return API_BASE_URI; }

    public String getSDKVersion() { return SDK_VERSION; }

    /** Whether the app uses the blue dot (the user's position); analytics report it, nothing is gated on it. */
    public boolean showBlueDot() { return true; }

    /** Whether the app uses maps; analytics report it, nothing is gated on it. */
    public boolean showMaps() { return true; }

    /** The queue of the SDK's HTTP requests, made on first use. */
    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        return requestQueue;
    }

    public Map<String, String> getCustomHttpHeaders() { return customHttpHeaders; }

    public void setCustomHttpHeaders(Map<String, String> headers) {
        customHttpHeaders = headers == null ? Collections.emptyMap() : new HashMap<>(headers);
    }
}
