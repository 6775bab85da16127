package auth.verification

import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenVerifier
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivity
import dagger.Subcomponent

/** The MFA graph of the modern-accounts component: injects MFAActivity and gives the token verifier. */
@Subcomponent
internal interface MfaComponent {
    fun getTokenVerifier(): MFATokenVerifier

    fun inject(activity: MFAActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): MfaComponent
    }
}
