/*
 * Describes one remote invite record with nested event and sender types. The mapper reads only the
 * invite id, the sender email and the first event id.
 */
package com.dranotix.tickets.transfer.inapp.invites.remote.model

internal data class InvitesResponse(
    val creationDatetime: String,
    val events: List<EventResponse>,
    val expirationDatetime: String,
    val id: String,
    val note: String,
    val sender: SenderResponse,
    val status: String
) {
    data class EventResponse(
        val id: String
    )

    data class SenderResponse(
        val email: String,
        val memberType: String
    )
}
