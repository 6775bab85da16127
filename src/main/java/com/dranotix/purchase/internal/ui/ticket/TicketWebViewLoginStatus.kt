package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import on.b0

internal class TicketWebViewLoginStatus(
    private val viewModel: PurchaseViewModel
) {
    suspend fun invoke(scope: b0) {
        viewModel.tmAuthentication.getToken(AuthSource.HOST).let {
            // Signed in is true only for a non-null, non-empty host token.
            viewModel.signedInLiveDataOf.postValue(!it.isNullOrEmpty())
        }
    }
}
