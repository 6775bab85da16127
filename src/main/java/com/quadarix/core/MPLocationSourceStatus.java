package com.quadarix.core;

/** The state of a location source. */
public enum MPLocationSourceStatus {
    NOT_INITIALIZED,
    INITIALISING,
    UNAVAILABLE,
    AVAILABLE
}
