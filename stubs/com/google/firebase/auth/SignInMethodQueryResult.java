/* Stand-in for Firebase Authentication's answer to fetchSignInMethodsForEmail (see FirebaseAuth in
 * this folder): the sign-in methods an address can use. */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

import java.util.List;

public class SignInMethodQueryResult {
    private final List<String> signInMethods;

    SignInMethodQueryResult(List<String> signInMethods) {
        this.signInMethods = signInMethods;
    }

    @Nullable
    public List<String> getSignInMethods() { return signInMethods; }
}
