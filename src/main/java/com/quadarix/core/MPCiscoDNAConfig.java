package com.quadarix.core;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** Settings of the Cisco DNA position provider, read from the solution. */
public class MPCiscoDNAConfig implements MPPositionProviderConfig {
    @SerializedName("tenantId")
    private String tenantId;

    @SerializedName("priority")
    private int priority;

    @Nullable
    public String getTenantId() { return tenantId; }

    @Override
    public int getPriority() { return priority; }
}
