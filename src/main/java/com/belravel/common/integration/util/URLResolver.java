package com.belravel.common.integration.util;

import android.content.Context;
import android.content.Intent;

/** Turns the app's links (yc:// and web) into the intents that open them. */
public interface URLResolver {
    /** Whether the resolver starts the intent itself or only hands it back. */
    enum LaunchType {
        LAUNCH,
        DO_NOT_LAUNCH
    }

    Intent intentForUrl(String url, Context context, LaunchType launchType);
}
