package app.network.provider;

import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository;

import retrofit2.Retrofit;

import zl.g;

public final class MfaTokenServiceProvider implements zl.d<MFATokenRepository.Service> {
    /**
     * Callers supply the Retrofit instance that the token service is built from.
     */
    public static MFATokenRepository.Service provideMfaTokenService(Retrofit retrofit) {
        return g.e(ModernAccountsBridgeSubcomponent.Holder.INSTANCE.mfaTokenService(retrofit));
    }
}
