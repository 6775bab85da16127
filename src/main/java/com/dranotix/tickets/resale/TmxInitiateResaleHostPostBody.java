/*
 * Gson body for posting seats for resale on the host backend, serialized by toJson. Seats are
 * identified both by posting ids and by SeatItem entries that carry barcode, location, and face
 * and last-sold prices. Order ids, payout price, clawback instrument and event id complete the
 * request.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TmxInitiateResaleHostPostBody {

    /**
     * The lists and the payout price start non-null, so they serialize as [] and {} instead of
     * being omitted.
     */
    @SerializedName("seat_posting_ids")
    @Nullable
    List<String> seatPostingIds = new ArrayList<>();

    @SerializedName("items")
    List<SeatItem> items = new ArrayList<>();

    /**
     * The brackets are part of the key: Gson writes the name order_id[] exactly as given.
     */
    @SerializedName("order_id[]")
    @Nullable
    List<String> orderIds = new ArrayList<>();

    @SerializedName("payout_price")
    @Nullable
    Price payoutPrice = new Price();

    @SerializedName("clawback_instrument_id")
    @Nullable
    String clawbackInstrumentId;

    @SerializedName("event_id")
    @Nullable
    public String mEventId;

    TmxInitiateResaleHostPostBody() {
    }

    @Nullable
    public static String toJson(TmxInitiateResaleHostPostBody body) {
        Gson mapper = new Gson();

        return mapper.toJson(body);
    }

    public static class SeatItem {
        @SerializedName("seat_posting_id")
        String seatPostingId;

        @SerializedName("barcode")
        String barcode;

        @SerializedName("section")
        String section;

        @SerializedName("row")
        String row;

        @SerializedName("seat")
        String seat;

        @SerializedName("originalFaceValue")
        Price originalFaceValue;

        @SerializedName("lastSoldValue")
        Price lastSoldValue;

        @SerializedName("isGA")
        boolean isGA;
    }

    public static class Price {

        @SerializedName("amount")
        @Nullable
        public String mAmount;

        @SerializedName("currency")
        @Nullable
        public String mCurrency;
    }
}
