/*
 * Connects InvitesViewModel to the invites UI. The public methods turn UI requests into
 * InvitesEvents dispatched to the view model. listenEvents observes viewModel.invites, and run
 * maps each InvitesState to one action on InvitesUIActions or InvitesFlowActions. No state reaches
 * the UI until listenEvents has been called.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesViewModel
import com.dranotix.tickets.transfer.inapp.invites.ui.interactions.InvitesFlowActions
import com.dranotix.tickets.transfer.inapp.invites.ui.interactions.InvitesUIActions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InvitesScreen(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: InvitesViewModel,
    private val uiAction: InvitesUIActions,
    private val flowAction: InvitesFlowActions
) {

    fun loadEvents() = viewModel.dispatch(InvitesEvents.LoadEvents)

    /**
     * Always sends forceRefresh false; only run's loadInvites branch asks for a forced refresh.
     */
    fun loadInvites(isEventsEmpty: Boolean) =
        viewModel.dispatch(InvitesEvents.LoadInvites(false, isEventsEmpty))

    fun loadDetails(eventId: String, inviteId: String, senderName: String) =
        viewModel.dispatch(InvitesEvents.ViewInviteDetails(eventId, inviteId, senderName))

    fun acceptInvite(id: String) = viewModel.dispatch(InvitesEvents.AcceptInvite(id))

    fun listenEvents() {
        // Updates arrive only while lifecycleOwner is at least started and stop once it is
        // destroyed.
        viewModel.invites.observe(lifecycleOwner, Observer { state ->
            run(state)
        })
    }

    private fun run(state: InvitesState) {
        // Checks follow a fixed priority, so a state with several fields set acts only on the
        // first one. For example, non-null invites together with an error shows the list and
        // ignores the error.
        if (state.invites != null) {
            uiAction.loadInvites(state.invites)
        } else if (state.inviteDetails != null) {
            flowAction.goToDetailsScreen(state.inviteDetails)
        } else if (state.inviteAccepted != null) {
            // Show the banner, refresh events, then dismiss the accepted invite
            lifecycleOwner.lifecycleScope.launch {
                uiAction.showTransferCompleteBannerForInvite(state.inviteAccepted)
                // Runs in lifecycleScope, so destroying lifecycleOwner cancels the rest. The
                // events refresh comes about 5 s after the banner, and DismissInvite about 10 s
                // after it.
                delay(5000)
                flowAction.loadEventsSkipCache()
                delay(5000)
                viewModel.dispatch(InvitesEvents.DismissInvite(state.inviteAccepted))
            }
        } else if (state.inviteToDismiss != null) {
            uiAction.dismissInvite(state.inviteToDismiss)
        } else if (state.loadingType != InvitesState.LoadingType.Idle) {
            // Binding loadingType to a local val lets the is-check smart-cast it so inviteId can
            // be read.
            when (val loadingType = state.loadingType) {
                is InvitesState.LoadingType.AcceptInvite ->
                    uiAction.showLoadingForInvite(loadingType.inviteId)
                InvitesState.LoadingType.InviteDetails ->
                    uiAction.showLoadingForDetails()
                InvitesState.LoadingType.Invites ->
                    uiAction.showLoadingForFetchingInvites()
                // The enclosing check already excludes Idle; this branch only keeps the when
                // exhaustive.
                InvitesState.LoadingType.Idle -> Unit
            }
        } else if (state.errorType != InvitesState.ErrorInviteType.None) {
            when (state.errorType) {
                is InvitesState.ErrorInviteType.AcceptInvite ->
                    uiAction.showErrorForAcceptingInvite(state.errorType.inviteId, state.errorType.msg)
                is InvitesState.ErrorInviteType.InviteDetails ->
                    uiAction.showErrorForFetchingDetails(state.errorType.msg)
                is InvitesState.ErrorInviteType.InvitesList ->
                    uiAction.showErrorForFetchingInvites(state.errorType.msg)
                InvitesState.ErrorInviteType.None -> Unit
            }
        } else if (state.loadEvents) {
            flowAction.loadEvents()
        } else if (state.loadInvites) {
            // Forces a refresh; isEventsEmpty takes its default of false.
            viewModel.dispatch(InvitesEvents.LoadInvites(true))
        } else if (state.noEventsAndNoInvites) {
            uiAction.showNoEventsAndNoInvitesScreen()
        }
    }
}
