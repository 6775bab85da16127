/*
 * Four states the event details screen can be in; only Error carries data, a message string.
 */
package com.dranotix.tickets.transfer.inapp.details.presentation

sealed class EventDetailsScreenState {
    object Idle : EventDetailsScreenState()
    object Accepted : EventDetailsScreenState()
    object Loading : EventDetailsScreenState()
    data class Error(val errorMsg: String) : EventDetailsScreenState()
}
