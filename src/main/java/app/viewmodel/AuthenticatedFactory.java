/*
 * Wires two providers into a password-reset view model. get() asks each provider once per call and
 * hands both values to the constructor through newInstance, so every call yields a new view model.
 */
package app.viewmodel;

import com.google.firebase.auth.FirebaseAuth;

import net.ixrino.Connectable;

import javax.inject.Provider;

/**
 * Builds a PasswordResetViewModel from FirebaseAuth and a Connectable. No members are injected
 * here, unlike most factories in this package, so AppConfigState is never supplied by it.
 */
public final class AuthenticatedFactory implements dagger.internal.Factory<PasswordResetViewModel> {
    private final Provider<FirebaseAuth> firebaseAuthProvider;

    private final Provider<Connectable> connectableProvider;

    public AuthenticatedFactory(Provider<FirebaseAuth> firebaseAuthProvider,
                                Provider<Connectable> connectableProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.connectableProvider = connectableProvider;
    }

    @Override
    public PasswordResetViewModel get() {
        // FirebaseAuth is fetched before the Connectable; if either provider throws, no view model
        // is built.
        return newInstance(firebaseAuthProvider.get(), connectableProvider.get());
    }

    public static AuthenticatedFactory create(Provider<FirebaseAuth> firebaseAuthProvider,
                                              Provider<Connectable> connectableProvider) {
        return new AuthenticatedFactory(firebaseAuthProvider, connectableProvider);
    }

    /**
     * Lets callers that already hold both dependencies skip the providers entirely.
     */
    public static PasswordResetViewModel newInstance(FirebaseAuth firebaseAuth, Connectable connectivityManager) {
        return new PasswordResetViewModel(firebaseAuth, connectivityManager);
    }
}
