/*
 * Holds the screen state for a step-donation flow as LiveData fields that a view observes. Step
 * counts come from the repository at construction and are written back on every change. The load
 * methods post a loading Resource and hand a matching inner observer to a use case; that observer
 * later posts success or error into the same LiveData. A successful donation snapshots and zeroes
 * the step count, then reloads two of the data sets. Derived text such as the cause line, the
 * badge and the distance label is rebuilt only when its update method or the causesList source
 * fires.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model.DonateStepsParams
import app.model.DonateStepsList
import app.model.MarchByCityObject
import app.model.MarchCauses
import app.model.PrideDistanceListObject
import app.model.PrideDonationsObject
import app.usecase2.DonateToCause
import app.usecase2.FetchBusinessInfo
import app.usecase2.FetchInitialData
import app.usecase2.GetAccountStatus
import app.usecase2.GetUserProfile
import app.data3.intOrZero
import app.data3.stringOrEmpty
import app.venue.DaltaFenApi
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.viewmodel.StepCounterStateEnum
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class PrideStepsViewModel @Inject constructor(
    private val donateSteps: DonateToCause,
    private val marchByCity: GetAccountStatus,
    private val getMarchCauses: FetchInitialData,
    private val getPrideDonationsList: GetUserProfile,
    private val getPrideDistanceList: FetchBusinessInfo,
    private val userRepository: DaltaFenApi
) : BaseViewModel() {

    /* ---------------- Public state ---------------- */
    val distanceLabel = MutableLiveData<String>()
    val marchByCityState = MutableLiveData<Resource<MarchByCityObject>>()
    var marchByCityResult = MutableLiveData<MarchByCityObject>()
        private set
    val donateResult = MutableLiveData<Resource<DonateStepsList>>()
    val selectedCity = MutableLiveData<MarchByCityObject.MarchByCity?>()

    // Step counts
    val stepCount =
        MutableLiveData<Int>(0)
    val stepCountSnapshot =
        MutableLiveData<Int>(0) // step count at the last successful donation
    val stepCounterActive = MutableLiveData<Boolean>(false)
    val stepCounterState =
        MutableLiveData<StepCounterStateEnum>(StepCounterStateEnum.INACTIVE)
    val resetEvent =
        SingleEventLiveData<Unit?>() // one-shot event

    // Causes
    val causesState = MutableLiveData<Resource<MarchCauses>>()
    val causesList = MutableLiveData<MutableList<MarchCauses.Cause>>(mutableListOf())
    val causesText = MediatorLiveData<String>()

    // Flags
    val canDonate = MutableLiveData<Boolean>(false)
    val donateEnabled = MutableLiveData<Boolean>(false)
    val pendingFlag = MutableLiveData<Boolean>(false)

    // History/distance
    val prideDonationsState = MutableLiveData<Resource<PrideDonationsObject>>()
    val donationsResult = MutableLiveData<PrideDonationsObject>()
    val distanceState = MutableLiveData<Resource<PrideDistanceListObject>>()

    // Badges / HUD
    val badgeMessage = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()

    /**
     * blockingGet stalls the constructing thread until the stored count arrives, and any error
     * becomes 0; going through setStepCount also writes that value back and sets canDonate.
     */
    init {
        //Step count
        setStepCount(userRepository.getCartCount().onErrorReturnItem(0).blockingGet())

        // Join causes into single line
        causesText.addSource(causesList) { list ->
            var out = ""
            // Joins cause names with " and " and adds none after the last one, e.g. [A, B, C]
            // gives "A and B and C". An empty list posts "".
            list.forEachIndexed { i, c ->
                out += if (i == list.size - 1) c.cause else "${c.cause} and "
            }
            causesText.postValue(out)
        }
    }

    /**
     * Only an explicit true gives ACTIVE; false or null gives PAUSED, so INACTIVE is seen only
     * before the first toggle.
     */
    private fun updateStepCounterState() {
        stepCounterState.value =
            if (stepCounterActive.value == true) StepCounterStateEnum.ACTIVE else StepCounterStateEnum.PAUSED
    }

    fun toggleStepCounterActive() {
        // A null value stays null and ends up as PAUSED. Assigning to value means this must run on
        // the main thread.
        stepCounterActive.value = stepCounterActive.value?.not()
        updateStepCounterState()
    }

    /* ---------------- Internals ---------------- */

    fun setStepCount(value: Int) {
        // Each change is persisted and errors are swallowed. canDonate is true only for positive
        // counts, so 0 or a negative count turns it off.
        stepCount.value = value
        disposables.add(userRepository.setOnboardingProgress(value).onErrorComplete().subscribe())
        canDonate.value = value > 0
    }

    fun incrementSteps() {
        // When stepCount is null the sum stays null and nothing is persisted. This path can only
        // switch canDonate on, never off.
        stepCount.value = stepCount.value?.plus(1)
        stepCount.value?.let {
            disposables.add(userRepository.setOnboardingProgress(it).onErrorComplete().subscribe())
        }
        if (stepCount.value != 0) canDonate.value = true
    }

    /**
     * Every cause receives the full current step count, not a share. With 120 steps and two
     * causes, both entries carry "120". Null or empty causes send an empty list.
     */
    fun donate() {
        donateResult.postValue(Resource.loading())
        val donationItems =
            causesList.value?.map { c ->
                DonateStepsParams.DonateCause(
                    causeId = c.causeId,
                    steps = stepCount.value?.intOrZero().toString()
                )
            } ?: emptyList()

        // If the labels were never filled, the fixed fallback strings are sent instead. The
        // zipCode field is taken from statusText.
        val loggedCause = DonateStepsParams(
            distance = distanceLabel.value ?: "0 km / 0 mi",
            zipCode = statusText.value ?: "No results",
            causes = donationItems,
        )

        donateSteps.execute(
            DonateObserver(),
            DonateToCause.Params(
                locationId = selectedCity.value?.prideLocationId.stringOrEmpty(),
                donateCausesObject = loggedCause
            )
        )
    }

    /* ---------------- API-ish loads ---------------- */

    fun loadMarchCauses() {
        // Loading is posted before the request starts, so observers see it ahead of the observer's
        // result.
        causesState.postValue(Resource.loading())
        getMarchCauses.execute(CausesObserver())
    }

    fun loadMarchByCity() {
        marchByCityState.postValue(Resource(ResourceState.LOADING, null, null))
        marchByCity.execute(MarchByCityObserver())
    }

    fun loadDistances() {
        distanceState.postValue(Resource.loading())
        getPrideDistanceList.execute(DistanceObserver())
    }

    fun loadPrideDonations() {
        prideDonationsState.postValue(Resource.loading())
        getPrideDonationsList.execute(PrideDonationsObserver())
    }

    /* ---------------- Lifecycle -------------------- */

    override fun start() {
        // postValue coalesces writes made before the main thread runs. The idle values may
        // therefore be overwritten by the loading values below without ever being delivered.
        // distanceState is not reset here.
        donateResult.postValue(Resource.idle())
        marchByCityState.postValue(Resource.idle())
        causesState.postValue(Resource.idle())
        prideDonationsState.postValue(Resource.idle())

        loadMarchByCity()
        loadMarchCauses()
        loadPrideDonations()
        loadDistances()
    }

    /**
     * Each of the five use cases is disposed, so their pending observers get no further callbacks
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        marchByCity.dispose()
        donateSteps.dispose()
        getMarchCauses.dispose()
        getPrideDonationsList.dispose()
        getPrideDistanceList.dispose()
    }

    /* ---------------- Badges / Status -------------- */

    fun updateBadgeMessage() {
        // Takes the first entry, in list order, whose steps threshold is at or below the current
        // count. With thresholds [1000, 5000] and 6000 steps, the 1000 entry wins. The list order
        // decides the badge.
        val msg = distanceState.value?.data?.distanceMessageList
            ?.firstOrNull { (stepCount.value ?: 0) >= it.steps }
            ?.successMessage

        // The default text is used when no entry matches, the distance data is absent or its
        // message is empty.
        badgeMessage.postValue(
            if (msg.isNullOrEmpty()) "You’re Unstoppable" else msg.toString()
        )
    }

    fun updateDistanceText() {
        val steps = stepCount.value ?: 0

        // Steps converted to distance, rounded to one decimal place
        val distanceInDecimals = BigDecimal(0.0004943182 * steps).setScale(1, RoundingMode.HALF_EVEN)

        val miText = distanceInDecimals.toString()
        // The km figure is built from the already-rounded mi one. Example: 4.9 × 1.609 =
        // 7.8841, which rounds to 7.9, giving "7.9 km / 4.9 mi".
        val kmText = (distanceInDecimals * BigDecimal(1.609)).setScale(1, RoundingMode.HALF_EVEN).toString()

        distanceLabel.postValue("$kmText km / $miText mi")
    }

    fun clearReset() {
        // Clears the pending one-shot value so it is not delivered again.
        resetEvent.clearValue()
    }

    /* ---------------- Observers -------------------- */

    inner class MarchByCityObserver : DisposableSingleObserver<MarchByCityObject>() {
        override fun onSuccess(t: MarchByCityObject) {
            // Wraps the result so the view can tell success from the loading state set earlier.
            marchByCityState.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            // Builds the error Resource directly with no data, matching the way loadMarchByCity
            // builds its loading state.
            marchByCityState.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    inner class CausesObserver : DisposableSingleObserver<MarchCauses>() {
        override fun onSuccess(t: MarchCauses) {
            causesState.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            causesState.postValue(Resource.error(e))
        }
    }

    inner class PrideDonationsObserver : DisposableSingleObserver<PrideDonationsObject>() {
        override fun onSuccess(t: PrideDonationsObject) {
            prideDonationsState.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            prideDonationsState.postValue(Resource.error(e))
        }
    }

    inner class DonateObserver : DisposableSingleObserver<DonateStepsList>() {
        override fun onSuccess(t: DonateStepsList) {
            donateResult.postValue(Resource.success(t))
            // The snapshot must be taken before setStepCount(0), or it would record 0. Resetting
            // also persists 0 and turns canDonate off. Both assignments use value, so they need
            // the main thread.
            stepCountSnapshot.value = stepCount.value
            setStepCount(0)

            // Reload march and donations data
            loadMarchByCity()
            // Only the march and donation data are refreshed after a donation; causes and
            // distances keep their earlier values.
            loadPrideDonations()
        }

        override fun onError(e: Throwable) {
            // On failure the step count and snapshot are left unchanged, so the same steps can be
            // donated again.
            donateResult.postValue(Resource.error(e))
        }
    }

    inner class DistanceObserver : DisposableSingleObserver<PrideDistanceListObject>() {
        override fun onSuccess(t: PrideDistanceListObject) {
            // updateBadgeMessage reads this state, so a badge computed before this success uses
            // the default text.
            distanceState.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            distanceState.postValue(Resource.error(e))
        }
    }
}
