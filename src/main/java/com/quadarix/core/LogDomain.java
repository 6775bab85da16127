package com.quadarix.core;

/** The area of the SDK that a usage log entry comes from. */
enum LogDomain {
    APP_LIFE_TIME,
    CONFIGURATION,
    SEARCH
}
