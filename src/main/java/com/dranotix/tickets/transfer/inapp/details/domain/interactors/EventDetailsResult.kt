/*
 * Lists the states a details load reports: loading first, then a success or an error.
 */
package com.dranotix.tickets.transfer.inapp.details.domain.interactors

import com.dranotix.tickets.transfer.inapp.details.domain.model.EventDetails

sealed class EventDetailsResult {
    object Loading : EventDetailsResult()
    data class Success(val data: EventDetails) : EventDetailsResult()
    data class Error(val errorMsg: String) : EventDetailsResult()
}
