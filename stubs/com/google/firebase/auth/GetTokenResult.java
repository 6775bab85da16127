/* Stand-in for Firebase Authentication's ID token result (see FirebaseAuth in this folder). */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) { this.token = token; }

    @Nullable
    public String getToken() { return token; }
}
