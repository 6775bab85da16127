/* Stand-in for Firebase Authentication's error for an unknown or disabled account (see FirebaseAuth
 * in this folder). */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidUserException extends FirebaseException {
    public FirebaseAuthInvalidUserException(@NonNull String code, @NonNull String message) {
        super(message);
    }
}
