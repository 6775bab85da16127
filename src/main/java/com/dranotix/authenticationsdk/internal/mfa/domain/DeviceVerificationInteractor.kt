/*
 * Extracts the verified device token from a JSON payload on the IO dispatcher and returns it.
 * Unless the caller is Smart Queue, it also saves the token through the repository.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.device.DeviceVerificationRepository

class DeviceVerificationInteractor @Inject constructor(private val MFATokenSaverRepository: DeviceVerificationRepository) {
    suspend fun tryToSaveDeviceVerifiedToken(token: String?, isSmartQueue: Boolean): String? =
        withContext(Dispatchers.IO) {
            if (token == null) return@withContext null
            // Invalid JSON or a missing key gives null instead of an exception, and an empty value
            // like {"verifiedDeviceToken":""} is also rejected by the blank check below.
            val verifiedToken = runCatching { JSONObject(token).getString(VDT_JSON_KEY) }.getOrNull()
            if (verifiedToken.isNullOrBlank()) return@withContext null
            // Smart Queue callers get the token back without it being persisted
            if (!isSmartQueue) MFATokenSaverRepository.saveToken(verifiedToken)
            return@withContext verifiedToken
        }

    companion object {
        private const val VDT_JSON_KEY = "verifiedDeviceToken"
    }
}
