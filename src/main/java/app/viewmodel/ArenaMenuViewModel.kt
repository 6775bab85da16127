/*
 * Loads the arena menu through an Rx use case and exposes it as LiveData. start posts a loading
 * state and then runs the request. The inner observer then posts either the fetched fields and a
 * carousel flag, or an error with the flag set to false. onCleared disposes the use case when the
 * ViewModel is cleared.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.ArenaMenuFields
import app.usecase2.FetchUserData
import com.daltafen.ui.state.ResourceState
import java.util.Locale
import javax.inject.Inject
import model.SessionViewModel
import io.reactivex.observers.DisposableSingleObserver

class ArenaMenuViewModel @Inject constructor(
    private val getArenaMenuFields: FetchUserData
) : SessionViewModel() {

    private val menuState = MediatorLiveData<Resource<ArenaMenuFields>>()
    private val hasCarousel = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData(false)

    fun getHasCarousel() = hasCarousel
    fun getMenuState() = menuState
    override fun start() {
        // With postValue, if the result is posted before the main thread handles this loading
        // value, only the last value reaches observers.
        menuState.postValue(Resource.loading())

        loadMenu()

        super.start()
    }

    private fun loadMenu() {
        getArenaMenuFields.execute(ArenaMenuObserver())
    }

    inner class ArenaMenuObserver : DisposableSingleObserver<ArenaMenuFields>() {
        override fun onSuccess(t: ArenaMenuFields) {
            // Locale.US keeps lowercasing the same under any device locale, so "Carousel" and
            // "CAROUSEL" both match.
            hasCarousel.postValue(t.fields.any { it.appName.lowercase(Locale.US) == "carousel" })

            menuState.postValue(Resource(ResourceState.SUCCESS, t, null))
        }

        override fun onError(e: Throwable) {
            hasCarousel.postValue(false)

            menuState.postValue(Resource.error(e))
        }
    }

    override fun onCleared() {
        super.onCleared()
        getArenaMenuFields.dispose()
    }
}
