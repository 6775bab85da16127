/*
 * Obtains the MFA verification service for the supplied Retrofit from the shared Holder instance,
 * with Dagger's null check raising an exception if the result is null.
 */
package app.network.provider;

import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class MfaVerificationServiceProvider {
    public static MFAVerificationRepository.Service provideMfaVerificationService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ModernAccountsBridgeSubcomponent.Holder.INSTANCE.mfaVerificationService(retrofit));
    }
}
