/* Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which no registry here serves.
 * It holds the installed provider factory for the default app; it attests nothing. */
package com.google.firebase.appcheck;

public final class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();
    private AppCheckProviderFactory providerFactory;

    private FirebaseAppCheck() {}

    public static FirebaseAppCheck getInstance() { return INSTANCE; }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) { providerFactory = factory; }

    public AppCheckProviderFactory getProviderFactory() { return providerFactory; }
}
