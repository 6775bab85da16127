/*
 * A property whose getter returns a function that always yields an empty string.
 */
package com.daltafen.remote.mapper

internal val GameTrackerEmptyString: () -> String
    get() = { "" }
