package com.dranotix.purchase.internal.ui.ticket.entity;

import resources.R;

/**
 * Each constant carries a string resource id, fixed at construction and returned unchanged by
 * getId.
 */
public enum SubtitleText {
    TBA(R.string.tba),
    MULTIPLE_DATES(R.string.multiple_dates),
    START_DATE_WITH_TBA(R.string.start_date_with_tba),
    STREAMING_EVENT(R.string.streaming_event),
    DEFAULT_DATE(R.string.default_date),
    DATE_FORMAT(R.string.date_format),
    TIMED_ENTRY(R.string.timed_entry),
    EMPTY(R.string.empty);

    private final int id;

    SubtitleText(int i) {
        this.id = i;
    }

    public final int getId() {
        return this.id;
    }
}
