package com.belravel.common.android.util;

import android.net.Uri;

/**
 * An in-app link of the form yc://feature/NAME?key=value, which names the feature to open and
 * hands it its parameters.
 */
public class YCUrl {
    public static final String SCHEME = "yc";

    private final Uri uri;

    public YCUrl(String url) {
        this.uri = Uri.parse(url == null ? "" : url);
    }

    /** True when the link uses the yc scheme. */
    public boolean isYCLink() {
        return SCHEME.equalsIgnoreCase(uri.getScheme());
    }

    public String getQueryParameter(String key) {
        return uri.isHierarchical() ? uri.getQueryParameter(key) : null;
    }
}
