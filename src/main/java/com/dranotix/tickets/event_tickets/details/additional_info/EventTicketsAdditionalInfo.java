/*
 * Wraps a tickets response body once price codes have been copied onto its tickets. The Builder
 * holds the body, setPriceCodes indexes the extra-info list by ticket id and writes each matching
 * price-code list onto the ticket with that id, and build hands the same body object to the
 * wrapper. Tickets are changed in place, so the body passed to the Builder is itself modified, not
 * a copy.
 */
package com.dranotix.tickets.event_tickets.details.additional_info;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

import java.util.HashMap;
import java.util.List;

public class EventTicketsAdditionalInfo {
    private TmxEventTicketsResponseBody mResponseBody;

    private EventTicketsAdditionalInfo(Builder builder) {
        mResponseBody = builder.mResponseBody;
    }

    public TmxEventTicketsResponseBody getResponseBody() {
        return mResponseBody;
    }

    public static class Builder {
        private TmxEventTicketsResponseBody mResponseBody;

        public Builder(TmxEventTicketsResponseBody tmxEventTicketsResponseBody){
            mResponseBody = tmxEventTicketsResponseBody;
        }

        /**
         * These cases leave a ticket's existing price codes untouched: the ticket has no index
         * entry, or its entry's price codes are null or empty. A null ticket list or an empty
         * input list changes nothing. Calls can be chained, and a later call overwrites codes set
         * by an earlier one.
         */
        public Builder setPriceCodes(List<AdditionalInfoResponseBody> priceCodesTicketsList){
            HashMap<String, AdditionalInfoResponseBody> IndexedTicketsWithAdditionalInfo = AdditionalInfoResponseBody.indexByTicketId(priceCodesTicketsList);

            if ((mResponseBody.getTickets() != null) && (IndexedTicketsWithAdditionalInfo.size() != 0)) {
                for (TmxEventTicketsResponseBody.EventTicket ticket : mResponseBody.getTickets()) {
                    if (IndexedTicketsWithAdditionalInfo.get(ticket.mTicketId) == null) {
                        continue;
                    }
                    List<String> t = IndexedTicketsWithAdditionalInfo.get(ticket.mTicketId).getPriceCodes();
                    if ((t == null) || (t.size()==0)) {
                        continue;
                    }
                    ticket.setPriceCodes(t);
                }
            }

            return  this;
        }

        public EventTicketsAdditionalInfo build(){
            return new EventTicketsAdditionalInfo(this);
        }
    }
}
