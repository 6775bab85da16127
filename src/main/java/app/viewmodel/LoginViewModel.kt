/*
 * Drives a login screen. Bound fields hold the email, password and auth link, and loginState
 * carries loading, error or success Resources. onLoginClicked hands the credentials to
 * authenticator.signIn with this view model as the callback. onSuccess then tags analytics,
 * initializes storyteller and clears the cache, and the cache observer posts the final SUCCESS.
 * onError counts failures up to three, and that count together with the validity flags decides
 * retryEnabled. checkUserAvailability is a separate path that runs CheckEmailRegistered and
 * reports through networkError, with every observer kept in disposables.
 */
package app.viewmodel

import android.annotation.SuppressLint
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.AuthManager
import app.location.SingleEventLiveData
import app.data3.AppDataRepository
import app.usecase2.CheckEmailRegistered
import app.usecase2.DeleteUserAccount
import com.daltafen.ui.GSWApplication
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject
import model.SessionViewModel
import io.reactivex.observers.DisposableCompletableObserver

class LoginViewModel
    @Inject
    constructor(
        private val analytics: Analytics,
        val userDataRepository: AppDataRepository,
        private val deleteCache: DeleteUserAccount,
        private val isUserAvailable: CheckEmailRegistered,
    ) : SessionViewModel(), AuthManager.LoginCallback {
        // Read only by the validity listener, so a new failure count affects retryEnabled on the
        // next email or password validity change, not at once.
        var failedAttempts: Int = 0

        val loginState = MutableLiveData<Resource<Any>>()
        val networkError = MutableLiveData<Boolean?>(null)

        val email = ObservableField("")

        val password = ObservableField("")
        val authLink = ObservableField("")
        val canLogin = ObservableBoolean(true)

        val rememberMe = ObservableBoolean(false)

        val errorMessage = MutableLiveData("")

        val emailValid = ObservableBoolean(false)

        val passwordValid = ObservableBoolean(false)
        val retryEnabled = ObservableBoolean(false)
        val loginButtonEnabled = ObservableBoolean(false)

        val loginSuccessEvent = SingleEventLiveData<Void?>()

        val loading = ObservableBoolean(false)

        val hasError = ObservableBoolean(false)

        private val retryEvent = SingleEventLiveData<Void>()

        init {
            // Recompute 'retryEnabled' and 'loginButtonEnabled' whenever a validity flag changes
            val singleListener =
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(
                        sender: Observable,
                        propertyId: Int,
                    ) {
                        // Retry needs both fields valid and fewer than three failures; after the
                        // third failure failedAttempts is 3 and retry stays off even with valid
                        // input.
                        retryEnabled.set(emailValid.get() && passwordValid.get() && failedAttempts < 3)
                        loginButtonEnabled.set(emailValid.get()) // Login is enabled by a valid email alone
                    }
                }

            // Add the listener to both the email and password validity flags
            emailValid.addOnPropertyChangedCallback(singleListener)
            // One shared callback on both flags means a change to either one recomputes both
            // derived flags.
            passwordValid.addOnPropertyChangedCallback(singleListener)
        }

        override fun onError(e: Exception) {
            // Saturates at 3: the counts 0, 1 and 2 step up by one, and any later failure leaves
            // it at 3.
            failedAttempts = if (failedAttempts < 3) failedAttempts + 1 else 3
            // The error pairs the exception's localized message with a tag such as "Login2" built
            // from the already updated count.
            loginState.postValue(Resource(ResourceState.ERROR, e.localizedMessage to "Login$failedAttempts", null))
        }

        @SuppressLint("CheckResult")
        override fun onSuccess(user: FirebaseUser) {
            analytics.userId = user.uid
            GSWApplication.initializeStoryteller(user.uid)
            clearCache()
        }

        fun checkUserAvailability() {
            loginState.postValue(Resource.loading())
            // The email is read when this is called, and the observer joins disposables before
            // execution starts.
            isUserAvailable.execute(UserAvailabilityObserver().also { disposables.add(it) }, CheckEmailRegistered.Params(email.get()))
        }

        fun onLoginClicked() {
            analytics.trackButtonClick("Login")
            login(email.get(), password.get(), authLink.get())
        }

        fun login(
            emailID: String?,
            password: String?,
            authLink: String?,
        ) {
            // LOADING is posted before the email check, so an empty email moves straight from
            // LOADING to ERROR.
            loginState.postValue(Resource(ResourceState.LOADING, null, null))
            if (!emailID.isNullOrEmpty()) {
                // Passing this as the LoginCallback routes the outcome back through onSuccess or
                // onError.
                authenticator.signIn(emailID.toString(), password.toString(), authLink, this)
            } else {
                // An empty or null email is not counted as a failed attempt; the tag only repeats
                // the current count.
                loginState.postValue(Resource.error(Exception(Throwable("Login$failedAttempts"))))
            }
        }

        fun clearCache() {
            deleteCache.execute(LoginCompleteObserver().also { disposables.add(it) }, DeleteUserAccount.Params(true))
        }

        // Finishes the login flow after cache deletion: completion posts SUCCESS and clears the
        // one-shot success event.
        inner class LoginCompleteObserver : DisposableCompletableObserver() {
            override fun onComplete() {
                loginState.postValue(Resource(ResourceState.SUCCESS, null, null))
                loginSuccessEvent.clearValue()
            }

            override fun onError(e: Throwable) {
                loginState.postValue(Resource.error(e))
            }
        }

        // Reports CheckEmailRegistered: completion posts success and sets networkError to true,
        // while an error returns loginState to idle.
        inner class UserAvailabilityObserver : DisposableCompletableObserver() {
            override fun onComplete() {
                loginState.postValue(Resource.success(null))
                networkError.postValue(true)
            }

            override fun onError(e: Throwable) {
                loginState.postValue(Resource.idle())
                // Network failures leave the flag unchanged
                e.message?.let {
                    // A null message also skips this, so networkError then keeps its previous
                    // value.
                    if (!it.contains("Network")) {
                        networkError.postValue(false)
                    }
                }
            }
        }
    }
