/*
 * Adapts the MFA component to the auth.mfa.MfaVerifier interface. Each verify call builds a new
 * component, forwards all three arguments to its token verifier and returns its Boolean.
 */
package app.auth4

import auth.verification.MfaComponent
import javax.inject.Inject

internal class MfaVerifier @Inject constructor(
    private val mfaComponentBuilder: MfaComponent.Builder
) : auth.mfa.MfaVerifier {
    override suspend fun verify(
        apiKey: String,
        mfaToken: String,
        memberId: String
    ): Boolean {
        return mfaComponentBuilder.build().getTokenVerifier().verifyMFAToken(apiKey, mfaToken, memberId)
    }
}
