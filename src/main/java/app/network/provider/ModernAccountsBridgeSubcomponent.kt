/*
 * Supplies the MFA part of the dependency graph: Holder hands out the WebView cookie manager and
 * builds both MFA services from the injected Retrofit, so they share its base URL and converter.
 */
package app.network.provider

import android.webkit.CookieManager
import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository
import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/** The MFA graph's providers: the web view cookie manager and the two MFA services. */
internal interface ModernAccountsBridgeSubcomponent {
    @Module
    object Holder {
        /**
         * CookieManager.getInstance() returns the process-wide instance on every call.
         */
        @Provides
        fun cookieManager(): CookieManager = CookieManager.getInstance()

        @Provides
        fun mfaTokenService(retrofit: Retrofit): MFATokenRepository.Service =
            retrofit.create(MFATokenRepository.Service::class.java)

        @Provides
        fun mfaVerificationService(retrofit: Retrofit): MFAVerificationRepository.Service =
            retrofit.create(MFAVerificationRepository.Service::class.java)
    }
}
