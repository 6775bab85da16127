/*
 * Gson-mapped JSON body for starting a transfer. It carries an event id, a display-price flag,
 * ticket ids or seat transfer ids, a note and a recipient. The fields and the constructor are
 * package-private, so only code in this package fills them, while the public getters expose them.
 * fromJson2 and toJson2 convert with a default Gson built through GsonBuilder.
 */
package com.dranotix.tickets.transfer;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for POST transfer api
 */
public final class TmxInitiateTransferPostBody {

    @SerializedName("event_id")
    @Nullable
    String eventId;

    /**
     * A boxed Boolean, so null means unset; default Gson then omits it from toJson2 output.
     */
    @SerializedName("is_display_price")
    @Nullable
    Boolean displayPrice;

    @SerializedName("ticket_ids")
    @Nullable
    List<String> ticketIds;

    @SerializedName("seat_transfer_ids")
    @Nullable
    List<String> seatTransferIds;

    @SerializedName("note")
    @Nullable
    String note;

    @SerializedName("recipient")
    @Nullable
    TransferRecipient recipient;


    /**
     * Returns null for null or empty input and throws JsonSyntaxException for malformed JSON.
     */
    @Nullable static TmxInitiateTransferPostBody fromJson2(String json) {
        Gson gsonBuilder = new GsonBuilder().create();
        return gsonBuilder.fromJson(json, TmxInitiateTransferPostBody.class);
    }

    static String toJson2(TmxInitiateTransferPostBody initiateTransferPostBody) {
        Gson gsonBuilder = new GsonBuilder().create();
        return gsonBuilder.toJson(initiateTransferPostBody);
    }

    TmxInitiateTransferPostBody() {}

    @Nullable
    public String getEventId() {
        return eventId;
    }

    @Nullable
    public String getNote() {
        return note;
    }

    @Nullable
    public List<String> getSeatTransferIds() {
        return seatTransferIds;
    }

    @Nullable
    public List<String> getTicketIds() {
        return ticketIds;
    }

    @Nullable
    public Boolean isDisplayPrice() {
        return displayPrice;
    }

    /**
     * Recipient details serialized under "recipient"; every part is nullable, and email and phone
     * are public while the name fields are package-private.
     */
    public static class TransferRecipient {
        @SerializedName("first_name")
        @Nullable String firstName;
        @SerializedName("last_name")
        @Nullable String lastName;
        @SerializedName("email")
        @Nullable public String email;
        @SerializedName("phone")
        @Nullable public String phone;

        /**
         * Stores the four values as given, with no checks, so any of them may be null.
         */
        TransferRecipient(@Nullable String firstName, @Nullable String lastName, @Nullable String email, @Nullable String phone) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.phone = phone;
        }
    }
}
