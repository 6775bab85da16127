/*
 * Calls come in show and error pairs for three jobs: fetching the invite list, fetching details
 * and accepting one invite, the last addressed by inviteId.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem

/** What the invites section shows in the event list. */
interface InvitesUIActions {
    fun dismissInvite(inviteId: String)
    /**
     * Only the list fetch has an explicit hide for its loading.
     */
    fun hideLoadingForFetchingInvites()
    fun loadInvites(invites: List<InviteItem>)
    fun showErrorForFetchingInvites(errorMsg: String)
    fun showLoadingForFetchingInvites()
    fun showLoadingForInvite(inviteId: String)
    fun showTransferCompleteBannerForInvite(inviteId: String)
    fun showErrorForAcceptingInvite(inviteId: String, errorMsg: String)
    fun showErrorForFetchingDetails(errorMsg: String)
    fun showLoadingForDetails()
    fun showNoEventsAndNoInvitesScreen()
}
