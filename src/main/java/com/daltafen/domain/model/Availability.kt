/*
 * Three availability levels, declared in order from available to unavailable.
 */
package com.daltafen.domain.model

enum class Availability {
    AVAILABLE, LIMITED, UNAVAILABLE
}
