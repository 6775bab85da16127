/*
 * Reads the verified device token from a JSON string and saves it as a cookie when a host type is
 * configured. It then waits briefly and posts the token to the message live data.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.google.gson.JsonParser
import jk.SaveMfaCookieParams
import kotlinx.coroutines.delay

internal suspend fun onMfaSuccess(
    viewModel: PurchaseViewModel,
    deviceVerificationToken: String
) {
    // Throws if the input is not a JSON object or lacks this field.
    val token = JsonParser().parse(deviceVerificationToken).asJsonObject
        .get("verifiedDeviceToken").asString
    viewModel.websiteConfiguration?.hostType?.let { hostType ->
        viewModel.saveMfaCookieUseCase.execute(SaveMfaCookieParams(hostType, token))
    }
    delay(100)
    viewModel.messageLiveDataOf.postValue(token)
}
