/*
 * Loads an event's tickets through a TicketsFetcher and publishes the result as LiveData, and
 * separately clears two temp files. fetchTickets runs on viewModelScope and writes the result to
 * ticketsData, which observers read through tickets. The nested Factory hands out one instance
 * that was built in advance.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.util.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TicketsContainerViewModel(
    private val fetcher: TicketsFetcher,
    internal val tempFilesDeleter: FileDeleter
) : ViewModel() {
    /**
     * Returns the pre-built instance whatever modelClass is asked for, so the unchecked cast is
     * only valid when TicketsContainerViewModel is requested.
     */
    class Factory(private val viewModel: TicketsContainerViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }

    private val ticketsData = MutableLiveData<Either<String, TicketsFetcher.Response>>()
    val tickets: LiveData<Either<String, TicketsFetcher.Response>>
        get() = ticketsData

    /**
     * Deletes all temp stored files
     */
    suspend fun deleteTempFiles() = withContext(Dispatchers.IO) {
        // Both deletions run as concurrent children, and withContext returns only after both have
        // finished.
        launch { tempFilesDeleter.deleteFile("presence_sdk_tickets_store_for_resell_flow.ser") }
        launch { tempFilesDeleter.deleteFile("presence_sdk_tickets_store_for_send_flow.ser") }
    }

    fun fetchTickets(eventInfo: TmxEventListModel.EventInfo, isNfcSupported: Boolean) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            ticketsData.value = fetcher.fetchTickets(eventInfo, isNfcSupported)
        }
    }
}
