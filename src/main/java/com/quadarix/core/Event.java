package com.quadarix.core;

/** The usage events that the SDK logs. */
enum Event {
    QUADARIX_INSTANTIATED,
    SDK_LOADED,
    LANGUAGE_CHANGED,
    SEARCH_PERFORMED
}
