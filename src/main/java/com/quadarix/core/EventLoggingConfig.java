package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

/** Whether the SDK may collect and upload usage logs; part of the app config. */
public class EventLoggingConfig {
    @SerializedName("enabled")
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isLoggingAllowed() {
        return enabled;
    }
}
