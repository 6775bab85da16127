package com.dranotix.authenticationsdk;

import app.auth.AutoLoginCheck;
import app.auth.TokenFetcher;
import auth.mfa.MfaVerifier;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;

import dagger.MembersInjector;

import userdetails.LocalUserDetailsWrapper;
import userdetails.UserDetailsWrapper;

/**
 * Each static method writes directly into a Builder field, so those fields must stay non-private
 * and visible from this package. Passing null leaves the field null. Calling a method twice
 * replaces the earlier value.
 */
public final class TMAuthenticationBuilderMembersInjector implements MembersInjector<TMAuthentication.Builder> {
    public static void injectAuthRepository(TMAuthentication.Builder builder, AuthRepository authRepository) {
        builder.authRepository = authRepository;
    }

    public static void injectAutoLoginCheck(TMAuthentication.Builder builder, AutoLoginCheck autoLoginCheck) {
        builder.autoLoginCheck = autoLoginCheck;
    }

    public static void injectTokenFetcher(TMAuthentication.Builder builder, TokenFetcher tokenFetcher) {
        builder.tokenFetcher = tokenFetcher;
    }

    public static void injectMfaVerifier(TMAuthentication.Builder builder, MfaVerifier mfaVerifier) {
        builder.mfaVerifier = mfaVerifier;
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
