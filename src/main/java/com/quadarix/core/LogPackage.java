package com.quadarix.core;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Log Package - ready for JSON output
 *
 */
class LogPackage {
    @SerializedName("sessionId")
    private final String sessionId;
    @SerializedName("apiKey")
    private final String apiKey;
    @SerializedName("sessionData")
    private final DeviceSession sessionData;
    /**
     * The capacity equals the 2000-entry upload threshold in needsUpload, so a package reaches
     * that threshold without resizing.
     */
    @SerializedName("entries")
    private final List<LogEntry> entries = new ArrayList<>(2000);
    @SerializedName("packageStart")
    private final long packageStart;
    @SerializedName("packageEnd")
    private long packageEnd;

    /**
     * Package for storing logging entries, ready to be uploaded
     * @param sessionData Device session information, supplied at package creation for use in upload
     */
    LogPackage( @NonNull DeviceSession sessionData, String apiKey ) {
        this.sessionData = sessionData;
        // The session id is the creation time in milliseconds and is also used as the stored file
        // name. Two packages created in the same millisecond would share a file.
        this.sessionId = String.valueOf( System.currentTimeMillis() );
        this.packageStart = System.currentTimeMillis();
        this.apiKey = apiKey; // We need to keep track of which apiKey this package belongs to
    }

    /**
     * Adds a log entry.
     * @param entry The log entry to add
     */
    void addEntry( @NonNull LogEntry entry ) {
        // Synchronized so entries can be added from multiple threads
        synchronized( this ) {
            entries.add( entry );
        }
    }

    // The package is due for upload when it is full or has been open for a minute
    boolean needsUpload() {
        // Example: a package started at t=0 is due at t=60000 ms even if it holds a single entry.
        return entries.size() >= 2000 ||
                System.currentTimeMillis() - packageStart >= 60000L;
    }

    void markEnd() {
        // packageEnd stays 0 until this is called.
        packageEnd = System.currentTimeMillis();
    }

    String getApiKey() {
        return apiKey;
    }

    String getSessionId() {
        return sessionId;
    }

    DeviceSession getSessionData() {
        return sessionData;
    }
}
