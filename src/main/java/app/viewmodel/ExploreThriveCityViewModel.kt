/*
 * Loads one ExploreThriveCity through the injected use case and exposes it as LiveData. start
 * posts a loading state, then hands a new CityCallback to the use case. The callback posts the
 * trimmed title and a success state, or an error state on failure.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import app.data2.Resource
import app.model.ExploreThriveCity
import app.usecase2.FetchAccounts
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.htmlToTrimmedText
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class ExploreThriveCityViewModel @Inject constructor(getExploreThriveCity: FetchAccounts) : BaseViewModel() {

  private val exploreThriveCity = getExploreThriveCity
  val cityState: MediatorLiveData<Resource<ExploreThriveCity>> = MediatorLiveData()
  val cityTitle: MediatorLiveData<CharSequence> = MediatorLiveData()

  inner class CityCallback : DisposableSingleObserver<ExploreThriveCity>() {
    override fun onSuccess(result: ExploreThriveCity) {
      // Only success updates cityTitle, so an error leaves any earlier title in place while
      // cityState switches to the error.
      cityTitle.postValue(htmlToTrimmedText(result.subBody))
      cityState.postValue(Resource(ResourceState.SUCCESS, result, null))
    }

    override fun onError(e: Throwable) {
      cityState.postValue(Resource.error(e))
    }
  }

  override fun onCleared() {
    super.onCleared()
    exploreThriveCity.dispose()
  }

  override fun start() {
    cityState.postValue(Resource.loading())
    loadCity()
  }

  private fun loadCity() {
    exploreThriveCity.execute(CityCallback())
  }
}
