/*
 * Wraps Firebase email authentication: it sends passwordless sign-in links, signs users in by
 * link, by password or anonymously, and signs them out. Results reach callers asynchronously
 * through the LoginCallback and LogOutCallback interfaces from Firebase task listeners. Each
 * successful sign-in also sets the analytics user ID to the Firebase uid. The only mutable state
 * is the auth-state listener kept by logOut, which stays registered until Firebase reports that no
 * user is signed in.
 */
package app.location

import com.daltafen.ui.analytics.Analytics
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject
import timber.log.Timber
import prefs.PrefsCache

class AuthManager @Inject constructor(
    val firebaseAuth: FirebaseAuth,
    private val analytics: Analytics,
    private val sharedPreferences: PrefsCache
) {
    fun sendSignInLink(email: String, emailSent: (Boolean) -> Unit) {
        // The link is handled in the app on Android or iOS, so signing in completes by passing the
        // received link to signIn as authLink.
        val actionCodeSettings = ActionCodeSettings.newBuilder()
            .setUrl("https://arena.example")
            .setAndroidPackageName("com.example.arena", true, "8")
            .setIOSBundleId("com.example.arena.ios")
            .setHandleCodeInApp(true)
            .setDynamicLinkDomain("https://links.arena.example".removePrefix("https://"))
            .build()
        firebaseAuth.sendSignInLinkToEmail(email, actionCodeSettings)
            .addOnCompleteListener { task ->
                emailSent(task.isSuccessful)
                if (task.isSuccessful) {
                    Timber.tag("AuthEmailStatus").d("Auth email sent")
                } else {
                    Timber.tag("AuthEmailStatus").e("Auth email not sent")
                }
            }
    }

    /**
     * A null or blank password together with a link signs in by email link. Otherwise any non-null
     * password is tried, even an empty one with no link. If both are null, nothing is called and
     * no callback fires.
     */
    fun signIn(email: String, password: String?, authLink: String?, loginUser: LoginCallback) {
        val listener: (AuthResult) -> Unit = { result ->
            val firUser = result.user
            if (firUser != null) {
                analytics.firebaseAnalytics.setUserId(firUser.uid)
                loginUser.onSuccess(firUser)
            }
        }
        if (password.isNullOrBlank() && authLink != null) {
            firebaseAuth.signInWithEmailLink(email, authLink)
                .addOnSuccessListener(listener)
                .addOnFailureListener(loginUser::onError)
        } else if (password != null) {
            firebaseAuth.signInWithEmailAndPassword(email, password)
                .addOnSuccessListener(listener)
                .addOnFailureListener(loginUser::onError)
        }
    }

    private var authStateListener: FirebaseAuth.AuthStateListener? = null

    fun logOut(logOutUser: LogOutCallback) {
        // Firebase also calls this listener when it is registered, so onLoggedIn may fire before
        // sign-out. Once it reports the sign-out it is removed, so it reports no later changes.
        authStateListener?.let { firebaseAuth.removeAuthStateListener(it) }
        val listener = FirebaseAuth.AuthStateListener {
            if (firebaseAuth.currentUser == null) {
                authStateListener?.let { firebaseAuth.removeAuthStateListener(it) }
                authStateListener = null
                logOutUser.onLoggedOut()
            } else {
                logOutUser.onLoggedIn()
            }
        }
        authStateListener = listener
        // Registered before signOut so that the sign-out change is observed.
        firebaseAuth.addAuthStateListener(listener)
        firebaseAuth.signOut()
    }

    fun isAnonymousUser(): Boolean {
        // False when no user is signed in.
        return firebaseAuth.currentUser?.isAnonymous == true
    }

    fun signInAnonymously(logInUserAnonymous: LoginCallback) {
        firebaseAuth.signInAnonymously()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // A successful task with no user, or a failed task with no exception, reports
                    // to neither callback.
                    it.result?.user?.let { user ->
                        analytics.firebaseAnalytics.setUserId(user.uid)
                        logInUserAnonymous.onSuccess(user)
                    }
                } else {
                    it.exception?.let { exception ->
                        logInUserAnonymous.onError(exception)
                    }
                }
            }
    }

    interface LoginCallback {
        fun onSuccess(user: FirebaseUser)
        fun onError(exception: Exception)
    }

    interface LogOutCallback {
        fun onLoggedOut()
        fun onLoggedIn()
    }
}
