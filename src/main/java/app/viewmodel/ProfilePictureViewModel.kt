/*
 * Uploads a profile picture through UploadPicture, sending either pictureUrl or an empty value,
 * and reports progress in updateState. Each upload first posts LOADING.
 * UpdateProfilePictureObserver then posts SUCCESS or ERROR and sets completedState to true or
 * false. navigateEvent and cancelEvent are single-event streams that fireNavigate and fireCancel
 * clear, and completedState can be reset with resetCompleted.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.Resource
import app.location.SingleEventLiveData
import app.usecase2.UploadPicture
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import io.reactivex.observers.DisposableCompletableObserver

class ProfilePictureViewModel @Inject constructor (
    private val updateProfilePicture: UploadPicture
) : ViewModel() {

    val updateState: MutableLiveData<Resource<Any>> = MutableLiveData()
    /**
     * Read by uploadPicture at call time, so it must be set before that call.
     */
    var pictureUrl: String = ""

    val navigateEvent: SingleEventLiveData<Void?> = SingleEventLiveData()
    val cancelEvent: SingleEventLiveData<Void?> = SingleEventLiveData()

    val completedState: SingleEventLiveData<Boolean> = SingleEventLiveData()

    /**
     * Same flow as uploadPicture, except that Params gets an empty value instead of pictureUrl.
     */
    fun uploadDefaultPicture() {
        updateState.postValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )
        updateProfilePicture.execute(
            UpdateProfilePictureObserver(),
            UploadPicture.Params("")
        )
    }

    fun uploadPicture() {
        updateState.postValue(
            Resource(
                ResourceState.LOADING,
                null,
                null
            )
        )
        updateProfilePicture.execute(
            UpdateProfilePictureObserver(),
            UploadPicture.Params(pictureUrl)
        )
    }

    fun resetCompleted() {
        completedState.value = false
    }

    fun fireNavigate() {
        navigateEvent.clearValue()
    }

    fun fireCancel() {
        cancelEvent.clearValue()
    }

    /**
     * Observes [UploadPicture].
     */
    inner class UpdateProfilePictureObserver : DisposableCompletableObserver() {
        /**
         * Sets completedState with value rather than postValue, so this callback has to be
         * delivered on the main thread.
         */
        override fun onComplete() {
            updateState.postValue(
                Resource(
                    ResourceState.SUCCESS,
                    null,
                    null
                )
            )
            completedState.value = true
        }

        /**
         * The throwable travels in the Resource's third argument. completedState false here is the
         * same value resetCompleted writes, and the same main-thread need applies.
         */
        override fun onError(e: Throwable) {
            updateState.postValue(
                Resource(
                    ResourceState.ERROR,
                    null,
                    e
                )
            )
            completedState.value = false
        }
    }
}
