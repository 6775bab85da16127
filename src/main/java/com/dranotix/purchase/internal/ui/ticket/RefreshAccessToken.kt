package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import logging.Logger
import result.ConsumableEvent

/**
 * Only the HOST auth source is consulted; a non-empty token goes to routeAccessToken.
 */
internal suspend fun refreshAccessToken(viewModel: PurchaseViewModel) {
    Logger.i("Sending value in login live data from onShowSignInWithJsonCallback")
    // No token yet: signal the login live data
    if (viewModel.tmAuthentication.getToken(AuthSource.HOST).isNullOrEmpty()) {
        viewModel.resetLiveData.postValue(ConsumableEvent(Unit))
    } else {
        // The token is fetched again; the null check decides between routing and the error.
        val token = viewModel.tmAuthentication.getToken(AuthSource.HOST)
        if (token != null) {
            viewModel.routeAccessToken(token)
        } else {
            // Otherwise, report the error
            viewModel.errorLiveData.postValue(
                Exception("Error with refreshing access token")
            )
        }
    }
}
