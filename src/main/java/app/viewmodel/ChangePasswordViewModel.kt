/*
 * Runs a password change through Firebase Auth in two asynchronous steps. verifyOldPassword
 * re-authenticates the signed-in user with their email and the typed old password. On success,
 * onReauthComplete calls updatePassword, and that call's completion posts SUCCESS or ERROR.
 * resultState is the only output these steps write: it carries LOADING, SUCCESS or ERROR
 * Resources, and each error wraps the Firebase message with a cause whose message names the failed
 * step. submitting, passwordVisible, buttonEnabled, toastMessage and errorMessage are exposed for
 * binding but are never changed here.
 */
package app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.data3.AppDataRepository
import app.data3.stringOrEmpty
import com.daltafen.ui.state.ResourceState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject
import model.BaseViewModel

class ChangePasswordViewModel @Inject constructor(
    private val firebaseAuth: FirebaseAuth,
    val userDataRepository: AppDataRepository
) :
    BaseViewModel() {
    /**
     * Every step writes with postValue. A full run therefore shows LOADING twice, once per step,
     * before the final SUCCESS or ERROR.
     */
    val resultState: MutableLiveData<Resource<Any>> =
        MutableLiveData<Resource<Any>>()
    val oldPassword = ObservableField("")
    val newPassword = ObservableField("")
    val submitting: ObservableBoolean = ObservableBoolean(false)
    val passwordVisible: ObservableBoolean = ObservableBoolean(false)

    /**
     * Both listeners are built once per view model and reused on every request rather than created
     * per call.
     */
    private var passwordUpdateListener: OnCompleteListener<Void?> =
        OnCompleteListener { task: Task<Void?> -> onPasswordUpdateComplete(task) }
    private var reauthListener =
        OnCompleteListener { task: Task<Void?> -> onReauthComplete(task) }
    val buttonEnabled: ObservableBoolean = ObservableBoolean(false)
    val toastMessage: MutableLiveData<String> = MutableLiveData<String>("")
    val errorMessage: MutableLiveData<String> = MutableLiveData<String>("")
    /**
     * On failure the cause message is "WrongPassword", so observers can tell a rejected old
     * password apart from a failed update, which uses "CannotUpdatePassword".
     */
    private fun onReauthComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            updatePassword()
        } else {
            resultState.postValue(
                Resource(
                    ResourceState.ERROR,
                    null,
                    Exception(task.exception?.message, Throwable("WrongPassword"))
                )
            )
        }
    }

    private fun onPasswordUpdateComplete(task: Task<Void?>) {
        if (task.isSuccessful) {
            resultState.postValue(Resource(ResourceState.SUCCESS, null, null))
        } else {
            resultState.postValue(
                Resource(
                    ResourceState.ERROR,
                    null,
                    Exception(task.exception?.message, Throwable("CannotUpdatePassword"))
                )
            )

        }
    }

    override fun start() {}
    fun verifyOldPassword() {
        // If no user is signed in, no request is made after this LOADING and no later state is
        // posted.
        resultState.postValue(Resource(ResourceState.LOADING, null, null))

// Get auth credentials from the user for re-authentication.
        val user = firebaseAuth.currentUser
        if (user != null) {
            val credential: AuthCredential =
                EmailAuthProvider.getCredential(user.email.stringOrEmpty(), oldPassword.get()
                    .toString())

            // The result arrives only through reauthListener, which chains into updatePassword
            // when re-authentication succeeds.
            user.reauthenticate(credential).addOnCompleteListener(reauthListener)
        }
    }

    fun updatePassword() {
        resultState.postValue(Resource(ResourceState.LOADING, null, null))

        // If newPassword holds null or currentUser is null, no request is sent and resultState
        // stays at LOADING.
        if(newPassword.get()!=null){
            firebaseAuth.currentUser?.updatePassword(newPassword.get()!!)?.addOnCompleteListener(
                passwordUpdateListener
            )
        }
    }
}
