/*
 * Binds the view model's state stream to UI and navigation callbacks. listenInvite registers a
 * lifecycle-bound observer that sends each state to handleState. That method shows loading or
 * error views, or hands Accepted to the flow actions. acceptTicket only forwards the invite id,
 * and results come back through the observer.
 */
package com.dranotix.tickets.transfer.inapp.details.ui

import androidx.lifecycle.LifecycleOwner

import com.dranotix.tickets.transfer.inapp.details.presentation.EventDetailsScreenState
import com.dranotix.tickets.transfer.inapp.details.presentation.EventDetailsViewModel
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsFlowActions
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsUIActions

class EventDetailsScreen(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: EventDetailsViewModel,
    private val uiActions: EventDetailsUIActions,
    private val flowActions: EventDetailsFlowActions
) {
    private fun handleState(state: EventDetailsScreenState) {
        when (state) {
            is EventDetailsScreenState.Accepted -> {
                flowActions.onTicketAccepted()
            }
            is EventDetailsScreenState.Error -> {
                uiActions.showError(state.errorMsg)
            }
            // Idle needs no UI change, but it must stay listed for the when to cover every state.
            EventDetailsScreenState.Idle -> {}
            EventDetailsScreenState.Loading -> {
                uiActions.showLoading()
            }
        }

    }

    fun listenInvite() {
        // Observers get updates only while the owner is active. A new observer also receives the
        // latest state, and each extra call adds another observer, so every state is handled more
        // than once.
        viewModel.eventDetails.observe(
            lifecycleOwner, { handleState(it) })
    }

    fun acceptTicket(inviteId: String) {
        viewModel.acceptTicket(inviteId)
    }
}
