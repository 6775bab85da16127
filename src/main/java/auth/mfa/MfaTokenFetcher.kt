/*
 * Wraps the MFA token repository so callers can get a token, or null, from one suspend call.
 */
package auth.mfa

import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository

import javax.inject.Inject

class MfaTokenFetcher
    @Inject
    constructor(
        private val repository: MFATokenRepository,
    ) {
        suspend fun fetchToken(
            language: String,
            memberId: String,
        ): String? = repository.fetchMfaToken(language, memberId)
    }
