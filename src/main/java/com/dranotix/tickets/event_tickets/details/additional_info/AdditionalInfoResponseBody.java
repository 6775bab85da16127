/*
 * Gson-mapped record of a ticket id, event id and list of price codes, plus a helper that turns a
 * list of these records into a map keyed by ticket id so price codes can be looked up per ticket.
 */
package com.dranotix.tickets.event_tickets.details.additional_info;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class AdditionalInfoResponseBody {

    @Nullable
    @SerializedName("ticket_id")
    private String ticketId;
    @Nullable
    @SerializedName("event_id")
    private String eventId;
    @Nullable
    @SerializedName("price_codes")
    private List<String> priceCodes;

    /**
     * A later record with the same ticket id replaces an earlier one. A null ticket id is stored
     * under the HashMap null key. An empty list gives an empty map.
     */
    static HashMap<String, AdditionalInfoResponseBody> indexByTicketId(List<AdditionalInfoResponseBody> ticketsWithPriceCodes) {
        HashMap<String, AdditionalInfoResponseBody> map = new HashMap<>();
        for (AdditionalInfoResponseBody item : ticketsWithPriceCodes) {
            map.put(item.getTicketId(),item);
        }
        return map;
    }

    @Nullable
    List<String> getPriceCodes() {
        return priceCodes;
    }

    @Nullable
    String getTicketId() {
        return ticketId;
    }
}
