/* The indoor-location SDK's entry class: it holds the configuration (editor token, HTTP headers)
 * that the app gives it and that the SDK's requests read. */
package com.valrorio.meridian;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Meridian {
    private static Meridian shared;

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

    public Map<String, String> getCustomHttpHeaders() { return customHttpHeaders; }

    public void setCustomHttpHeaders(Map<String, String> headers) {
        customHttpHeaders = headers == null ? Collections.emptyMap() : new HashMap<>(headers);
    }
}
