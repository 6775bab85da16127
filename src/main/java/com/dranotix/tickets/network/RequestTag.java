package com.dranotix.tickets.network;

/** Marks each request of the tickets SDK, so that requests of one kind can be cancelled together. */
public enum RequestTag {
    ACCEPT_TERMS_OF_USE,
    CANCEL_RESELL,
    CANCEL_TRANSFER,
    GET_ALL_EVENTS,
    GET_ALL_TICKETS,
    GET_EVENT_ORDER,
    GET_RESELL_INFO,
    GET_RESELL_POLICY,
    GET_TERMS_OF_USE,
    GET_TRANSFER_INFO,
    LOAD_INVITES,
    POST_DELIVERY_TICKETS,
    RESEND_VERIFICATION_CODE,
    START_TRANSFER,
    SUBMIT_VERIFICATION_CODE
}
