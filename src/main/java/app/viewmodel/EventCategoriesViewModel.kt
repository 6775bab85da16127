/*
 * Loads the event schedule for today's date and the current search text, and publishes loading,
 * success or error states through a LiveData. start posts LOADING, creates a CategoriesObserver,
 * registers it in a CompositeDisposable and hands it to the GetEventSchedule use case. The
 * observer turns the returned events into list items and posts the result. setSearchText must be
 * called before start for the text to be used, and onCleared disposes the registered requests.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.menu.EventDateTimeViewModel
import app.data2.Resource
import model.BaseViewModel
import app.model.EventGroups
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.ui.TimeProvider
import app.usecase2.GetEventSchedule
import app.util.randomLong
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.formatDate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

class EventCategoriesViewModel @Inject constructor(
  private val eventCategories: GetEventSchedule,
  private val dateProvider: TimeProvider
) : BaseViewModel() {

  val categoriesLiveData: MutableLiveData<Resource<List<EventDateTimeViewModel>>> = MutableLiveData()

  /**
   * Read only when start runs; a null value is passed into the use case params unchanged.
   */
  private var searchText: String? = null

  private val requests = CompositeDisposable()

  fun setSearchText(text: String?) {
    searchText = text
  }

  /**
   * Posts the loading state and runs the schedule use case for the current date.
   */
  override fun start() {
    categoriesLiveData.postValue(Resource(ResourceState.LOADING, null, null))

    val currentDate = dateProvider.now.formatDate("yyyy-MM-dd")
    val observer = CategoriesObserver()
    // Registering the observer lets onCleared dispose it, cancelling a request still running when
    // the view model is cleared.
    requests.add(observer)
    eventCategories.execute(
        observer,
        GetEventSchedule.Params(
            searchText,
            currentDate
            //Date formatted(yyyy-MM-dd)
        )
    )
  }

  override fun onCleared() {
    requests.dispose()
    super.onCleared()
  }

  inner class CategoriesObserver : DisposableSingleObserver<EventGroups>() {

    override fun onSuccess(t: EventGroups) {
      val viewModels = mutableListOf<EventDateTimeViewModel>()

      // Only ChaseEventObject and ChaseEventGameObject events become items; other event types are
      // skipped, and an empty result still posts SUCCESS with an empty list.
      t.events.forEach { event ->
        when (event) {
          is ChaseEventObject,
          is ChaseEventGameObject -> {
            // Each item gets a random recycler id, so the same event gets a different id on every
            // load.
            viewModels.add(
              EventDateTimeViewModel(
                recylerID = randomLong(),
                data = event
              )
            )
          }
        }
      }

      categoriesLiveData.postValue(Resource(ResourceState.SUCCESS, viewModels, null))
    }

    override fun onError(e: Throwable) {
      categoriesLiveData.postValue(Resource(ResourceState.ERROR, null, e))
    }

  }

}
