/*
 * Checks an MFA token through the verification repository and returns the result, clearing the
 * stored DVT token for the API key when the check fails.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository
import javax.inject.Inject

internal class MFATokenVerifier @Inject constructor(private val verificationRepository: MFAVerificationRepository, private val authRepository: AuthRepository){
    suspend fun verifyMFAToken(apiKey:String, mfaToken: String, memberId: String) : Boolean{
        val isTokenVerified = verificationRepository.verifyMfaToken(apiKey, mfaToken, memberId)
        // Only a failed check writes null for this API key, and a passing check leaves any saved
        // token as it is.
        if (!isTokenVerified) {
            authRepository.saveMfaDvtToken(apiKey, null)
        }
        return isTokenVerified

    }
}
