/*
 * Loads parking passes and posts them sorted by start time. loadOrders, which start also runs,
 * posts a loading state and hands a ParkingOrdersCallback to the use case. That callback posts the
 * sorted list or the error.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.ParkingPass
import app.usecase2.FetchOfferList
import com.daltafen.ui.utils.parseDateTime
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class ParkingOrdersViewModel @Inject constructor(getParkingOrders: FetchOfferList) : BaseViewModel() {

  private val parkingOrders = getParkingOrders
  val ordersState: MutableLiveData<Resource<List<ParkingPass>>> = MutableLiveData()

  fun loadOrders() {
    ordersState.postValue(Resource.loading())
    parkingOrders.execute(ParkingOrdersCallback())
  }

  inner class ParkingOrdersCallback : DisposableSingleObserver<List<ParkingPass>>() {

    override fun onSuccess(result: List<ParkingPass>) {
      ordersState.postValue(Resource.success(result.sortedWith(ParkingOrderComparator())))
    }

    override fun onError(e: Throwable) {
      ordersState.postValue(Resource.error(e))
    }

    // Newest start time first
    inner class ParkingOrderComparator : Comparator<ParkingPass> {
      /**
       * The reversed arguments give descending order: passes starting at 10:00 and 12:00 come out
       * as 12:00, then 10:00.
       */
      override fun compare(o1: ParkingPass, o2: ParkingPass): Int {
        return compareValues(parseDateTime(o2.startTime), parseDateTime(o1.startTime))
      }
    }
  }

  override fun start() {
    loadOrders()
  }
}
