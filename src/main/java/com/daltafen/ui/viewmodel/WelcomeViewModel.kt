/*
 * Runs the welcome flow. start fetches the app config and brackets the fetch with an analytics
 * trace. signIn starts an anonymous sign-in and passes this view model as the callback. On
 * success, the Storyteller setup runs with the user id, and a user is then created through
 * GetConfiguration. loadingState covers the whole chain, from signIn until user creation succeeds
 * or any step fails.
 */
package com.daltafen.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.AuthManager
import app.location.SingleEventLiveData
import app.model.AppConfig
import app.model.UserObject
import app.usecase2.GetConfiguration
import app.usecase2.RefreshWithCallbacks
import com.daltafen.ui.GSWApplication
import com.daltafen.ui.analytics.Analytics
import com.google.firebase.auth.FirebaseUser
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class WelcomeViewModel @Inject constructor(
    private val authenticator: AuthManager,
    createAnonymousUser: GetConfiguration,
    private val appConfig: RefreshWithCallbacks,
    private val analytics: Analytics
) : BaseViewModel(), AuthManager.LoginCallback {

    private val anonymousUserCreator: GetConfiguration = createAnonymousUser

    val userResult = MutableLiveData<Resource<AppConfig>>()

    val navigateEvent = SingleEventLiveData<Void?>()
    val loadingState = MutableLiveData<Resource<Unit>>()
    val signedInEvent = SingleEventLiveData<Void?>()


    override fun start() {
        appConfig.execute(
                SignInObserver(), RefreshWithCallbacks.Params(false, {
            analytics.startFetchAppConfigTrace()
        }, {
            analytics.stopFetchAppConfigTrace("Success")
        }))
    }

    fun signIn() {
        loadingState.postValue(Resource.loading())
        authenticator.signInAnonymously(this)
    }


    override fun onSuccess(user: FirebaseUser) {
        signedInEvent.clearValue()
        // Uses the signed-in user's uid, and this runs before the user record is created.
        GSWApplication.initializeStoryteller(user.uid)
        createAnonymousUser()

    }

    fun createAnonymousUser() {
        anonymousUserCreator.execute(CreateUserObserver())
    }

    override fun onCleared() {
        super.onCleared()
        anonymousUserCreator.dispose()
        appConfig.dispose()

    }

    /**
     * Sign-in failures end the flow here, and createAnonymousUser is never reached.
     */
    override fun onError(exception: Exception) {
        loadingState.postValue(Resource.error(exception))
    }

    inner class CreateUserObserver : DisposableSingleObserver<UserObject>() {
        override fun onSuccess(t: UserObject) {
            // Loading is marked finished before the navigation event is fired.
            loadingState.postValue(Resource.success(Unit))
            navigateEvent.clearValue()
        }

        override fun onError(e: Throwable) {
            loadingState.postValue(Resource.error(e))
        }
    }

    inner class SignInObserver : DisposableSingleObserver<AppConfig>() {
        override fun onSuccess(t: AppConfig) {
            val config = Resource.success(t)
            userResult.postValue(config)
            // The same Resource goes both to this screen's userResult and to appConfigDataHolder,
            // including on failure.
            appConfigDataHolder.update(config)
        }

        override fun onError(e: Throwable) {
            userResult.postValue(Resource.error(e))
            appConfigDataHolder.update(Resource.error(e))
            analytics.stopFetchAppConfigTrace("Failure")
        }
    }
}
