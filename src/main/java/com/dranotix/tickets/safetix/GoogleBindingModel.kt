/*
 * View model that finds a ticket's wallet-save URL in the locally stored ticket list and sends the
 * Google binding request. completeGoogleBinding reads the HOST token from the SDK authentication
 * and passes it, with the Google token, to the repository. It then publishes the server's reply
 * string through response.
 */
package com.dranotix.tickets.safetix

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.PresenceSdkFileUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class GoogleBindingModel(private val repository : GoogleBindingRepository) : ViewModel() {

    private val responseData: MutableLiveData<String> = MutableLiveData()

    val response: LiveData<String>
        get() = responseData

    /**
     * Returns the one instance it was built with for any requested class, so the cast succeeds
     * only when the caller asks for GoogleBindingModel.
     */
    class Factory(private val viewModel: GoogleBindingModel) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }

    /**
     * Appends the ticket's wallet JWT to the save URL; an empty JWT becomes the text null, so
     * callers filter those tickets out first.
     */
    private fun buildAndroidWalletUrl(ticket: TmxEventTicketsResponseBody.EventTicket): String {
        val jwt = ticket.mDelivery?.androidWalletJwt?.let {
            if (it.isEmpty()) null else it
        }
        return "https://pay.google.com/gp/v/save/${jwt}"
    }

    fun getAndroidWalletUrl(context: Context, ticketId: String): String? {
        val fileName = "presence_sdk_tickets_for_barcode_view.ser"
        if (fileName.isEmpty()) {
            Log.e(EventTicketsView.TAG, "Error retrieving file name where event tickets are stored.")
            return null
        }

        val ticketList = PresenceSdkFileUtils.retrieveTicketList(context, fileName)
        // Ticket ids match case-insensitively. Returns null when the file gives no list, no
        // ticket matches or the matching ticket has no wallet JWT.
        return ticketList?.find { ticketId.equals(it.mTicketId, ignoreCase = true) }
            ?.takeUnless { it.mDelivery?.androidWalletJwt.isNullOrEmpty() }
            ?.let { buildAndroidWalletUrl(it) }
    }

    fun completeGoogleBinding(googleToken: String) {
        // Runs on viewModelScope, so the request is cancelled when the view model is cleared and
        // responseData is set on the main thread.
        viewModelScope.launch {
            try {
                val instance = TicketsSDKSingleton.getTMAuthentication()
                val tmToken = instance?.getToken(AuthSource.HOST)
                // With no authentication instance or no token, nothing is sent and response keeps
                // its previous value.
                tmToken?.also {
                    responseData.value = repository.startGoogleBinding(
                        GoogleBindingData(
                            tmIdToken = it,
                            googleIdToken = googleToken
                        )
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so the generic handler below does not swallow coroutine cancellation;
                // other failures are only logged.
                throw e
            } catch (e: Exception) {
                Log.e(EventTicketsView.TAG, "Google binding request failed.")
            }
        }
    }
}
