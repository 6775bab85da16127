package com.dranotix.tickets.transfer.inapp.invites.presentation

import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem

/**
 * One state of the invites section. The view model builds each state from the one value it
 * changes (the constructor names); InvitesScreen reads the properties, of which at most one is
 * set.
 */
class InvitesState(
    loading: LoadingType = LoadingType.Idle,
    acceptedInviteId: String? = null,
    displayNoInviteMessage: Boolean = false,
    val invites: List<InviteItem>? = null,
    error: ErrorInviteType = ErrorInviteType.None,
    isLoadingEvents: Boolean = false,
    dismissedInviteId: String? = null,
    eventsEmpty: Boolean = false,
    eventDetail: EventDetailUIModel? = null
) {
    val loadingType: LoadingType = loading
    val inviteAccepted: String? = acceptedInviteId
    val noEventsAndNoInvites: Boolean = displayNoInviteMessage
    val errorType: ErrorInviteType = error
    val loadEvents: Boolean = isLoadingEvents
    val inviteToDismiss: String? = dismissedInviteId
    val loadInvites: Boolean = eventsEmpty
    val inviteDetails: EventDetailUIModel? = eventDetail

    sealed class LoadingType {
        object Idle : LoadingType()
        object Invites : LoadingType()
        object InviteDetails : LoadingType()
        data class AcceptInvite(val inviteId: String) : LoadingType()
    }

    sealed class ErrorInviteType {
        object None : ErrorInviteType()
        data class InvitesList(val msg: String) : ErrorInviteType()
        data class InviteDetails(val msg: String) : ErrorInviteType()
        data class AcceptInvite(val inviteId: String, val msg: String) : ErrorInviteType()
    }
}
