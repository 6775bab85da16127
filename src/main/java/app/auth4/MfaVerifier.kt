package app.auth4

import app.network.provider.ModernAccountsBridgeSubcomponent
import javax.inject.Inject

class MfaVerifier @Inject constructor(
    private val mfaComponentBuilder: ModernAccountsBridgeSubcomponent.ModernAccountsProfileSubcomponent
) : auth.mfa.MfaVerifier {
    override suspend fun verify(
        apiKey: String,
        mfaToken: String,
        memberId: String
    ): Boolean {
        // Builds a fresh component for each call and returns the verification result unchanged.
        return mfaComponentBuilder.build().mfaRepository().verifyMfa(apiKey, mfaToken, memberId)
    }
}
