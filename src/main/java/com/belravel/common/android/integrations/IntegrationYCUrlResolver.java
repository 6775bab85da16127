package com.belravel.common.android.integrations;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.util.YCUrl;

/**
 * Opens an integration's screen for the YC links of the features it names.
 */
public abstract class IntegrationYCUrlResolver {
    /** The link this resolver last parsed. */
    protected YCUrl ycUrl;

    public abstract String[] getFeatures();

    public abstract Intent resolve(YCUrl ycUrl, Context context);

    /** The first of the features this resolver answers for. */
    public String getFeature() {
        String[] features = getFeatures();
        return features == null || features.length == 0 ? null : features[0];
    }

    protected void parseYCUrl(YCUrl ycUrl) {
        this.ycUrl = ycUrl;
    }
}
