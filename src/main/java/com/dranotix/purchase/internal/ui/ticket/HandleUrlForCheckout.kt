/*
 * Routes checkout by the host token. If the token is null or empty, it posts a reset event;
 * otherwise it reads the token again and routes it.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import result.ConsumableEvent

internal suspend fun PurchaseViewModel.handleUrlForCheckout() {
    if (tmAuthentication.getToken(AuthSource.HOST).isNullOrEmpty()) {
        resetLiveData.postValue(ConsumableEvent(Unit))
    } else {
        // Only a null result from this second read counts as an error, so an empty token returned
        // here is still routed.
        when (val freshToken = tmAuthentication.getToken(AuthSource.HOST)) {
            null -> {
                errorLiveData.postValue(
                    Exception(
                        "Error with refreshing access token"
                    )
                )
            }

            else -> {
                routeAccessToken(freshToken)
            }
        }
    }
}
