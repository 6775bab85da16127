/*
 * Builds one usage log record, stamped with the wall-clock time of its creation in epoch
 * milliseconds, and fills its string parameters through chained with calls.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/** One usage event in a {@link LogPackage}: its domain, event, time and parameters. */
class LogEntry {
    @SerializedName("domain")
    private final LogDomain domain;
    @SerializedName("event")
    private final Event event;
    @SerializedName("timestamp")
    private final long timestamp;
    @SerializedName("parameters")
    private final Map<String, String> parameters = new HashMap<>(2);

    private LogEntry(LogDomain domain, Event event) {
        this.domain = domain;
        this.event = event;
        this.timestamp = System.currentTimeMillis();
    }

    @NonNull
    static LogEntry create(@NonNull LogDomain domain, @NonNull Event event) {
        return new LogEntry(domain, event);
    }

    /**
     * Returns this so calls can chain. A repeated key replaces the earlier value, so
     * with("q","a").with("q","b") keeps "b".
     */
    @NonNull
    LogEntry with(@NonNull String key, String value) {
        parameters.put(key, value);
        return this;
    }
}
