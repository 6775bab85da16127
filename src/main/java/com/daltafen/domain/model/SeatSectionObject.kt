/*
 * Holds a seat section number, default 0, with a status, default UNKNOWN.
 */
package com.daltafen.domain.model

data class SeatSectionObject(val number: Int = 0, val status: Status = Status.UNKNOWN) {
    enum class Status {
        UNKNOWN, SKIPPED, FROM_TICKET, FROM_CACHE, FROM_USER_INPUT
    }
}
