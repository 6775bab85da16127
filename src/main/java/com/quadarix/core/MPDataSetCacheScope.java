package com.quadarix.core;

/** How much of a data set is kept for offline use. */
public enum MPDataSetCacheScope {
    BASIC,
    DETAILED,
    FULL
}
