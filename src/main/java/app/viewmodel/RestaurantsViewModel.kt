/*
 * Fetches restaurants through the injected use case and turns them into list rows, reporting
 * progress separately through loadingState. start posts loading and runs the use case with a null
 * parameter. RestaurantsObserver either builds the rows and posts success and then the list, or
 * posts an error. onCleared disposes the use case.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.menu.RestaurantViewModel
import app.model.RestaurantsObject
import app.usecase2.FetchSeatOptions
import app.util.booleanOrFalse
import app.util.randomLong
import com.daltafen.ui.state.ResourceState
import javax.inject.Inject
import model.BaseViewModel
import model.ListItem
import io.reactivex.observers.DisposableSingleObserver

class RestaurantsViewModel @Inject constructor(
    private val restaurantsInDistrict: FetchSeatOptions
) : BaseViewModel() {
    val loadingState = MediatorLiveData<Resource<Unit>>()
    val restaurants = MutableLiveData<List<ListItem>>()

    inner class RestaurantsObserver : DisposableSingleObserver<RestaurantsObject>() {
        override fun onSuccess(t: RestaurantsObject) {
            val viewModels = mutableListOf<ListItem>()
            t.restaurants.forEach {
                // Every restaurant's description is overwritten with its preview text, including
                // restaurants that the check below leaves out.
                it.description = it.webHomePreviewText
                // Only restaurants whose districtLocation status check passes get a row. Each row
                // gets a random id, so ids change on every load.
                if (it.districtLocation?.status?.isNotEmpty().booleanOrFalse()) {
                    viewModels.add(
                        RestaurantViewModel(
                            randomLong(),
                            it,
                            true
                        )
                    )
                }
            }

            loadingState.postValue(Resource(ResourceState.SUCCESS, null, null))
            restaurants.postValue(viewModels)
        }

        override fun onError(e: Throwable) {
            loadingState.postValue(Resource.error(e))
        }
    }

    override fun onCleared() {
        super.onCleared()
        restaurantsInDistrict.dispose()
    }

    override fun start() {
        loadingState.postValue(Resource.loading())
        restaurantsInDistrict.execute(
            RestaurantsObserver(),
            FetchSeatOptions.Params(null)
        )
    }
}
