/*
 * Holds the screen state for one parking garage and its checkout quote. A garage passed to
 * emitGarage goes into a BehaviorProcessor, and each public LiveData field maps that latest garage
 * to one of its fields, such as photo sources, amenities, name or address. garageSummary joins the
 * mapped name and address into one string. Cost fields start as zero-valued formatted strings,
 * requestQuote sends the payment parameters through SubmitPayment, and QuoteObserver posts the
 * outcome to quoteResult.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.model.CheckoutOrder
import app.model.ParkingGaragesObject
import app.ui.StringResource
import app.usecase2.SubmitPayment
import com.daltafen.ui.viewmodel.TrackingState
import com.belravel.nba.warriors.R
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import model.BaseViewModel
import io.reactivex.observers.DisposableSingleObserver

class ParkingGarageViewModel @Inject constructor(
    private val parkingGarageQuote: SubmitPayment
) : BaseViewModel() {

    /**
     * BehaviorProcessor keeps the last garage and replays it to new subscribers, so each derived
     * LiveData below gets the current garage even if emitGarage ran before it was observed.
     */
    private val garageProcessor = BehaviorProcessor.create<ParkingGaragesObject.ParkingGarage>()

    /**
     * Keeps only each photo's src, in the order of the garage's photo list.
     */
    val garageImages: LiveData<List<String>> = garageProcessor.map {
        it.photos.map { p -> p.src }
    }.toLiveData()

    val amenities: LiveData<List<String>> = garageProcessor.map { extractAmenities(it) }.toLiveData()

    val disclaimers: LiveData<String> = garageProcessor.map { extractDisclaimers(it) }.toLiveData()

    val garageName: LiveData<String> = garageProcessor.map { extractName(it) }.toLiveData()

    val address: LiveData<String> = garageProcessor.map { extractAddress(it) }.toLiveData()

    val addOns: LiveData<List<ParkingGaragesObject.AddOn>> = garageProcessor.map { extractAddOns(it) }.toLiveData()

    val licensePlateRequired: LiveData<Boolean> = garageProcessor.map { extractLicensePlateRequired(it) }.toLiveData()

    // Cost
    val subtotal = MutableLiveData<StringResource>()
    val taxAmount = MutableLiveData<StringResource>()
    val checkoutTitle = MutableLiveData<StringResource>()
    val feeAmount = MutableLiveData<StringResource>()

    val selectedLocationId = MutableLiveData<Number>()
    val addOnSelections = MutableLiveData<Map<String, String>>()
    val errorMessage = MutableLiveData<String>()
    val quoteResult = MutableLiveData<Resource<CheckoutOrder>>()

    /**
     * A name sets the text to the name plus ", " and an address is appended to whatever text is
     * held, so name "Lot A" followed by address "1 Main St" gives "Lot A, 1 Main St".
     */
    val garageSummary = MediatorLiveData<String>().apply {
        addSource(garageName) { setSummaryWithSeparator(it) }
        addSource(address) { append(it) }
    }

    var tipAmount = 0f
    var trackingState = TrackingState.UNDEFIEND

    var cardId = ""
    var email = ""
    var binNumber = ""
    var selectedLocation: String? = null

    init {
        // Seeds the title and the three amounts with 0f so the cost views show formatted zeros
        // before any quote arrives.
        checkoutTitle.postValue(StringResource(R.string.parking_checkout, 0f))
        feeAmount.postValue(StringResource(R.string.usd_float_format, 0f))
        subtotal.postValue(StringResource(R.string.usd_float_format, 0f))
        taxAmount.postValue(StringResource(R.string.usd_float_format, 0f))
    }


    override fun onCleared() {
        super.onCleared()
        // Disposes the inherited disposables and the SubmitPayment use case so a pending quote
        // does not post into this cleared view model.
        disposables.dispose()
        parkingGarageQuote.dispose()
    }

    override fun start() {
        // nothing
    }

    private fun setSummaryWithSeparator(s: String) {
        // Sets value directly rather than posting it, so the append that follows, which reads
        // value, sees this text at once.
        garageSummary.value = "${s}, "
    }

    private fun MutableLiveData<String>.append(s: String) {
        value = "${value}$s"
    }

    /**
     * One call updates every mapped LiveData above, since all of them derive from this processor.
     */
    fun emitGarage(garage: ParkingGaragesObject.ParkingGarage) {
        garageProcessor.onNext(garage)
    }

    fun requestQuote(
        locationId: Number,
        quoteId: String,
        cardId: String?,
        addOns: Map<String, String>,
        couponCode: String?,
        name: String?,
        lastName: String?,
        email: String?,
        binNumber: String?
    ) {
        selectedLocationId.postValue(locationId)
        // Resets quoteResult to idle before the request so observers don't read a previous success
        // or error as the answer to this request.
        quoteResult.postValue(Resource.idle())
        parkingGarageQuote.execute(
            QuoteObserver(),
            SubmitPayment.Params(
                locationId,
                quoteId,
                cardId,
                addOns,
                couponCode,
                name,
                lastName,
                email,
                binNumber
            )
        )
    }

    // Extraction methods

    private fun extractAmenities(it: ParkingGaragesObject.ParkingGarage) = it.amenities

    private fun extractAddOns(it: ParkingGaragesObject.ParkingGarage) = it.addOns

    private fun extractAddress(it: ParkingGaragesObject.ParkingGarage) = it.address

    private fun extractDisclaimers(it: ParkingGaragesObject.ParkingGarage) = it.disclaimers

    private fun extractName(it: ParkingGaragesObject.ParkingGarage) = it.name

    private fun extractLicensePlateRequired(it: ParkingGaragesObject.ParkingGarage) = it.licensePlateRequired

    // Observers

    inner class QuoteObserver : DisposableSingleObserver<CheckoutOrder>() {

        /**
         * The single request ends once, either here with the order or in onError with the
         * throwable.
         */
        override fun onSuccess(t: CheckoutOrder) {
            quoteResult.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            quoteResult.postValue(Resource.error(e))
        }
    }
}
