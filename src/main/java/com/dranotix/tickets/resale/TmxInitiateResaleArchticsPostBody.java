/*
 * Gson body for posting tickets for resale on the Archtics backend, turned into a JSON string by
 * toJson. Tickets can be listed flat in ticketIds or grouped as sections that hold rows that hold
 * tickets. Payout price, event and seat descriptions are nested values that start out non-null.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TmxInitiateResaleArchticsPostBody {

    @SerializedName("ticket_ids")
    @Nullable
    List<String> ticketIds = null;

    @SerializedName("pricing_model")
    @Nullable
    String pricingModel;

    @SerializedName("payout_price")
    @Nullable
    PayoutPrice payoutPrice = new PayoutPrice();

    @SerializedName("expiration_offset")
    int expirationOffset;

    @SerializedName("payout_method")
    @Nullable
    String payoutMethod;

    @SerializedName("is_allow_splits")
    boolean isAllowSplits;

    @SerializedName("event")
    @Nullable
    Event event = new Event();

    @SerializedName("seat_descriptions")
    @Nullable
    List<Object> seatDescriptions = new ArrayList<>();

    /**
     * Final and preset to an empty list: callers add sections instead of replacing the list, and
     * with none added it serializes as [].
     */
    @SerializedName("sections")
    @Nullable
    final
    List<Section> sections = new ArrayList<>();

    TmxInitiateResaleArchticsPostBody() {
    }

    @Nullable
    public static String toJson(TmxInitiateResaleArchticsPostBody body) {
        // A new default Gson is made on each call. It skips null fields and does not exclude
        // fields based on @Expose.
        Gson mapper = new Gson();
        return mapper.toJson(body);
    }

    public static final class Event {

        @SerializedName("event_id")
        @Nullable
        public String mEventId;
    }

    public static final class PayoutPrice {

        @SerializedName("amount")
        @Nullable
        public String mAmount;

        @SerializedName("currency")
        @Nullable
        public String mCurrency;
    }

    public static final class Ticket {

        @SerializedName("ticket_id")
        @Nullable
        String ticketId;
    }

    public static final class Row {

        @SerializedName("row_name")
        @Nullable
        String rowName;

        @SerializedName("tickets")
        @Nullable
        List<Ticket> tickets = new ArrayList<>();
    }

    public static final class Section {

        @SerializedName("section_name")
        @Nullable
        String sectionName;

        @SerializedName("rows")
        @Nullable
        final
        List<Row> rows = new ArrayList<>();
    }
}
