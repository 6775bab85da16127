package com.torsano.domain.entities

/**
 * The stories API environment. serializedValue is what the preferences store, and a non-production
 * one also names the API host's prefix.
 */
enum class Environment(val serializedValue: String) {
    DEV("dev"),
    STAGING("staging"),
    PRODUCTION("production"),
}
