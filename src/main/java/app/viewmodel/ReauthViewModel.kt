/*
 * Re-authenticates the signed-in Firebase user with the email from the session's user data and the
 * password typed into the bound field. authResult reports LOADING first, then SUCCESS or ERROR
 * once the Firebase task completes.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import com.daltafen.ui.state.ResourceState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject
import model.SessionViewModel

class ReauthViewModel @Inject constructor(
    private val firebaseAuth: FirebaseAuth
) : SessionViewModel() {

    val authResult = MutableLiveData<Resource<Any?>>()

    val password = ObservableField("")
    val passwordVisible = ObservableBoolean(false)

    fun reauthenticate() {
        authResult.postValue(Resource(ResourceState.LOADING, null, null))
        // With no current Firebase user nothing further is posted, so authResult stays LOADING.
        firebaseAuth.currentUser?.let {
            val email = userLiveData.value?.data?.email
            val credential = EmailAuthProvider.getCredential(email.toString(), password.get().toString())
            it.reauthenticate(credential).addOnCompleteListener(reauthListener)
        }
    }

    /**
     * Property initializers run at construction, so this listener exists before reauthenticate can
     * be called.
     */
    private var reauthListener = OnCompleteListener<Void> { task -> handleReauthResult(task) }

    private fun handleReauthResult(task: Task<Void>) {
        if (task.isSuccessful) {
            authResult.postValue(Resource(ResourceState.SUCCESS, null, null))
        } else {
            // Each failure is wrapped with the task's message and a cause whose message is
            // "WrongPassword", which observers can read from the error.
            authResult.postValue(
                Resource(
                    ResourceState.ERROR,
                    null,
                    Exception(task.exception?.message, Throwable("WrongPassword"))
                )
            )
        }
    }

}
