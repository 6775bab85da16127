/*
 * Applies invite UI changes to the wrapped event list view. The loader is a ProgressBar looked up
 * in the view's root and shown or hidden. Per-invite changes find the item by id, set its state in
 * place and hand it to the adapter. Errors show toasts built from fixed string resources. The
 * loader and per-invite calls are null-guarded, so they do nothing while the view is absent or no
 * item matches the id.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.dranotix.tickets.R
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem

class InvitesUIActionsImpl(private val eventListView: TmxEventListView) : InvitesUIActions {
    override fun dismissInvite(inviteId: String) {
        // When no item is returned for this id, nothing is removed.
        val item = eventListView.getInviteAtPosition(inviteId)
        item?.apply {
            eventListView.mAdapter.removeInvite(this)
        }
    }

    override fun hideLoadingForFetchingInvites() {
        eventListView.view?.apply {
            findViewById<ProgressBar>(R.id.tickets_invites_loader)?.apply {
                this.visibility = View.GONE
            }
        }
    }

    override fun loadInvites(invites: List<InviteItem>) {
        // The loader is hidden first, so fetching ends the same way here as in
        // showErrorForFetchingInvites.
        hideLoadingForFetchingInvites()
        eventListView.swapInvitesList(invites)
    }

    override fun showErrorForFetchingInvites(errorMsg: String) {
        hideLoadingForFetchingInvites()
        Toast.makeText(eventListView.context, R.string.fetch_invites_error_msg, Toast.LENGTH_SHORT)
            .show()
    }

    override fun showLoadingForFetchingInvites() {
        eventListView.view?.apply {
            findViewById<ProgressBar>(R.id.tickets_invites_loader)?.apply {
                this.visibility = View.VISIBLE
            }
        }
    }

    override fun showLoadingForInvite(inviteId: String) {
        val item = eventListView.getInviteAtPosition(inviteId)
        item?.apply {
            // The same instance is changed and then passed to the adapter;
            // InvitesViewHolder.bindItems maps ACCEPTING to the accept button's loading state.
            acceptingState = InviteItem.State.ACCEPTING
            eventListView.mAdapter.updateInviteStatus(this)
        }
    }

    override fun showTransferCompleteBannerForInvite(inviteId: String) {
        val item = eventListView.getInviteAtPosition(inviteId)
        item?.apply {
            // In bindItems, ACCEPTED hides the button group and shows the accepted banner instead.
            acceptingState = InviteItem.State.ACCEPTED
            eventListView.mAdapter.updateInviteStatus(this)
        }
    }

    override fun showErrorForAcceptingInvite(inviteId: String, errorMsg: String) {
        // The failed invite is back to idle in the cache, so its row shows the accept button again.
        val item = eventListView.getInviteAtPosition(inviteId)
        item?.apply {
            acceptingState = InviteItem.State.NORMAL
            eventListView.mAdapter.updateInviteStatus(this)
        }
        // The toast is shown even when no item matched the id.
        Toast.makeText(eventListView.context, R.string.accept_invite_error_msg, Toast.LENGTH_SHORT)
            .show()
    }

    override fun showErrorForFetchingDetails(errorMsg: String) {
        Toast.makeText(
            eventListView.context,
            R.string.fetch_invite_details_error_msg,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showLoadingForDetails() {
    }

    override fun showNoEventsAndNoInvitesScreen() {
        eventListView.reportError(true)
    }
}
