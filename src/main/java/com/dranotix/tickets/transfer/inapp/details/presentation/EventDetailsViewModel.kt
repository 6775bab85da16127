/*
 * Turns the accept-ticket use case's result stream into screen states that the UI observes. The
 * screen calls acceptTicket, which collects the use case's flow and maps each result to a state.
 * Each state is posted to a private MutableLiveData, and observers see it only through the
 * read-only eventDetails.
 */
package com.dranotix.tickets.transfer.inapp.details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicketResult
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

class EventDetailsViewModel(
    private val acceptTicketUseCase: AcceptTicket,
    private val subscribeAcceptTicket: SubscribeAcceptTicket
) : ViewModel() {

    /**
     * Starts empty, so observers get nothing until the first post. Idle is never posted here.
     */
    private val eventDetailsState = MutableLiveData<EventDetailsScreenState>()

    val eventDetails: LiveData<EventDetailsScreenState> get() = eventDetailsState

    /**
     * NonCancellable replaces the scope's Job, so clearing the ViewModel does not cancel this
     * collection. The returned Job is the caller's only handle to it.
     */
    fun acceptTicket(inviteId: String) = viewModelScope.launch(Dispatchers.IO + NonCancellable) {
        acceptTicketUseCase(inviteId).collect { acceptTicketResult ->
            when (acceptTicketResult) {
                AcceptTicketResult.Loading -> {
                    // postValue is used because this runs on an IO thread, not the main thread.
                    // Posts made in quick succession may merge, so only the last one is delivered;
                    // for example, Loading followed at once by Accepted may show only Accepted.
                    eventDetailsState.postValue(EventDetailsScreenState.Loading)
                }
                is AcceptTicketResult.Error -> {
                    eventDetailsState.postValue(EventDetailsScreenState.Error(acceptTicketResult.errorMsg))
                }
                AcceptTicketResult.Success -> {
                    eventDetailsState.postValue(EventDetailsScreenState.Accepted)
                }
            }
        }
    }
}
