/*
 * Reads an error response body as JSON with Gson, keeping only its alert_messages array as a list
 * of alert message objects. When the text cannot be parsed, parse logs the raw body and returns
 * null instead of throwing.
 */
package com.dranotix.tickets.eventlist;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.util.Log;

import java.util.List;

public class TmxEventListErrorResponseBody {
    private static final String LOG_TAG = TmxEventListErrorResponseBody.class.getCanonicalName();

    @SerializedName("alert_messages")
    @Nullable
    List<TmxAlertMessageResponseObject> alertMessages;

    /**
     * Callers must check for null, and a parsed body may still hold null alertMessages when that
     * key is absent from the JSON.
     */
    @Nullable
    static TmxEventListErrorResponseBody parse(String responseBodyString) {
        Gson gson = new GsonBuilder().create();
        TmxEventListErrorResponseBody alertResponseObject = null;

        try {
            alertResponseObject = gson.fromJson(responseBodyString, TmxEventListErrorResponseBody.class);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception parsing error response:" + responseBodyString);
        }

        return alertResponseObject;
    }

    List<TmxAlertMessageResponseObject> getAlertMessages() {
        return alertMessages;
    }
}
