/*
 * Requests passed to InvitesViewModel.dispatch; InvitesScreen builds every subclass, sending
 * DismissInvite only after showing an accepted invite's banner and refreshing events.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui

sealed class InvitesEvents {

    data class LoadInvites(val forceRefresh: Boolean, val isEventsEmpty: Boolean = false) : InvitesEvents()

    object LoadEvents : InvitesEvents()

    data class AcceptInvite(val id: String) : InvitesEvents()

    data class ViewInviteDetails(val eventId: String, val inviteId: String, val senderName: String) : InvitesEvents()

    data class DismissInvite(val id: String) : InvitesEvents()
}
