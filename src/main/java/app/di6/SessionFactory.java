/*
 * Dagger factory for AuthManager: get() resolves FirebaseAuth, Analytics and PrefsCache from its
 * providers and passes them, in that order, through the static provide method to
 * AppModule.provideAuthRepository.
 */
package app.di6;

import com.daltafen.ui.analytics.Analytics;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import app.location.AuthManager;
import prefs.PrefsCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AuthManager through AppModule.provideAuthRepository from FirebaseAuth, Analytics and
 * PrefsCache. Each get() resolves all three providers anew.
 */
public final class SessionFactory implements Factory<AuthManager> {

    private final Provider<FirebaseAuth> authProvider;

    private final Provider<Analytics> analyticsProvider;

    /**
     * Holds the PrefsCache provider, whose value becomes the sessionManager argument of provide.
     */
    private final Provider<PrefsCache> sessionProvider;

    public SessionFactory(Provider<FirebaseAuth> authProvider, Provider<Analytics> analyticsProvider,
            Provider<PrefsCache> sessionProvider) {
        this.authProvider = authProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public AuthManager get() {
        // The providers are read afresh on each call, and their order here must match provide's
        // parameter order.
        return provide(authProvider.get(), analyticsProvider.get(), sessionProvider.get());
    }

    public static SessionFactory create(Provider<FirebaseAuth> authProvider,
            Provider<Analytics> analyticsProvider, Provider<PrefsCache> sessionProvider) {
        return new SessionFactory(authProvider, analyticsProvider, sessionProvider);
    }

    /**
     * Static form for callers that already hold the three values; a null from the module makes
     * checkNotNull throw NullPointerException rather than return null.
     */
    public static AuthManager provide(FirebaseAuth auth, Analytics analytics,
            PrefsCache sessionManager) {
        return Preconditions.checkNotNull(AppModule.provideAuthRepository(auth, analytics, sessionManager));
    }
}
