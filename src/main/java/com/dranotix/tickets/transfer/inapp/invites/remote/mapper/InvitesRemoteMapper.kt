/*
 * Turns remote invite records into data models, one per invite, keeping the sender's email and the
 * invite id.
 */
package com.dranotix.tickets.transfer.inapp.invites.remote.mapper

import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.tickets.transfer.inapp.invites.remote.model.InvitesResponse

internal fun List<InvitesResponse>.mapToData() =
    map {
        // Only the first event's id is kept. An empty events list makes first() throw
        // NoSuchElementException.
        InvitesDataModel(
            sender = it.sender.email,
            eventId = it.events.first().id,
            inviteId = it.id
        )
    }
