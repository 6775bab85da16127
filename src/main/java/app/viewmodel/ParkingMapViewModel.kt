/*
 * Loads parking garages for a time window and drives a map screen. loadGarages starts the
 * GetHistory request, and ParkingGarageObserver stores the raw response and publishes mapped
 * markers. selectGarage marks one marker selected and publishes its raw garage and a distance
 * string. garageLiveData and garageListState are shared by the observer and selectGarage, so
 * selection finds nothing until a successful load has been posted.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.ParkingGaragesObject
import app.ui.StringResource
import app.usecase2.GetHistory
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class ParkingMapViewModel @Inject constructor(
    private val parkingGarages: GetHistory
) : BaseViewModel() {

    /**
     * Keeps the raw response so selectGarage can publish the full garage object rather than the
     * marker.
     */
    private val garageLiveData: MutableLiveData<ParkingGaragesObject> = MutableLiveData()
    val garageListState: MutableLiveData<Resource<ParkingMapParams>> = MutableLiveData()
    val selectedGarage: MutableLiveData<ParkingGaragesObject.ParkingGarage?> = MutableLiveData()
    val distanceText: MutableLiveData<StringResource?> = MutableLiveData()

    fun loadGarages(startTime: String, endTime: String) {
        // The result arrives in ParkingGarageObserver, and the loading state is posted after the
        // request is started.
        parkingGarages.execute(ParkingGarageObserver(), GetHistory.Params(startTime, endTime))
        garageListState.postValue(Resource.loading())
    }

    /**
     * Does nothing for an unknown id or an unavailable marker. Otherwise it reposts the marker
     * list with only the matching id selected and the second ParkingMapParams argument false,
     * whereas the first post after loading uses true.
     */
    fun selectGarage(id: String) {
        val item = garageListState.value?.data?.garages?.find { it.id == id }
        if (item != null && item.isAvailable) {
            garageListState.value?.data?.let {
                garageListState.postValue(
                    Resource.success(
                        ParkingMapParams(it.garages.map { garage ->
                            garage.copy(isSelected = garage.id == id)
                        }, false)
                    )
                )
            }
            // Uses value rather than postValue, which requires the main thread, and looks up the
            // raw garage by the same id.
            selectedGarage.value = garageLiveData.value?.garages?.find { it.id == id }
            // Reads garageListState.value before the pending post lands. The distance is the same
            // either way, because copy changes only isSelected.
            distanceText.postValue(garageListState.value?.data?.garages?.find { it.id == id }?.let {
                StringResource(
                    R.string.distance_to_chase_center,
                    it.distance
                )
            })
        }
    }

    override fun start() {}

    inner class ParkingGarageObserver :
        DisposableSingleObserver<ParkingGaragesObject>() {

        override fun onSuccess(t: ParkingGaragesObject) {
            garageLiveData.postValue(t)
            garageListState.postValue(
                Resource.success(
                    ParkingMapParams(
                        GarageMapper.mapGarages(t),
                        true
                    )
                )
            )
        }

        /**
         * Posts an error Resource built from the throwable, and garageLiveData keeps whatever
         * earlier response it held.
         */
        override fun onError(e: Throwable) {
            garageListState.postValue(e.let {
                Resource.error(
                    it
                )
            })
        }
    }
}
