package app.di6;

import com.daltafen.ui.analytics.Analytics;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import repository.AuthRepository2;
import prefs.PrefsCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AuthRepository2 through AppModule.provideAuthRepository from FirebaseAuth, Analytics and
 * PrefsCache. Each get() resolves all three providers anew.
 */
public final class SessionFactory implements Factory<AuthRepository2> {

    private final Provider<FirebaseAuth> authProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<PrefsCache> sessionProvider;

    public SessionFactory(Provider<FirebaseAuth> authProvider, Provider<Analytics> analyticsProvider,
            Provider<PrefsCache> sessionProvider) {
        this.authProvider = authProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public AuthRepository2 get() {
        // The argument order must match provide(auth, analytics, sessionManager). The three types
        // differ, so a swapped argument would not compile.
        return provide(authProvider.get(), analyticsProvider.get(), sessionProvider.get());
    }

    public static SessionFactory create(Provider<FirebaseAuth> authProvider,
            Provider<Analytics> analyticsProvider, Provider<PrefsCache> sessionProvider) {
        return new SessionFactory(authProvider, analyticsProvider, sessionProvider);
    }

    public static AuthRepository2 provide(FirebaseAuth auth, Analytics analytics,
            PrefsCache sessionManager) {
        return Preconditions.checkNotNull(AppModule.provideAuthRepository(auth, analytics, sessionManager));
    }
}
