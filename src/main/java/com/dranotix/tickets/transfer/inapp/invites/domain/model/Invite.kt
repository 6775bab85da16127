package com.dranotix.tickets.transfer.inapp.invites.domain.model

/** A ticket transfer that another member sent to this one. */
data class Invite(
    val sender: String,
    val inviteId: String,
    val eventId: String,
    val acceptedStatus: AcceptedStatus
) {
    enum class AcceptedStatus {
        IDLE,
        LOADING,
        DONE
    }
}
