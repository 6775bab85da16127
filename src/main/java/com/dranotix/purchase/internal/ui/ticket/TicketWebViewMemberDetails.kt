/*
 * Fetches the user's details and turns them into an MFA request posted as a one-shot event. When
 * the fetch fails, it posts the error message as an event instead.
 */
package com.dranotix.purchase.internal.ui.ticket

import app.result.Result2
import mfa.MfaRequest
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import result.ConsumableEvent

/**
 * Returns member details to ticket Fragment when needed.
 *
 * @param params parameters passed on together with the member details.
 * */
internal class TicketWebViewMemberDetails(
    private val viewModel: PurchaseViewModel,
    private val params: Map<String, Any>
) {
    suspend fun invoke(scope: CoroutineScope) {
        Logger2.i("Fetching member details")
        viewModel.tmAuthentication.fetchUserDetails().apply {
            // Success and error post to separate live data, so observers of the menu event only
            // see requests built from fetched details.
            when (this) {
                is Result2.Success -> {
                    val memberInfo = data.hostMember
                    // A missing host member gives an empty member ID rather than skipping the
                    // request. isSignedIn takes the view model's queue-viewed flag, not a token
                    // check.
                    val menuItem =
                        MfaRequest(
                            memberId = memberInfo?.memberId ?: "",
                            isSignedIn = viewModel.isQueueViewed,
                            params = params
                        )
                    Logger2.i("Sending value in MFA live data from onInitMFACallback")
                    viewModel.menuLiveDataOf.postValue(ConsumableEvent(menuItem))
                }
                is Result2.ErrorResult -> viewModel.mfaErrorLiveDataOf.postValue(ConsumableEvent(error.message))
            }
        }
    }
}
