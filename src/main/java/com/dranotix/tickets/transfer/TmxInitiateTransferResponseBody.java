/*
 * Holds transfer_url through its @SerializedName. The public fields recipient, transferType and
 * note have no annotation, so default Gson maps them to JSON keys spelled like the field names.
 */
package com.dranotix.tickets.transfer;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Parses the response from POST transfer api
 */
public final class TmxInitiateTransferResponseBody {
    @SerializedName("transfer_url")
    @Nullable
    private String transferUrl;

    @Nullable
    public TmxInitiateTransferPostBody.TransferRecipient recipient;

    public TransferRecipientType transferType;

    @Nullable
    public String note;

    @Nullable
    public static TmxInitiateTransferResponseBody fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, TmxInitiateTransferResponseBody.class);
    }

    public static String toJson(TmxInitiateTransferResponseBody transferResponseBody) {
        Gson gson = new Gson();
        return gson.toJson(transferResponseBody);
    }

    @Nullable
    public String getTransferUrl() {
        return transferUrl;
    }
}
