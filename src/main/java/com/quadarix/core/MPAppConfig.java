package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** The app configuration of a solution: its settings and the usage logging configuration. */
public class MPAppConfig {
    @SerializedName("appSettings")
    private Map<String, String> appSettings;
    @SerializedName("eventLogging")
    private EventLoggingConfig eventLoggingConfig;

    @Nullable
    public Map<String, String> getAppSettings() { return appSettings; }

    @Nullable
    public EventLoggingConfig getEventLoggingConfig() { return eventLoggingConfig; }
}
