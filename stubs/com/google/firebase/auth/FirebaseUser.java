/* Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth in this folder). */
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final boolean anonymous;

    FirebaseUser(String uid, String email, boolean anonymous) {
        this.uid = uid;
        this.email = email;
        this.anonymous = anonymous;
    }

    @NonNull
    public String getUid() { return uid; }

    @Nullable
    public String getEmail() { return email; }

    public boolean isAnonymous() { return anonymous; }

    /** The ID token is this user's uid as plain text: no token service issues or refreshes one. */
    @NonNull
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(uid));
    }

    /** Succeeds for a credential of this user's address; no password is kept to check. */
    @NonNull
    public Task<Void> reauthenticate(@NonNull AuthCredential credential) {
        if (email != null && email.equalsIgnoreCase(credential.email)) return Tasks.forResult(null);
        return Tasks.forException(new IllegalArgumentException("The credential is not this user's"));
    }

    /** No password is kept, so the change always succeeds. */
    @NonNull
    public Task<Void> updatePassword(@NonNull String password) {
        return Tasks.forResult(null);
    }
}
