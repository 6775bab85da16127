/*
 * Converts invites between the cache entity and the data model in both directions, copying fields
 * one for one. The accepted status is translated by exhaustive when expressions, so adding an enum
 * value on either side stops compilation until it is mapped here.
 */
package com.dranotix.tickets.transfer.inapp.common.cache.mapper

import com.dranotix.tickets.transfer.inapp.common.cache.model.InviteEntity
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel

/**
 * Matches by constant rather than ordinal, so reordering either enum keeps the mapping correct.
 */
fun InviteEntity.AcceptedStatus.mapAcceptedStatusFromCacheToData() = when (this) {
    InviteEntity.AcceptedStatus.IDLE -> InvitesDataModel.AcceptedStatus.IDLE
    InviteEntity.AcceptedStatus.LOADING -> InvitesDataModel.AcceptedStatus.LOADING
    InviteEntity.AcceptedStatus.DONE -> InvitesDataModel.AcceptedStatus.DONE
}

fun InvitesDataModel.AcceptedStatus.mapAcceptedStatusFromDataToCache() = when (this) {
    InvitesDataModel.AcceptedStatus.IDLE -> InviteEntity.AcceptedStatus.IDLE
    InvitesDataModel.AcceptedStatus.LOADING -> InviteEntity.AcceptedStatus.LOADING
    InvitesDataModel.AcceptedStatus.DONE -> InviteEntity.AcceptedStatus.DONE
}

/**
 * Returns a new list of the same size and order, and an empty input gives an empty list. Arguments
 * are positional, so the sender, eventId and inviteId order must match the constructor.
 */
fun List<InvitesDataModel>.mapToCache() = map {
    InviteEntity(
        it.sender,
        it.eventId,
        it.inviteId,
        it.acceptedStatus.mapAcceptedStatusFromDataToCache()
    )
}

fun List<InviteEntity>.mapToData() = map {
    InvitesDataModel(
        it.sender,
        it.eventId,
        it.inviteId,
        it.acceptedStatus.mapAcceptedStatusFromCacheToData()
    )
}
