/*
 * Loads a user's tickets, parking passes and food orders and turns them into a day-by-day
 * carousel, a title message and a travel prompt. start fetches the user, then runs the settings
 * and tray use cases. Their observers post into travelInfoResult and itineraryResult; the tray
 * observer also groups events into itinerariesByDate and fills carouselItems. titleText and
 * seatUpgradeVisible are mediators that recompute when the user, itinerary, location, travel
 * settings or seat upgrade flag change. Carousel navigation moves currentItineraryIndex through
 * itinerariesByDate, so it only has an effect after a successful tray load.
 */
package com.daltafen.ui.viewmodel

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.isNearDaltaFen
import com.daltafen.ui.utils.parseDateTime
import com.daltafen.ui.viewmodel.TravelCtaState.BOOK_PARKING
import com.daltafen.ui.viewmodel.TravelCtaState.GET_HERE
import com.daltafen.ui.viewmodel.TravelCtaState.TRAVEL_INFO
import com.belravel.nba.warriors.R
import app.model2.AppSettings
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.model.FoodOrderQuoteObject
import app.model.HomeTray
import app.model.ParkingPass
import app.model.ResumeCard
import app.model.UberProducts
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.location.SingleEventLiveData
import app.menu.FoodPassViewModel
import app.menu.ParkingPassViewModel
import model.ListItem
import model.SessionViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.data3.AppDataRepository
import app.data2.Resource
import app.ui.StringResource
import app.ui.TimeProvider
import app.usecase2.DeleteEvent
import app.usecase2.GetEvents
import app.usecase2.GetNearbyLocations
import app.usecase2.GetUser
import app.usecase2.SetEventAttendance
import app.util.booleanOrFalse
import app.data3.stringOrEmpty
import app.viewmodel.GameEventViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * userLiveData, disposables, fetchUser and isSessionValid come from SessionViewModel.
 */
class UtilityTrayViewModel @Inject constructor(
    private val attendingEvent : SetEventAttendance,
    private val getUserSettings : GetEvents,
    private val dateProvider : TimeProvider,
    private val homeTray : GetUser,
    private val seatSectionUpdate: DeleteEvent,
    private val userDataRepository: AppDataRepository,
    private val uberProducts: GetNearbyLocations
): SessionViewModel(){

    // Events carousel
    var lastLoadedIndex: Int = 0

    /**
     * Index of the last day in itinerariesByDate, set to size minus one after each load: it is -1
     * when no events were loaded and 2 when three days exist.
     */
    private var itineraryCount = 0
    /**
     * Position of the shown day within itinerariesByDate. Only showNextItinerary and
     * showPreviousItinerary change it, and a reload keeps it, so updateCarousel falls back to the
     * first day when the new data has fewer days.
     */
    var currentItineraryIndex = 0
        private set
    val selectedDate = MutableLiveData(LocalDate.now())


    // Event Selection fields
    private val loading = ObservableBoolean(false)
    private val stateFlag = MutableLiveData<Boolean>(false)
    val seatUpgradeEnabled = ObservableBoolean(false)
    /**
     * The first value is true when the index is between 1 and itineraryCount, the second when it
     * is below itineraryCount. With three days, index 0 gives (false, true), 1 gives (true, true)
     * and 2 gives (true, false).
     */
    val arrowVisibility = ObservableField<Pair<Boolean, Boolean>>(Pair(false, false))

    private val titleText : MediatorLiveData<StringResource> = MediatorLiveData<StringResource>()

    private val userLocation = MutableLiveData<Location?>()


    // Itinerary tray fields
    val itineraryResult = MutableLiveData<Resource<LinkedHashMap<LocalDateTime, List<Event>>>>()
    /**
     * Keys are calendar days inserted in ascending order; each value joins every group of that day
     * in date-time order.
     */
    private val itinerariesByDate = LinkedHashMap<LocalDate, List<Event>>() // Stores grouped events
    val carouselItems = ObservableArrayList<ListItem>()

    // Transportation Fields
    private val locationNameResult = MutableLiveData<Resource<String>>()
    private val travelCtaState = MutableLiveData(TRAVEL_INFO)
    val travelInfoResult = MutableLiveData<Resource<AppSettings>>()
    private val showDayMessages = ObservableBoolean(false)
    private val initialLoadSignal = SingleEventLiveData<Void>()
    private val enabled = ObservableBoolean(true)
    private val headerText = MutableLiveData<StringResource>()
    private val subtitleText = MutableLiveData<StringResource>()
    private val messageText = MutableLiveData<StringResource>()
    private val bannerText = MutableLiveData<StringResource>()
    private val emptyStateText = MutableLiveData<StringResource>()
    private val hasItineraries = MutableLiveData(false)
    private val pricingItems = MutableLiveData<List<FoodOrderQuoteObject.LineItem>>()
    private val dayTitle = MutableLiveData<StringResource>()
    private val dateLabel = MutableLiveData<String>()
    private val timeLabel = MutableLiveData<String>()
    private val isDomestic = ObservableBoolean(true)
    private val uberProductsResult = MutableLiveData<Resource<UberProducts>>()

    // Seat Upgrade fields
    val seatUpgradeVisible = MediatorLiveData<Boolean>()
    val seatUpgradeFlag = MutableLiveData<Boolean>()

    /**
     * Seeds the title before any source reports, since addSource callbacks run only while the
     * mediator has an active observer.
     */
    init {
        titleText.postValue(buildWelcomeMessage())

        // Observe inputs to recalculate title
        titleText.addSource(userLiveData) { state ->
            refreshTray()
        }

        titleText.addSource(itineraryResult) { state ->
            refreshTray()
        }

        titleText.addSource(userLocation) { location ->
            refreshTray()
        }

        titleText.addSource(travelInfoResult) { result ->
            refreshTray()
        }

        // Observe input sources and refresh output if any change
        seatUpgradeVisible.addSource(seatUpgradeFlag) {
            // Visibility is refetched whenever the flag or the location changes, since both feed
            // the result of updateSeatUpgradeVisibility.
            updateSeatUpgradeVisibility()
        }

        seatUpgradeVisible.addSource(userLocation) {
            updateSeatUpgradeVisibility()
        }

        initialLoadSignal.clearValue()
        headerText.postValue(StringResource(R.string.tickets))
    }

    /**
     * Maps each event to a carousel row by runtime type: parking passes and ResumeCards get their
     * own view models, and every other event becomes a GameEventViewModel. Null input adds
     * nothing, and rows are appended, so callers clear carouselItems first.
     */
    private fun addCarouselItems(data: List<Event>?) {
        data?.forEach {
            when (it) {
                is ParkingPass -> carouselItems += ParkingPassViewModel(it)
                is ResumeCard -> carouselItems += FoodPassViewModel(it)
                else -> carouselItems += GameEventViewModel(it)
            }
        }
    }

    /**
     * Must run after itineraryCount and currentItineraryIndex are updated; with no days
     * itineraryCount is -1, so both flags are false.
     */
    private fun updateArrowState() {
        arrowVisibility.set(
            (1 <= currentItineraryIndex &&
                    currentItineraryIndex <= itineraryCount) to (currentItineraryIndex < itineraryCount)
        )
    }

    /**
     * Wraps the settings result into travelInfoResult, which is also a titleText source and so
     * reruns refreshTray.
     */
    inner class TravelInfoObserver : DisposableSingleObserver<AppSettings>() {
        override fun onSuccess(t: AppSettings) {
            travelInfoResult.postValue(Resource(ResourceState.SUCCESS, t, null))
        }

        override fun onError(e: Throwable) {
            travelInfoResult.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    /**
     * Sorts events by their parsed eventDate, then buckets them under that value's LocalDateTime,
     * so events sharing an exact date and time share one list. Because buckets are created in
     * sorted order, the map iterates in ascending time.
     */
    private fun groupEventsByDateTime(events: List<Event>): LinkedHashMap<LocalDateTime, List<Event>> {

        val groupedMap = LinkedHashMap<LocalDateTime, List<Event>>()

        val sortedEvents = events.sortedWith(compareBy { parseDateTime(it.eventDate) })

        // Group events by full LocalDateTime (date + time precision)
        sortedEvents.forEach { event ->
            val date = parseDateTime(event.eventDate).toLocalDateTime()
            // Each bucket is created as an ArrayList, so the cast below succeeds and the event is
            // appended.
            if (!groupedMap.containsKey(date)) {
                groupedMap[date] = ArrayList<Event>()
            }
            (groupedMap[date] as? ArrayList<Event>)?.add(event)
        }

        val sortedByKey = groupedMap.entries.sortedWith(compareBy { it.key })

        // Writing an existing key into a LinkedHashMap keeps its first insertion position, so this
        // pass leaves the order set by the sorted insertion.
        sortedByKey.forEach { groupedMap[it.key] = it.value }

        return groupedMap
    }

    /**
     * Recomputes the title and the travel call-to-action from the latest user, itinerary, location
     * and travel settings. nextEvent is the first entry of the merged itinerary map, in the order
     * set by ItineraryObserver, not the result of a time search.
     */
    private fun refreshTray() {
        val userData = userLiveData.value?.data
        val now = LocalDateTime.now()
        val nextEvent = itineraryResult.value?.data?.entries?.firstOrNull()

        titleText.postValue(when {
            // isNearDaltaFen wins over everything. Without an itinerary entry, a non-empty first
            // name gives the named welcome; otherwise buildWelcomeMessage decides. Day messages
            // appear only when showDayMessages is set: today gives the today text, tomorrow the
            // tomorrow text, and any other day the upcoming text.
            userLocation.value.isNearDaltaFen() -> StringResource(R.string.utility_tray_welcome_chase_center)
            nextEvent == null -> userData?.firstName?.takeIf {
                it.isNotEmpty() }?.let {
                    StringResource(R.string.utility_tray_welcome, it) } ?: buildWelcomeMessage()
            showDayMessages.get() -> {
                when (nextEvent.key.toLocalDate()) {
                    now.toLocalDate() -> StringResource(R.string.utility_events_today_message)
                    now.toLocalDate().plusDays(1) -> StringResource(R.string.utility_events_tomorrow_message)
                    else -> StringResource(R.string.utility_events_upcoming_message)
                }
            }
            else -> buildWelcomeMessage()
        })

        // Order matters: a nearby user gets TRAVEL_INFO even when driving. A user away with
        // transportMethod "drive" gets BOOK_PARKING, and one whose entry is an hour ahead with
        // another method gets TRAVEL_INFO. A past entry or no entry gives GET_HERE.
        travelCtaState.postValue(when {
            // User is near Chase Center
            userLocation.value.isNearDaltaFen() -> TRAVEL_INFO
            // User prefers driving, always prompt for parking
            travelInfoResult.value?.data?.transportMethod == "drive" -> BOOK_PARKING
            // A future event exists
            nextEvent != null && nextEvent.key > now ->  TRAVEL_INFO
            else -> GET_HERE
        })
        // Runs when an event exists, or when a transport method is set and is not "drive".
        // The geo code is requested asynchronously; any code other than "international" counts as
        // domestic.
        if(nextEvent != null || travelInfoResult.value?.data?.transportMethod != null) {
            if(nextEvent != null || travelInfoResult.value?.data?.transportMethod != "drive"){
                // Each qualifying refresh starts a new request; errors are ignored, so isDomestic
                // keeps its previous value.
                disposables.add(
                    userDataRepository.getTickets().subscribeBy(
                        onSuccess = { geoCode -> isDomestic.set(geoCode.area != "international") },
                        onError = {}
                    )
                )
            }
        }
    }

    /**
     * Considers only entries on today's calendar day, comparing year and day of year. The first
     * event of the first such entry, in map order, triggers seatSectionUpdate with its
     * ticketProviderId. Events of other types, or no entry today, send nothing.
     */
    private fun openTodaySeatSection(eventsMap: LinkedHashMap<LocalDateTime, List<Event>>) {
        // Send a seat section update for today's first event, if any
        val today : LocalDate = LocalDate.now()
        val filteredEvents = eventsMap.filterKeys {
            today.year == it.year && today.dayOfYear == it.dayOfYear
        }

        val firstEvent = filteredEvents.values.toMutableList().getOrNull(0)?.getOrNull(0)
        firstEvent?.let { event ->
            when (event) {
                is ChaseEventObject -> {
                    val id = event.ticketProviderId
                    seatSectionUpdate.execute(NoOpCompletableObserver(), DeleteEvent.Params(id))
                }
                is ChaseEventGameObject -> {
                    val id = event.ticketProviderId
                    seatSectionUpdate.execute(NoOpCompletableObserver(), DeleteEvent.Params(id))
                }
        }}
    }

    /**
     * Discards completion and errors, so a failed seat section update has no visible effect.
     */
    inner class NoOpCompletableObserver : DisposableCompletableObserver() {
        override fun onComplete() {}
        override fun onError(e: Throwable) {}
    }

    /**
     * Rebuilds carouselItems from the day at currentItineraryIndex and posts that day to
     * selectedDate. If the index has no entry, selectedDate is left unchanged and the first day's
     * events are shown; with no days the carousel stays empty.
     */
    fun updateCarousel() {
        carouselItems.clear()
        // Select the entry at the current carousel index, if any
        val selectedEntry = itinerariesByDate.entries
            .withIndex()
            .find { it.index == currentItineraryIndex }
            ?.value
        selectedEntry?.let { selectedDate.postValue(it.key) }
        // Fall back to the first group when no entry is selected
        val filteredEvents = selectedEntry?.let { itinerariesByDate[it.key] }
            ?: itinerariesByDate.values.firstOrNull()

        filteredEvents?.let { addCarouselItems(it) }
    }

    /**
     * The result reaches travelInfoResult through TravelInfoObserver.
     */
    fun loadUserSettings() {
        getUserSettings.execute(TravelInfoObserver(), GetEvents.Params.create(false))
    }

    /**
     * Posts loading first, so observers see the loading state before ItineraryObserver posts
     * success or error.
     */
    fun loadHomeTray() {
        itineraryResult.postValue(Resource.loading())
        homeTray.execute(ItineraryObserver(), GetUser.Params(false))
    }

    /**
     * Disposes the homeTray and attendingEvent use cases after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        homeTray.dispose()
        attendingEvent.dispose()
    }

    /**
     * The three requests start together and their results may arrive in any order; each LiveData
     * source that changes reruns refreshTray while titleText is observed.
     */
    override fun start() {
        fetchUser(true)
        loadUserSettings()
        loadHomeTray()
    }

    /**
     * Builds the merged itinerary map, then the per-day map, then the carousel, and posts the map
     * last.
     */
    inner class ItineraryObserver : DisposableSingleObserver<HomeTray>() {
        override fun onSuccess(t: HomeTray) {
            val map = LinkedHashMap<LocalDateTime, List<Event>>()

            // Group ticket events by date and time
            val tickets = t!!.let { items ->
                groupEventsByDateTime(events = items.ticket.events)
            }

            val parking = t!!.let { items ->
                groupEventsByDateTime(events = items.parkingPass)
            }

            // Each food order becomes a ResumeCard carrying the total quantity of its line items;
            // for example, lines with quantities 2 and 3 give 5.
            val orders = t!!.let { items ->
                groupEventsByDateTime(events = items.foodBev.map {
                    ResumeCard(it.order.lineItems.sumOf { it.quantity }, it
                    )
                })
            }

            // Groups at the same date-time are merged, with tickets before parking before orders.
            // Entries keep ticket, parking, order sequence,
            // so the first entry is the earliest ticket group whenever tickets exist.
            map.putAll(tickets)
            // Appending keeps existing keys in place, and a new parking key lands after all ticket
            // keys. For example, a parking group at 17:00 sits after a ticket group at 19:00, so
            // map order is not strictly by time.
            parking.forEach { (key, events) -> map[key] = map[key].orEmpty() + events }
            orders.forEach { (key, events) -> map[key] = map[key].orEmpty() + events }

            // Runs on the merged map, before the per-day map is rebuilt.
            openTodaySeatSection(map)
            itinerariesByDate.clear()
            // Sorting by date-time here restores chronological order, so days are inserted
            // ascending and each day's events follow their times. For example, groups at 17:00 and
            // 19:00 on one day become one list for that day.
            map.entries.sortedBy { it.key }.forEach { (key, events) ->
                val date = key.toLocalDate()
                itinerariesByDate[date] = itinerariesByDate[date].orEmpty() + events
            }
            itineraryCount = itinerariesByDate.size - 1
            updateCarousel()
            updateArrowState()
            // Recorded after the carousel update, so it holds the day index shown when this load
            // finished.
            lastLoadedIndex = currentItineraryIndex

            // Emit updated map to LiveData
            itineraryResult.postValue(Resource(ResourceState.SUCCESS, map, null))
        }

        override fun onError(e: Throwable) {
            itineraryResult.postValue(Resource(ResourceState.ERROR, null, e))
        }
    }

    /**
     * Chooses the guest string when isSessionValid returns true and the plain welcome string
     * otherwise; either way the first name, passed through stringOrEmpty, is the argument.
     */
    private fun buildWelcomeMessage() : StringResource {
        val stringId = if (isSessionValid()) {
            R.string.utility_tray_welcome_guest
        } else {
            R.string.utility_tray_welcome
        }
        return StringResource(stringId, userLiveData.value?.data?.firstName.stringOrEmpty())
    }

    /**
     * Fetches the area on each call and posts true only when the area is bay, arena, district or
     * territory and seatUpgradeFlag is set. Errors post nothing, keeping the last value.
     */
    private fun updateSeatUpgradeVisibility() {
        disposables.add(
            userDataRepository.getTickets().subscribeBy(
                onSuccess = { geoCode ->
                    seatUpgradeVisible.postValue(
                        (geoCode.area == "bay" ||
                                geoCode.area == "arena" ||
                                geoCode.area == "district" ||
                                geoCode.area == "territory") &&
                                seatUpgradeFlag.value.booleanOrFalse()
                    )
                },
                onError = {},
            )
        )
    }

    /**
     * Moves forward only while a later day exists; with three days the index stops at 2. The
     * carousel and arrows are refreshed on each move.
     */
    fun showNextItinerary() {
        if (currentItineraryIndex < itinerariesByDate.size - 1) {
            currentItineraryIndex++
            updateCarousel()
            updateArrowState()
        }
    }

    /**
     * Stops at 0; nothing is refreshed when already at the first day.
     */
    fun showPreviousItinerary() {
        if (currentItineraryIndex > 0) {
            currentItineraryIndex--
            updateCarousel()
            updateArrowState()
        }
    }


    /**
     * Formats as full weekday name, short month and day number; any formatting exception yields a
     * single space instead of throwing.
     */
    fun formatDate(date: LocalDate): String {
        return try {
            date.format(DateTimeFormatter.ofPattern("EEEE, MMM d"))
        } catch (e: Exception) {
            " "
        }
    }
}
