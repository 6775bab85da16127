/*
 * Two sort orders, each mapped to a lowercase queryValue string.
 */
package com.torsano.search;

public enum SortDirection {
    ASCENDING("ascending"),
    DESCENDING("descending");
    
    public final String queryValue;

    SortDirection(String str) {
        queryValue = str;
    }
}
