/*
 * Immutable pair that ties a tickets response body to an order id; both are set once in the
 * constructor and only read back.
 */
package com.dranotix.tickets.event_tickets.details.additional_info;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

public class AdditionalInfoWithOrderId {
    private final TmxEventTicketsResponseBody ticketsWithAdditionalInfo;
    private final String orderId;

    /**
     * Neither argument is checked, so null values are stored as given.
     */
    public AdditionalInfoWithOrderId(TmxEventTicketsResponseBody ticketsWithAdditionalInfo,String orderId){
        this.ticketsWithAdditionalInfo=ticketsWithAdditionalInfo;
        this.orderId=orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public TmxEventTicketsResponseBody getTicketsWithAdditionalInfo() {
        return ticketsWithAdditionalInfo;
    }
}
