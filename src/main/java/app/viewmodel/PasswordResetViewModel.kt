/*
 * Sends a password reset email through FirebaseAuth to the address in the data-bound email field
 * and reports progress through result. sendResetEmail checks connectivity first, then posts a
 * loading state and starts the request. The shared completion listener then posts success, or an
 * error holding the task's exception.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.Resource
import com.daltafen.ui.state.ResourceState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject
import net.ixrino.Connectable

class PasswordResetViewModel @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    private val internetChecker: Connectable
) : ViewModel() {
    val email = ObservableField("")
    val resetSent = ObservableBoolean(false)
    val result = MutableLiveData<Resource<Void>>()
    val message = MutableLiveData("")

    private val onResetComplete = OnCompleteListener<Void> { task ->
        if (task.isSuccessful) {
            result.postValue(Resource(ResourceState.SUCCESS, null, null))
        } else {
            result.postValue(Resource.error(task.exception))
        }
    }

    fun sendResetEmail() {
        if (internetChecker.isConnected()) {
            // A null email posts nothing at all. An empty string is not null, so it is still sent.
            email.get()?.let { email ->
                result.postValue(Resource(ResourceState.LOADING, null, null))

                firebaseAuth.sendPasswordResetEmail(email)
                    .addOnCompleteListener(onResetComplete)
            }
        } else {
            // When offline, the request is never made, and the error carries a cause whose message
            // is "Network".
            result.postValue(Resource(ResourceState.ERROR, null, Exception(Throwable("Network"))))
        }
    }

}
