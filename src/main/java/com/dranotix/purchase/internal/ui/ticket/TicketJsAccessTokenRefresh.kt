/*
 * Checks the host access token and tells the purchase view model what to do next: post a reset
 * event when no token is held, otherwise route the token onward.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import result.ConsumableEvent

internal class TicketJsAccessTokenRefresh(
    private val viewModel: PurchaseViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        Logger2.i("Sending value in login live data from onShowSignInWithJsonCallback")
        val token = viewModel.tmAuthentication.getToken(AuthSource.HOST)
        if(token.isNullOrEmpty())
            viewModel.resetLiveData.postValue(ConsumableEvent(Unit))
        else
            viewModel.tmAuthentication.getToken(AuthSource.HOST)?.let {
                token -> viewModel.routeAccessToken(token)
            } ?: viewModel.errorLiveData.postValue(Exception("Error with refreshing access token"))
    }
}
