/*
 * Holds the state of a form that edits a start/end time range. The timeParams LiveData is the
 * single source: MediatorLiveData sources turn each new range into formatted start and end dates
 * and times, two hour-count plurals and an invalid-range flag. start() requests settings, and a
 * successful result in transportDetails sets transportMethod and loads a home tray whose first
 * event replaces the range. Stored cards load only for a valid session and can be deleted one at a
 * time or all together. Every write uses postValue, so setters that read timeParams.value can see
 * an older range while a post is still pending.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model2.AppSettings
import app.model.HomeTray
import app.model.StoredCards
import app.ui.QuantityString
import app.ui.StringResource
import app.ui.TimeProvider
import app.usecase2.FetchByType
import app.usecase2.FetchByTypeAndId
import app.usecase2.GetEvents
import app.usecase2.GetUser
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.parseDateTime
import com.belravel.nba.warriors.R
import javax.inject.Inject
import logging.Logger2
import model.SessionViewModel
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * Each injected use case is disposed in onCleared. homeTray runs loadHomeTray, getUserSettings
 * runs start, storedCards loads the card list and deleteCard removes single cards.
 */
class HomeTrayViewModel @Inject constructor(private val homeTray: GetUser,
                                            private val getUserSettings: GetEvents,
                                            val dateProvider: TimeProvider,
                                            private val storedCards: FetchByType,
                                            private val deleteCard: FetchByTypeAndId) : SessionViewModel() {

    /**
     * Stays null until the first posted range arrives, which is why the open-picker methods fall
     * back to dateProvider.now.
     */
    val timeParams: MutableLiveData<DurationParams> = MutableLiveData()
    val transportMethod: MediatorLiveData<String> = MediatorLiveData()
    val startDate: MediatorLiveData<StringResource> = MediatorLiveData()
    val startTime: MediatorLiveData<StringResource> = MediatorLiveData()
    val endDate: MediatorLiveData<StringResource> = MediatorLiveData()
    val endTime: MediatorLiveData<StringResource> = MediatorLiveData()
    val cardList: MutableLiveData<Resource<List<StoredCards.StoredCard>>> = MutableLiveData()
    val durationText: MediatorLiveData<QuantityString> = MediatorLiveData()
    val hoursText: MediatorLiveData<QuantityString> = MediatorLiveData()
    val datePickerEvent: SingleEventLiveData<DatePickerParams> = SingleEventLiveData()
    val timePickerEvent: SingleEventLiveData<TimePickerParams> = SingleEventLiveData()
    /**
     * Set to true only when the transport method is exactly "drive".
     */
    private val isDriving: MutableLiveData<Boolean> = MutableLiveData()
    val transportDetails: MutableLiveData<Resource<AppSettings>> = MutableLiveData()
    /**
     * Recomputed from every timeParams change by mapInvalidRange.
     */
    val invalidRange: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * A mediator runs its source lambda only while it has an active observer. The sources are
     * added first, and resetDefaultTimes then posts the first range they map.
     */
    init {
        startDate.addSource(timeParams) { this.mapStartDate(startDate, it) }
        startTime.addSource(timeParams) { this.mapStartTime(startTime, it) }
        endDate.addSource(timeParams) { this.mapEndDate(endDate, it) }
        endTime.addSource(timeParams) { this.mapEndTime(endTime, it) }
        durationText.addSource(timeParams) { this.mapDuration(durationText, it) }
        hoursText.addSource(timeParams) { this.mapHours(hoursText, it) }
        invalidRange.addSource(timeParams) { this.mapInvalidRange(invalidRange, it) }
        resetDefaultTimes()
        // Error Resources carry null data, so onTransportChanged ignores them.
        transportMethod.addSource(transportDetails) { this.onTransportChanged(it) }
    }

    // Invalid when the range has no length or starts/ends more than 5 minutes in the past
    private fun mapInvalidRange(outData: MediatorLiveData<Boolean>, timeParams: DurationParams) {
        // toMinutes truncates, so a range of 59 seconds counts as 0 and is invalid. With now at
        // 10:00, a start of 9:54 is before 9:55 and is invalid, while 9:56 passes.
        val isInvalidRange = Duration.between(timeParams.startTime, timeParams.endTime).toMinutes() <= 0L ||
            timeParams.startTime.isBefore(dateProvider.now.minusMinutes(5)) ||
            timeParams.endTime.isBefore(dateProvider.now.minusMinutes(5))
        outData.postValue(isInvalidRange)
    }

    private fun onTransportChanged(it: Resource<AppSettings>?) {
        // Only a Resource with data goes on, so transportMethod changes and the home tray reloads
        // only after a successful settings load.
        it?.data?.let { details ->
            transportMethod.postValue(details.transportMethod)
            updateTransportMethod(details.transportMethod)
        }
    }

    private fun loadStoredCards() {
        // Both the card type and the fetch parameter use "gsw", the same type deleteAllCards
        // passes when it deletes.
        storedCards.execute(
            CardsSubscriber(cardList, "gsw"),
            FetchByType.Params("gsw")
        )
    }

    private fun mapStartDate(outData: MediatorLiveData<StringResource>, timeParams: DurationParams) {
        outData.postValue(formatDate(timeParams.startTime))
    }

    private fun mapStartTime(outData: MediatorLiveData<StringResource>, timeParams: DurationParams) {
        outData.postValue(formatTime(timeParams.startTime))
    }

    private fun mapEndTime(outData: MediatorLiveData<StringResource>, timeParams: DurationParams) {
        outData.postValue(formatTime(timeParams.endTime))
    }
    private fun mapEndDate(outData: MediatorLiveData<StringResource>, timeParams: DurationParams) {
        outData.postValue(formatDate(timeParams.endTime))
    }

    private fun mapDuration(
        outData: MediatorLiveData<QuantityString>,
        timeParams: DurationParams
    ) {
        outData.postValue(toDurationText(timeParams))
    }

    /**
     * The same whole-hour count is both the plural quantity and the format argument. toHours
     * truncates, so 2h59m gives 2, and a reversed range gives a negative count.
     */
    private fun toDurationText(timeParams: DurationParams): QuantityString {
        return QuantityString(
            R.plurals.duration,
            Duration.between(timeParams.startTime, timeParams.endTime).toHours().toInt(),
            Duration.between(timeParams.startTime, timeParams.endTime).toHours().toInt()
        )
    }

    private fun mapHours(
        outData: MediatorLiveData<QuantityString>,
        timeParams: DurationParams
    ) {
        outData.postValue(toHoursText(timeParams))
    }

    /**
     * Same calculation as toDurationText, but it uses the num_hours plural.
     */
    private fun toHoursText(timeParams: DurationParams): QuantityString {
        return QuantityString(
            R.plurals.num_hours,
            Duration.between(timeParams.startTime, timeParams.endTime).toHours().toInt(),
            Duration.between(timeParams.startTime, timeParams.endTime).toHours().toInt()
        )
    }

    private fun formatDate(date: ZonedDateTime): StringResource {
        // Produces an abbreviated month, an unpadded day, a comma and a four-digit year, formatted
        // in the default locale.
        return StringResource.of(date.format(DateTimeFormatter.ofPattern("MMM d',' yyyy")))
    }

    /**
     * withMonth needs 1 to 12 and throws DateTimeException otherwise. withDayOfMonth throws when
     * the day doesn't exist in the chosen month, and the time of day is kept.
     */
    fun setStartDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        timeParams.value?.let { params ->
            val newDate = params.startTime
                .withYear(year)
                .withMonth(monthOfYear)
                .withDayOfMonth(dayOfMonth)

            // When the new start is past the end, the end moves to three hours after the start. A
            // start equal to the end takes the else branch, and invalidRange flags it.
            if (newDate.isAfter(params.endTime)) {
                timeParams.postValue(
                    params.copy(
                        startTime = newDate,
                        endTime = newDate.plusHours(3)
                    )
                )
            } else {
                timeParams.postValue(params.copy(startTime = newDate))
            }
        }
    }

    fun openStartDatePicker() {
        // The picker opens on the current start, or on now when no range has been posted yet.
        val startTime = timeParams.value?.startTime ?: dateProvider.now
        datePickerEvent.postValue(
            DatePickerParams(
                year = startTime.year,
                month = startTime.monthValue,
                day = startTime.dayOfMonth,
                isArrivalDate = true
            )
        )
    }

    /**
     * Seconds and nanos are kept. After resetDefaultTimes or a home tray load they are already
     * zero.
     */
    fun setStartTime(hour: Int, minute: Int) {
        timeParams.value?.let { params ->
            val newTime = params.startTime
                .withHour(hour)
                .withMinute(minute)

            // Uses the same three-hour push of the end as setStartDate.
            if (newTime.isAfter(params.endTime)) {
                timeParams.postValue(
                    params.copy(
                        startTime = newTime,
                        endTime = newTime.plusHours(3)
                    )
                )
            } else {
                timeParams.postValue(params.copy(startTime = newTime))
            }
        }
    }

    fun openStartTimePicker() {
        val startTime = timeParams.value?.startTime ?: dateProvider.now
        timePickerEvent.postValue(
            TimePickerParams(
                hour = startTime.hour,
                minute = startTime.minute,
                isArrivalTime = true
            )
        )
    }

    /**
     * The start is never adjusted here, so an end before the start stays in place and only
     * invalidRange reports it.
     */
    fun setEndDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        timeParams.postValue(
            timeParams.value?.let { params ->
                params.copy(
                    endTime = params.endTime
                        .withYear(year)
                        .withMonth(monthOfYear)
                        .withDayOfMonth(dayOfMonth)
                )
            }
        )
    }

    /**
     * Sets isArrivalDate to false so the caller can tell an end pick from a start pick.
     */
    fun openEndDatePicker() {
        val endTime = timeParams.value?.endTime ?: dateProvider.now
        datePickerEvent.postValue(
            DatePickerParams(
                year = endTime.year,
                month = endTime.monthValue,
                day = endTime.dayOfMonth,
                isArrivalDate = false
            )
        )
    }

    /**
     * Hour and minute change and the end date stays the same, so an end time earlier on the same
     * day as the start gives a negative range.
     */
    fun setEndTime(hour: Int, minute: Int) {
        timeParams.postValue(
            timeParams.value?.let { params ->
                params.copy(
                    endTime = params.endTime
                        .withHour(hour)
                        .withMinute(minute)
                )
            }
        )
    }

    fun openEndTimePicker() {
        val endTime = timeParams.value?.endTime ?: dateProvider.now
        timePickerEvent.postValue(
            TimePickerParams(
                hour = endTime.hour,
                minute = endTime.minute,
                isArrivalTime = false
            )
        )
    }

    /**
     * With now at 10:20 the range becomes 11:00 to 14:00. The two values read now separately, so
     * they can differ if the clock passes an hour boundary between the reads.
     */
    fun resetDefaultTimes() {
        timeParams.postValue(
                DurationParams(
                        startTime = dateProvider.now.plusHours(1).truncatedTo(ChronoUnit.HOURS),
                        endTime = dateProvider.now.plusHours(4).truncatedTo(ChronoUnit.HOURS)
                )
        )
    }

    private fun formatTime(date: ZonedDateTime): StringResource {
        // Gives an unpadded 12-hour hour, a colon, two-digit minutes and the AM/PM marker with no
        // space, for example 9:05PM.
        return StringResource.of(date.format(DateTimeFormatter.ofPattern("h':'mma")))
    }

    /**
     * Each call gets its own subscriber, and the result is only logged. cardList is not reloaded
     * after a delete.
     */
    fun deleteCard(cardType: String, cardId: String) {
        deleteCard.execute(
            DeleteCardSubscriber(cardId),
            FetchByTypeAndId.Params(cardType, cardId)
        )
    }

    /**
     * Runs only with a valid session and a loaded, non-empty list. It issues one independent
     * delete per card and does not wait for each to finish.
     */
    fun deleteAllCards() {
        if (isSessionValid()) {
            cardList.value?.data?.let { list ->
                if (list.isNotEmpty()) {
                    list.forEach {
                        deleteCard("gsw", it.id)
                    }
                }
            }
        }
    }

    private fun updateTransportMethod(transportMethod: String) {
        // Every successful settings result reloads the home tray, and that load can overwrite a
        // range the user has already edited.
        loadHomeTray()
        isDriving.postValue(transportMethod == "drive")
    }

    private fun loadHomeTray() {
        homeTray.execute(
                ScheduleSubscriber(),
                GetUser.Params(true)
        )
    }

    inner class ScheduleSubscriber: DisposableSingleObserver<HomeTray>() {
        override fun onSuccess(homeTray: HomeTray) {
            // Only the first event is used, and the range becomes one hour before it to three
            // hours after, for example 19:00 gives 18:00 to 22:00. With no events the current
            // range stays.
            homeTray.ticket.events.firstOrNull()?.let { event ->
                parseDateTime(event.eventDate).let { eventTime ->
                    timeParams.postValue(DurationParams(
                            startTime = eventTime.minusHours(1),
                            endTime = eventTime.plusHours(3)

                    ))
                }
            }
        }

        override fun onError(e: Throwable) {
            // A failed home tray load is only logged, so the current range stays unchanged.
            Logger2.tag("HomeTraySubsciber").error(e)
        }

    }

    /**
     * Disposes all four use cases so no subscriber posts after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        getUserSettings.dispose()
        homeTray.dispose()
        storedCards.dispose()
        deleteCard.dispose()
    }

    /**
     * Settings are requested on every start, and cards load only when the session is valid.
     */
    override fun start() {
        getUserSettings.execute(ResultSubscriber(),
                GetEvents.Params.create(false)
        )
        if (isSessionValid()) {
            loadStoredCards()
        }
    }

    inner class ResultSubscriber : DisposableSingleObserver<AppSettings>() {
        override fun onSuccess(result: AppSettings) {
            // Wrapped with SUCCESS so onTransportChanged can read the settings through data.
            transportDetails.postValue(Resource(ResourceState.SUCCESS, result, null))
        }

        override fun onError(e: Throwable) {
            // An ERROR Resource with null data leaves transportMethod unchanged.
            transportDetails.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    inner class CardsSubscriber(private val liveData: MutableLiveData<Resource<List<StoredCards.StoredCard>>>,
                                private val type: String): DisposableSingleObserver<StoredCards>() {

        override fun onSuccess(result: StoredCards) {
            // Replaces the whole card list that deleteAllCards later reads.
            liveData.postValue(Resource.success(result.storedCards))
        }

        override fun onError(e: Throwable) {
            liveData.postValue(Resource.error(e))
        }

    }

    /**
     * Completion and failure are only logged at debug level, and cardList is left as it was.
     */
    inner class DeleteCardSubscriber(private val cardId: String): DisposableCompletableObserver() {
        override fun onComplete() {
            Logger2.tag("DeleteCardSubscriber").debug("DeleteCardSubscriber onComplete")
        }

        override fun onError(exception: Throwable) {
            Logger2.tag("DeleteCardSubscriber").debug("DeleteCardSubscriber onError")
        }

    }

}
