package com.dranotix.purchase.internal.ui.ticket.entity;

import purchaseres.DatePosted;

/**
 * Each constant carries an int id from DatePosted, fixed at construction and returned unchanged by
 * getId.
 */
public enum SubtitleText {
    TBA(DatePosted.tba),
    MULTIPLE_DATES(DatePosted.multiple_dates),
    START_DATE_WITH_TBA(DatePosted.start_date_with_tba),
    STREAMING_EVENT(DatePosted.streaming_event),
    DEFAULT_DATE(DatePosted.default_date),
    DATE_FORMAT(DatePosted.date_format),
    TIMED_ENTRY(DatePosted.timed_entry),
    EMPTY(DatePosted.empty);

    private final int id;

    SubtitleText(int i) {
        this.id = i;
    }

    public final int getId() {
        return this.id;
    }
}
