package app.network.provider;

import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository;

import retrofit2.Retrofit;

import zl.g;

public final class MfaVerificationServiceProvider implements zl.d<MFAVerificationRepository.Service> {
    /**
     * Callers supply the Retrofit instance that the verification service is built from.
     */
    public static MFAVerificationRepository.Service provideMfaVerificationService(Retrofit retrofit) {
        return g.e(ModernAccountsBridgeSubcomponent.Holder.INSTANCE.mfaVerificationService(retrofit));
    }
}
