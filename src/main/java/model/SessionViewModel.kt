/*
 * Loads the user and the account through injected use cases and publishes each result as a
 * Resource on its own LiveData. LOADING is posted first, followed by SUCCESS with data or ERROR
 * that keeps the last data. start fetches only the user, so fetchAccount must be called
 * separately. Every use of an injected use case is guarded by isInitialized, so without injection
 * the fetch calls do nothing.
 */
package model

import androidx.lifecycle.MutableLiveData
import io.reactivex.observers.DisposableSingleObserver
import com.daltafen.ui.state.ResourceState
import app.data2.Resource
import app.model.ContactScreen
import app.model.UserObject
import javax.inject.Inject
import app.location.AuthManager
import app.usecase2.GetPlaces
import app.usecase2.GetProfile

open class  SessionViewModel : BaseViewModel() {
    @Inject
    lateinit var authenticator: AuthManager
    @Inject
    lateinit var user: GetPlaces
    @Inject
    lateinit var accountManager: GetProfile

    val userLiveData: MutableLiveData<Resource<UserObject>> = MutableLiveData()
    val accountLiveData: MutableLiveData<Resource<ContactScreen>> = MutableLiveData()

    override fun start() {
        fetchUser()
    }

    fun fetchAccount() {
        if (::accountManager.isInitialized) {
            // postValue allows these updates from any thread, including the callbacks.
            accountLiveData.postValue(Resource(ResourceState.LOADING, null, null))
            accountManager.execute(AccountCallback(), null)
        }
    }

    fun fetchUser(forceRefresh: Boolean = false) {
        if (::user.isInitialized) {
            userLiveData.postValue(Resource(ResourceState.LOADING, null, null))
            user.execute(UserCallback(), GetPlaces.Params.create(forceRefresh))
        }
    }

    /**
     * Each use case is disposed only if it was injected, matching the guards in the fetch calls.
     */
    override fun onCleared() {
        super.onCleared()
        if (::user.isInitialized) user.dispose()
        if (::accountManager.isInitialized) accountManager.dispose()
    }

    fun isSessionValid(): Boolean {
        // Returns true when no authenticator was injected; otherwise it returns the
        // authenticator's anonymous-user answer.
        return if (::authenticator.isInitialized) authenticator.isAnonymousUser() else true
    }

    /**
     * Inner class so the callbacks can post to this model's LiveData; each fetch creates a new
     * instance.
     */
    inner class AccountCallback : DisposableSingleObserver<ContactScreen>() {
        override fun onSuccess(t: ContactScreen) {
            accountLiveData.postValue(Resource(ResourceState.SUCCESS, t, null))
        }

        override fun onError(e: Throwable) {
            // The error Resource carries the last data already set on the LiveData, or null if
            // none has been set.
            accountLiveData.postValue(Resource(ResourceState.ERROR, accountLiveData.value?.data, e))
        }
    }

    inner class UserCallback : DisposableSingleObserver<UserObject>() {
        override fun onSuccess(t: UserObject) {
            userLiveData.postValue(Resource(ResourceState.SUCCESS, t, null))
        }

        override fun onError(e: Throwable) {
            userLiveData.postValue(Resource(ResourceState.ERROR, userLiveData.value?.data, e))
        }
    }
}
