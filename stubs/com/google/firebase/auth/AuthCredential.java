/* Stand-in for Firebase Authentication's credential (see FirebaseAuth in this folder). */
package com.google.firebase.auth;

public class AuthCredential {
    final String email;

    AuthCredential(String email) {
        this.email = email;
    }
}
