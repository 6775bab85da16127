/*
 * Search date ranges, each mapped to a string in queryValue; for example, LAST_WEEK maps to
 * lastWeek.
 */
package com.torsano.search;


public enum DateFilter {
    ALL("allDates"),
    LAST_24_HOURS("last24h"),
    LAST_WEEK("lastWeek"),
    LAST_MONTH("lastMonth"),
    LAST_YEAR("lastYear");
    
    public final String queryValue;

    DateFilter(String str) {
        queryValue = str;
    }
}
