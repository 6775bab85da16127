/* Stand-in for Firebase Authentication's email provider (see FirebaseAuth in this folder): no
 * password is kept, so a credential names only its address. */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class EmailAuthProvider {
    public static final String EMAIL_PASSWORD_SIGN_IN_METHOD = "password";
    public static final String EMAIL_LINK_SIGN_IN_METHOD = "emailLink";

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        return new AuthCredential(email);
    }
}
