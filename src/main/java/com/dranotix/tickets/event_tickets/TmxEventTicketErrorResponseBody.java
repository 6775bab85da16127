package com.dranotix.tickets.event_tickets;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.util.Log;

import java.util.List;

/** The alert messages that an error response of the tickets request carries. */
public class TmxEventTicketErrorResponseBody {
    private static final String LOG_TAG = "TmxEventTicketErrorResponseBody";

    @SerializedName("alert_messages")
    @Nullable
    List<TmxAlertMessageResponseObject> alertMessages;

    /** Returns null when the body does not parse. */
    @Nullable
    static TmxEventTicketErrorResponseBody fromJson(String json) {
        try {
            return new Gson().fromJson(json, TmxEventTicketErrorResponseBody.class);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception parsing error response:" + json);
            return null;
        }
    }

    @Nullable
    List<TmxAlertMessageResponseObject> getAlertMessages() {
        return alertMessages;
    }
}
