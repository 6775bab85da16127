/*
 * Obtains the MFA token service for the given Retrofit from the shared Holder instance, and fails
 * with an exception if that call returns null.
 */
package app.network.provider;

import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class MfaTokenServiceProvider {
    public static MFATokenRepository.Service provideMfaTokenService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ModernAccountsBridgeSubcomponent.Holder.INSTANCE.mfaTokenService(retrofit));
    }
}
