/*
 * Holds a cached invite's sender, event and invite ids, with a mutable accept status that defaults
 * to IDLE.
 */
package com.dranotix.tickets.transfer.inapp.common.cache.model

data class InviteEntity(
    val sender: String,
    val eventId: String,
    val inviteId: String,
    var acceptedStatus: AcceptedStatus = AcceptedStatus.IDLE
) {
    enum class AcceptedStatus {
        IDLE,
        LOADING,
        DONE
    }
}
