/*
 * A property whose getter returns a function that always yields false.
 */
package com.daltafen.remote.mapper

internal val GameTrackerDefaultFalse: () -> Boolean
    get() = { false }
