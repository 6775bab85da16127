/*
 * Looks up the signed-in user's details, then posts a MenuItem that carries the host member id and
 * the given MFA data and asks for the MFA popup. If the lookup fails, it posts the error message
 * to the MFA error stream instead.
 */
package com.dranotix.purchase.internal.ui.ticket

import result.ConsumableEvent
import logging.Logger
import model.MenuItem
import app.result.Result2 as Result

internal suspend fun PurchaseViewModel.fetchMemberDetailsForMfa(extraInfoMap: Map<String, Any?>) {
    Logger.i(message = "Fetching member details")
    tmAuthentication.fetchUserDetails().let { authResult ->
        when (authResult) {
            is Result.Success -> {
                // When there is no host member or no member id, orEmpty turns it into an empty
                // string, so the MenuItem is still posted.
                authResult.data.hostMember?.memberId.let { memberId ->
                    val menuItem = MenuItem(
                        memberId = memberId.orEmpty(),
                        base64MfaDataMap = extraInfoMap,
                        openMFAPopupUrl = true
                    )
                    Logger.i(message = "Sending value in MFA live data from onInitMFACallback")
                    menuLiveData.postValue(ConsumableEvent(menuItem))
                }
            }

            is Result.ErrorResult -> mfaErrorLiveData.postValue(ConsumableEvent(authResult.error.message))
        }
    }
}
