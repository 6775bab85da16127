/*
 * Posts the sign-in state to the view model: true when the host token is non-empty, false when it
 * is null or empty.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import kotlinx.coroutines.CoroutineScope

internal class TicketWebViewLoginStatus(
    private val viewModel: PurchaseViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.tmAuthentication.getToken(AuthSource.HOST).let {
            viewModel.signedInLiveData.postValue(!it.isNullOrEmpty())
        }
    }
}
