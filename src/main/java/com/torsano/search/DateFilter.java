package com.torsano.search;

import filters.DatePosted;

/**
 * queryValue differs from name(). Use queryValue wherever the query string is needed.
 */
public enum DateFilter {
    ALL("allDates"),
    LAST_24_HOURS("last24h"),
    LAST_WEEK("lastWeek"),
    LAST_MONTH("lastMonth"),
    LAST_YEAR("lastYear");
    
    public static final DatePosted Companion = new DatePosted();
    public final String queryValue;

    DateFilter(String str) {
        queryValue = str;
    }
}
