package com.dranotix.authenticationsdk

/**
 * Fetches the device verification token for [memberId] and passes it,
 * possibly null, to [deviceVerificationTokenCallback].
 */
internal suspend fun TMAuthentication.deliverDeviceVerificationToken(
    memberId: String,
    deviceVerificationTokenCallback: (String?) -> Unit,
) {
    // Null when no token is stored or verification fails. The callback still runs.
    val dvt: String? = getDeviceVerificationToken(memberId)
    deviceVerificationTokenCallback(dvt)
}
