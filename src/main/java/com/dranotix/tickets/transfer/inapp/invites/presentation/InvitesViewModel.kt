/*
 * Turns invite screen events into InvitesState values published through LiveData, using domain
 * interactors for loading, dismissing, accepting and viewing invites. Each update sets state to a
 * new InvitesState built with only the fields for that outcome, so observers see one outcome per
 * value. Most events launch a coroutine in viewModelScope and collect an interactor's flow. Accept
 * progress comes from two flows: the accept call itself reports only errors, while a subscription
 * started at construction reports loading and success for each invite id.
 */
package com.dranotix.tickets.transfer.inapp.invites.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicketResult
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicketResult
import com.dranotix.tickets.transfer.inapp.details.domain.interactors.EventDetailsResult
import com.dranotix.tickets.transfer.inapp.details.domain.interactors.GetEventDetails
import com.dranotix.tickets.transfer.inapp.details.ui.mapper.mapToUI
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.AreInvitesBeingAccepted
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.GetInvites
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.InviteResult
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.RemoveInvite
import com.dranotix.tickets.transfer.inapp.invites.domain.model.Invite
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InvitesViewModel(
    private val getInvites: GetInvites,
    private val removeInvite: RemoveInvite,
    private val areInvitesBeingAccepted: AreInvitesBeingAccepted,
    private val getEventDetails: GetEventDetails,
    private val acceptTicket: AcceptTicket,
    private val subscribeAcceptTicket: SubscribeAcceptTicket
) : ViewModel() {

    /**
     * Backing holder for every screen update; each write replaces the whole value instead of
     * merging into the previous one.
     */
    private val state = MutableLiveData<InvitesState>()

    /**
     * Keeps the running invites collection so a later LoadInvites can cancel it.
     */
    private var invitesJob: Job? = null

    init {
        // Runs for the ViewModel's whole life, so accept progress for any invite id is shown
        // whatever started the accept. Results other than Loading and Success are ignored here.
        viewModelScope.launch {
            subscribeAcceptTicket().collect { result ->
                if (result is SubscribeAcceptTicketResult.Loading) {
                    state.value =
                        InvitesState(loading = InvitesState.LoadingType.AcceptInvite(result.inviteId))
                } else if (result is SubscribeAcceptTicketResult.Success) {
                    state.value = InvitesState(acceptedInviteId = result.inviteId)
                }
            }
        }
    }

    /**
     * Read-only view of state for the UI.
     */
    val invites: LiveData<InvitesState>
        get() = state

    /**
     * Routes each UI event to its interactor; this is the only entry point that changes state
     * apart from the init subscription.
     */
    fun dispatch(event: InvitesEvents) {
        when (event) {
            is InvitesEvents.LoadInvites -> {
                // Each LoadInvites replaces the previous collection. It ends when the ViewModel
                // is cleared.
                invitesJob?.cancel()
                invitesJob = viewModelScope.launch {

                    getInvites(event.forceRefresh).collect {
                        when (it) {
                            is InviteResult.Loading -> {
                                state.value =
                                    InvitesState(loading = InvitesState.LoadingType.Invites)
                            }
                            is InviteResult.Success -> {
                                // The no-invite message is shown only when both lists are empty.
                                // Example: zero invites with isEventsEmpty false gives a state
                                // with an empty invites list, not the message.
                                if (it.data.isEmpty() && event.isEventsEmpty) {
                                    state.value = InvitesState(displayNoInviteMessage = true)
                                } else {
                                    state.value = InvitesState(invites = it.data.map { invite ->
                                        InviteItem(
                                            senderName = invite.sender,
                                            inviteId = invite.inviteId,
                                            eventId = invite.eventId,
                                            acceptingState = when (invite.acceptedStatus) {
                                                // The when must cover every AcceptedStatus because
                                                // its value is used, so a new status will not
                                                // compile until it is mapped here.
                                                Invite.AcceptedStatus.IDLE -> InviteItem.State.NORMAL
                                                Invite.AcceptedStatus.LOADING -> InviteItem.State.ACCEPTING
                                                Invite.AcceptedStatus.DONE -> InviteItem.State.ACCEPTED
                                            }
                                        )
                                    })
                                }
                            }
                            is InviteResult.Error -> {
                                state.value =
                                    InvitesState(error = InvitesState.ErrorInviteType.InvitesList(it.errorMsg))
                            }
                            is InviteResult.Ignore -> {
                                // Applies the same events-empty rule as Success, but with no list
                                // to show.
                                if (event.isEventsEmpty) {
                                    state.value = InvitesState(displayNoInviteMessage = true)
                                } else {
                                    state.value = InvitesState()
                                }
                            }
                        }
                    }
                }
            }
            is InvitesEvents.LoadEvents -> {
                // Only sets the events-loading flag; nothing is fetched here.
                state.value = InvitesState(isLoadingEvents = true)
            }
            is InvitesEvents.AcceptInvite -> {
                // Each accept starts its own untracked coroutine, so accepts for different ids can
                // run at once.
                viewModelScope.launch {
                    acceptTicket(event.id).collect {
                        // Only errors are turned into state from this flow, tagged with the invite
                        // id; loading and success reach the screen through the init subscription.
                        if (it is AcceptTicketResult.Error) {
                            state.value =
                                InvitesState(error = InvitesState.ErrorInviteType.AcceptInvite(event.id, it.errorMsg))
                        } else if (it is AcceptTicketResult.Loading) {
                        } else if (it is AcceptTicketResult.Success) {
                        }
                    }
                }
            }
            is InvitesEvents.DismissInvite -> {
                viewModelScope.launch {
                    // The invite is removed before the dismissal is published, so the UI reacts
                    // after removal has finished.
                    removeInvite(event.id)
                    state.value =
                        InvitesState(dismissedInviteId = event.id)

                    // If no invites are being accepted, a second value replaces the dismissal with
                    // eventsEmpty.
                    if (!areInvitesBeingAccepted()) {
                        state.value = InvitesState(eventsEmpty = true)
                    }
                }
            }
            is InvitesEvents.ViewInviteDetails -> {
                viewModelScope.launch {
                    getEventDetails(event.eventId).collect {
                        if (it is EventDetailsResult.Error) {
                            state.value =
                                InvitesState(error = InvitesState.ErrorInviteType.InviteDetails(it.errorMsg))
                        } else if (it == EventDetailsResult.Loading) {
                            state.value =
                                InvitesState(loading = InvitesState.LoadingType.InviteDetails)
                        } else {
                            // Any result that is neither Error nor Loading is handled as Success;
                            // the cast makes it available as Success.
                            it as EventDetailsResult.Success
                            // The event's ids and sender name are passed with the details so the
                            // UI can link them to the invite.
                            state.value = InvitesState(eventDetail = it.data.mapToUI(
                                event.eventId, event.inviteId, event.senderName
                            ))
                        }
                    }
                }
            }
        }
    }
}
