/* Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
 * serves. No sign-in service is reached: the signed-in user is held in memory by this process, an
 * anonymous sign-in makes a new anonymous user, an email sign-in signs that address in, and a
 * sign-in link is not sent. */
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final Map<FirebaseApp, FirebaseAuth> instances = new HashMap<>();

    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    /** The instance of the default FirebaseApp, which must already be initialised. */
    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseAuth auth = instances.get(app);
        if (auth == null) {
            auth = new FirebaseAuth();
            instances.put(app, auth);
        }
        return auth;
    }

    @Nullable
    public FirebaseUser getCurrentUser() { return currentUser; }

    public void signOut() { setUser(null); }

    @NonNull
    public Task<AuthResult> signInAnonymously() {
        return signedIn(new FirebaseUser(UUID.randomUUID().toString(), null, true));
    }

    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return signedIn(userFor(email));
    }

    @NonNull
    public Task<AuthResult> signInWithEmailLink(@NonNull String email, @NonNull String emailLink) {
        return signedIn(userFor(email));
    }

    @NonNull
    public Task<Void> sendPasswordResetEmail(@NonNull String email) {
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> sendSignInLinkToEmail(@NonNull String email, @NonNull ActionCodeSettings settings) {
        return Tasks.forResult(null);
    }

    /** A sign-in link carries its one-time code and the sign-in mode, as Firebase's own links do. */
    public boolean isSignInWithEmailLink(@NonNull String link) {
        return link.contains("oobCode=") && link.contains("mode=signIn");
    }

    /** This stand-in signs any address in both with a password and with a link, so it offers both methods. */
    @NonNull
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(@NonNull String email) {
        List<String> methods = new ArrayList<>();
        methods.add(EmailAuthProvider.EMAIL_PASSWORD_SIGN_IN_METHOD);
        methods.add(EmailAuthProvider.EMAIL_LINK_SIGN_IN_METHOD);
        return Tasks.forResult(new SignInMethodQueryResult(methods));
    }

    /** Like Firebase, the listener hears the current state at once and each change after. */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        synchronized (listeners) { listeners.add(listener); }
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        synchronized (listeners) { listeners.remove(listener); }
    }

    private static FirebaseUser userFor(String email) {
        String uid = UUID.nameUUIDFromBytes(email.trim().toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
        return new FirebaseUser(uid, email, false);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        setUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    private void setUser(FirebaseUser user) {
        currentUser = user;
        List<AuthStateListener> copy;
        synchronized (listeners) { copy = new ArrayList<>(listeners); }
        for (AuthStateListener listener : copy) listener.onAuthStateChanged(this);
    }

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }
}
