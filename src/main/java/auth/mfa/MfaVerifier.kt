package auth.mfa

import javax.inject.Inject

interface MfaVerifier {
    /**
     * Verifies an MFA token for a member/API key combination.
     *
     * @return true when verification succeeded; false otherwise.
     */
    suspend fun verify(
        apiKey: String,
        mfaToken: String,
        memberId: String,
    ): Boolean

    // Verifier that never reports a successful verification.
    class NoOpMfaVerifier
        @Inject
        constructor() : MfaVerifier {
            // Ignores every argument.
            override suspend fun verify(
                apiKey: String,
                mfaToken: String,
                memberId: String,
            ): Boolean = false
        }
}
