package com.torsano.search;

/**
 * queryValue is lowercase. name() returns the uppercase constant.
 */
public enum SortOrder2 {
    ASCENDING("ascending"),
    DESCENDING("descending");
    
    public final String queryValue;

    SortOrder2(String str) {
        queryValue = str;
    }
}
