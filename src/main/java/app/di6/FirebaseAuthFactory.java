/*
 * Dagger factory for FirebaseAuth with no dependencies: get() delegates to
 * AppModule.provideFirebaseAuth and rejects a null result with NullPointerException via
 * checkNotNull.
 */
package app.di6;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthFactory implements Factory<FirebaseAuth> {

    @Override
    public FirebaseAuth get() {
        return provideFirebaseAuth();
    }

    /**
     * Returns the one shared instance from the lazily initialized holder; the factory has no
     * fields, so sharing it carries no state.
     */
    public static FirebaseAuthFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseAuth provideFirebaseAuth() {
        return Preconditions.checkNotNull(AppModule.provideFirebaseAuth());
    }

    private static final class InstanceHolder {
        private static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();
    }
}
