/*
 * Gives each analytics event and each value key of the tickets screens a fixed string, so callers
 * read actionName or actionDataName instead of relying on the enum constant names.
 */
package com.dranotix.tickets.eventanalytic

/** The names of the tickets screens' analytics events and of the values they carry. */
object UserAnalyticsActions {

    /**
     * actionName is the constant's own name with com.dranotix.tickets. put in front. For example,
     * ACTION_TRANSFERINITIATED maps to com.dranotix.tickets.ACTION_TRANSFERINITIATED, and all
     * eleven constants follow this pattern.
     */
    enum class Action(val actionName: String) {
        ACTION_HEALTH_CHECK_GOT_IT_CLICK("com.dranotix.tickets.ACTION_HEALTH_CHECK_GOT_IT_CLICK"),
        ACTION_HEALTH_CHECK_LEARN_MORE_CLICK("com.dranotix.tickets.ACTION_HEALTH_CHECK_LEARN_MORE_CLICK"),
        ACTION_HEALTH_CHECK_MORE_INFO_CLICK("com.dranotix.tickets.ACTION_HEALTH_CHECK_MORE_INFO_CLICK"),
        ACTION_MANAGETICKETSCREENSHOWED("com.dranotix.tickets.ACTION_MANAGETICKETSCREENSHOWED"),
        ACTION_MYTICKETBARCODESCREENSHOWED("com.dranotix.tickets.ACTION_MYTICKETBARCODESCREENSHOWED"),
        ACTION_MYTICKETSCREENSHOWED("com.dranotix.tickets.ACTION_MYTICKETSCREENSHOWED"),
        ACTION_MY_TICKETS_HELP("com.dranotix.tickets.ACTION_MY_TICKETS_HELP"),
        ACTION_RESALECANCELLED("com.dranotix.tickets.ACTION_RESALECANCELLED"),
        ACTION_TICKETDETAILSSCREENSHOWED("com.dranotix.tickets.ACTION_TICKETDETAILSSCREENSHOWED"),
        ACTION_TRANSFERCANCELLED("com.dranotix.tickets.ACTION_TRANSFERCANCELLED"),
        ACTION_TRANSFERINITIATED("com.dranotix.tickets.ACTION_TRANSFERINITIATED");
    }

    /**
     * actionDataName is the constant's name in lower case. For example, EVENT_ORDER_ID maps to
     * event_order_id, and all thirteen keys follow this pattern.
     */
    enum class ActionData(val actionDataName: String) {
        CANCEL_RESALE_POSTING_ID("cancel_resale_posting_id"),
        CANCEL_TRANSFER_ID("cancel_transfer_id"),
        CANCEL_TRANSFER_ORDER_ID("cancel_transfer_order_id"),
        EVENT_ARTIST_ID("event_artist_id"),
        EVENT_ARTIST_NAME("event_artist_name"),
        EVENT_DATE("event_date"),
        EVENT_ID("event_id"),
        EVENT_IMAGE_URL("event_image_url"),
        EVENT_NAME("event_name"),
        EVENT_ORDER_ID("event_order_id"),
        INITIATE_TRANSFER_TICKET_COUNT("initiate_transfer_ticket_count"),
        INITIATE_TRANSFER_TICKET_FACEVALUE("initiate_transfer_ticket_facevalue"),
        INITIATE_TRANSFER_TICKET_SERIALIZABLE("initiate_transfer_ticket_serializable");
    }
}
