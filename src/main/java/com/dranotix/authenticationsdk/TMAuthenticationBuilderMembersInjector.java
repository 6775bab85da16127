/*
 * Static setters that write dependencies straight into fields of a TMAuthentication.Builder. Each
 * method takes the builder and one dependency and assigns it to one field with no checks. A null
 * argument is stored as is, and a second call replaces the earlier value. Calling order does not
 * matter, because no method reads another's field.
 */
package com.dranotix.authenticationsdk;

import app.auth.AutoLoginCheck;
import app.auth.TokenFetcher;
import auth.mfa.MfaVerifier;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;

import dagger.MembersInjector;

import ui.LocalUserDetailsWrapper;
import ui.UserDetailsWrapper;

public final class TMAuthenticationBuilderMembersInjector implements MembersInjector<TMAuthentication.Builder> {
    /**
     * A plain field assignment, so Builder.authRepository must be visible from this package and
     * cannot be private.
     */
    public static void injectAuthRepository(TMAuthentication.Builder builder, AuthRepository authRepository) {
        builder.authRepository = authRepository;
    }

    /**
     * The AutoLoginCheck goes into the field named logoutWrapper. The token and MFA setters below
     * also store into fields named differently from their parameters.
     */
    public static void injectLogoutWrapper(TMAuthentication.Builder builder, AutoLoginCheck logoutWrapper) {
        builder.logoutWrapper = logoutWrapper;
    }

    public static void injectTokenRefreshWrapper(TMAuthentication.Builder builder, TokenFetcher refreshTokenWrapper) {
        builder.refreshTokenWrapper = refreshTokenWrapper;
    }

    public static void injectMfaVerifier(TMAuthentication.Builder builder, MfaVerifier mfaVerifier) {
        builder.mfaTokenVerifierWrapper = mfaVerifier;
    }

    public static void injectUserDetailsWrapper(TMAuthentication.Builder builder, UserDetailsWrapper userDetailsWrapper) {
        builder.userDetailsWrapper = userDetailsWrapper;
    }

    public static void injectLocalUserDetailsWrapper(TMAuthentication.Builder builder, LocalUserDetailsWrapper localUserDetailsWrapper) {
        builder.localUserDetailsWrapper = localUserDetailsWrapper;
    }

    // Fields are assigned through the static inject methods.
    @Override
    public void injectMembers(TMAuthentication.Builder instance) {
    }
}
