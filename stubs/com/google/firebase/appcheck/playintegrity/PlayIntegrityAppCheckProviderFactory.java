/* Stand-in for Firebase App Check's Play Integrity provider (not served by any registry here); a device attestation service is not rebuilt. */
package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public final class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    private PlayIntegrityAppCheckProviderFactory() {}

    public static PlayIntegrityAppCheckProviderFactory getInstance() { return INSTANCE; }
}
