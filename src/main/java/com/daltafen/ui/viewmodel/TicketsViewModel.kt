/*
 * Holds the ticket screen's state as LiveData and fills it from Rx use cases whose observers post
 * their results back. start() loads the team name, the app config and an AppSettings detail.
 * refreshTickets() and a successful syncTeamTickets() both fetch the home tray. Its ticket events
 * and parking passes are grouped by date-time, filtered to the ones the user attends, regrouped by
 * day and turned into TicketItemViewModel rows. The attendance filter reads isLoggedIn when
 * results arrive, and every use case run here is disposed in onCleared.
 */
package com.daltafen.ui.viewmodel

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.model.AppConfig
import app.model2.AppSettings
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.model.HomeTray
import app.model.ParkingPass
import app.model.ResumeCard
import app.tickets.TicketData
import app.usecase2.FetchConfig
import app.usecase2.GetEvents
import app.usecase2.GetTeamDetails
import app.usecase2.GetUser
import app.usecase2.RefreshWithCallbacks
import app.util.booleanOrFalse
import app.venue.DaltaFenApi
import app.viewmodel.GameEventViewModel
import app.menu.ItemViewModel
import app.viewmodel.TicketItemViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.formatEventDate
import com.daltafen.ui.utils.parseDateTime
import model.BaseViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import javax.inject.Inject
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

class TicketsViewModel @Inject constructor(
    private val unLinkTicketMaster: FetchConfig,
    private val userRepository: DaltaFenApi,
    private val homeTray: GetUser,
    private val getUserSettings: GetEvents,
    private val appConfig: RefreshWithCallbacks,
    private val analytics: Analytics,
    private val syncTickets : GetTeamDetails
) : BaseViewModel()  {
    /**
     * When true, postItineraries appends one footer row, built with a null event and null details,
     * after the event rows.
     */
    var showFooter = false
    val syncState:MutableLiveData<Resource<Unit>> = MutableLiveData()
    val isLoading = MutableLiveData<Boolean>(false)
    private val selectedItem = MutableLiveData<ItemViewModel>()

    val ticketDetailState = MutableLiveData<Resource<AppSettings>>()
    private val pendingRefresh = MediatorLiveData<Resource<Unit>>()
    val isLoggedIn = MutableLiveData<Boolean>(false)
    val columnCount = MutableLiveData<Int>(4)
    val progressVisibility = MutableLiveData<Int>()
    val emptyStateVisible = MutableLiveData<Boolean>(false)
    val unlinkState = MutableLiveData<Resource<Unit>>()
    val hasItineraries = MutableLiveData(true)
    val groupedEventsState = MutableLiveData<Resource<LinkedHashMap<LocalDateTime, List<Event>>>>()
    /**
     * Relevant events keyed by calendar day. Each populateItineraries call rebuilds it from
     * scratch and keeps the days in ascending order.
     */
    private val itinerariesByDate = linkedMapOf<LocalDate, List<Event>>()
    val itineraryItems = MutableLiveData<List<TicketItemViewModel>>()
    val ticketsState = MutableLiveData<Resource<AppConfig>>()
    var shouldFetch: Boolean = true
    /**
     * Cleared once the home tray fetched after a successful sync has been processed.
     */
    val refreshEvent = SingleEventLiveData<Unit?>()
    val teamName = MutableLiveData<String>()
    val unlinkEvent = SingleEventLiveData<Unit?>()

    /**
     * Sorts by parsed date, then buckets events under their LocalDateTime in first-seen order, so
     * keys come out ascending and each list keeps time order. For example, events at 19:00, 12:00
     * and 19:00 give two keys: 12:00, then 19:00 holding two events. Empty input gives an empty
     * map.
     */
    private fun groupEventsByDate(events: List<Event>):LinkedHashMap<LocalDateTime, MutableList<Event>> {
        val groupedMap = linkedMapOf<LocalDateTime, MutableList<Event>>()
        events.sortedWith(EventTimeComparator()).forEach {
            val localDateTime = parseDateTime(it.eventDate).toLocalDateTime()
            if (!groupedMap.containsKey(localDateTime)) {
                groupedMap[localDateTime] = mutableListOf()
            }
            groupedMap[localDateTime]?.add(it)
        }

        // Re-putting existing keys keeps their insertion order
        groupedMap.entries.sortedWith(EntryDateComparator()).forEach { (key, value) ->
            groupedMap[key] = value
        }
        return groupedMap
    }

    /**
     * Keeps only relevant events and collapses date-time keys to calendar days, so a 12:00 and a
     * 19:00 event on one day share a bucket. It then sorts the days and posts the flattened list
     * as rows. Types other than the two event classes and ParkingPass are dropped.
     */
    private fun populateItineraries(events: LinkedHashMap<LocalDateTime, List<Event>>) {
        itinerariesByDate.clear()
        val map = mutableMapOf<LocalDate, MutableList<Event>>()
        events.forEach {
            it.value.forEach { event->
                val isRelevant = when(event){
                    is ChaseEventObject -> {
                        event.isAttending.isEventRelevant(event.ticketRequired)
                    }
                    is ChaseEventGameObject -> {
                        event.isAttending.isEventRelevant(event.isTicketRequired)
                    }
                    is ParkingPass -> true
                    else -> false
                }
                if (isRelevant) {
                    if (map[it.key.toLocalDate()] == null) {
                        map[it.key.toLocalDate()] = mutableListOf()
                    }
                    map[it.key.toLocalDate()]?.add(event)
                }
            }
        }
        // Days are sorted here because ticket keys and parking keys were appended separately
        // upstream, so insertion order alone is not chronological.
        itinerariesByDate.putAll(map.toList().sortedWith(DateComparator()).toMap())
        postItineraries(itinerariesByDate.values.flatten())
    }

    // Events that need a ticket only count while the user is logged in
    private fun Boolean.isEventRelevant(ticketRequired: Boolean): Boolean {
        // The receiver is the attendance flag, so not attending is always false; a null login
        // value counts as logged out.
        return if (this) {
            if (ticketRequired)
                isLoggedIn.value.booleanOrFalse()
            else
                true
        } else {
            false
        }
    }
    /**
     * Orders by the parsed date value rather than by the raw eventDate text.
     */
    class EventTimeComparator : Comparator<Event> {
        override fun compare(o1: Event, o2: Event): Int {
            return compareValues(parseDateTime(o1.eventDate), parseDateTime(o2.eventDate))
        }
    }

    class EntryDateComparator : Comparator<Map.Entry<LocalDateTime, List<Event>>> {
        override fun compare(
            o1: Map.Entry<LocalDateTime, List<Event>>,
            o2: Map.Entry<LocalDateTime, List<Event>>
        ): Int {
            return compareValues(o1.key, o2.key)
        }
    }

    /**
     * Orders day/event pairs by day before they are copied into itinerariesByDate.
     */
    class DateComparator : Comparator<Pair<LocalDate, List<Event>>> {
        override fun compare(
            o1: Pair<LocalDate, List<Event>>,
            o2: Pair<LocalDate, List<Event>>
        ): Int {
            return compareValues(o1.first, o2.first)
        }
    }

    /**
     * Marks ticketsState loading before the call so observers see that first. The fetch is not
     * forced. The trace starts and stops through the Params callbacks, while a failure stops it
     * with Failure from TicketsStateObserver.
     */
    private fun fetchAppConfig() {
        ticketsState.postValue(Resource.loading())
        appConfig.execute(
            TicketsStateObserver(),
            RefreshWithCallbacks.Params(
                forceRefresh = false,
                onStart = { analytics.startFetchAppConfigTrace() },
                onStop = { analytics.stopFetchAppConfigTrace("Success") }
            )
        )
    }

    private fun fetchTickets(isSync: Boolean) {
        // Always forces a refresh; isSync only decides whether refreshEvent is cleared after the
        // result is processed.
        homeTray.execute(TicketSyncObserver(isSync), GetUser.Params(forceRefresh = true))
    }

    fun refreshTickets() {
        fetchTickets(isSync = false)
    }
    private fun postItineraries(data: List<Event>?) {
        val items = mutableListOf<TicketItemViewModel>()
        data?.forEach {

            // ResumeCard entries never become rows, so the posted list can be shorter than the
            // input.
            if (it !is ResumeCard) {
                val item = GameEventViewModel(it)
                val isCarParking = it is ParkingPass
                // Parking passes get the fixed type PARKING; every other event takes the type
                // GameEventViewModel reports.
                val eventType = if (isCarParking) "PARKING" else item.eventType
                // Only games carry team names: the left logo slot takes the first of the pair and the
                // right slot the second.
                val teamNames = if (eventType == "GAME") item.teamNames else Pair("", "")

                // Parking rows take the garage name, address and web URL, with gameId and imageUrl
                // null and ticketProviderId empty. Other rows take labels, ids, video and logo
                // URLs from GameEventViewModel and leave url and site empty.
                val details = TicketData(
                    isPurchased = true,
                    date = it.eventDate.formatEventDate(withTime = false),
                    title = if (isCarParking) (it as ParkingPass).garageName else item.getTeamLabel(),
                    subtitle = if (isCarParking) (it as ParkingPass).garageAddress else item.getDescription(),
                    eventId = it.id,
                    gameId = if (isCarParking) null else item.getTitle(),
                    ticketProviderId = if (isCarParking) "" else item.getVideoUrl(),
                    url = if (isCarParking) (it as ParkingPass).parkingPassWebUrl else "",
                    site = if (isCarParking) (it as ParkingPass).parkingPassWebUrl else "",
                    type = eventType,
                    imageUrl = if (isCarParking) null else item.getLogoUrl(),
                    imageUrlLogoRight = teamNames.second,
                    imageUrlLogoLeft = teamNames.first,
                    labelVS = item.getSubtitle()
                )
                items.add(TicketItemViewModel(it, details))
            }
        }
        if (showFooter) {
            items.add(TicketItemViewModel(null, null, true))
        }
        itineraryItems.postValue(items)
        // The footer row is counted here, so with showFooter set the list is never treated as
        // empty.
        updateVisibility(items)
    }


    /**
     * Every call posts isLoggedIn true, empty or not. An empty list shows the empty state and
     * clears hasItineraries.
     */
    private fun updateVisibility(itineraries: List<TicketItemViewModel>) {
        if (itineraries.size == 0) {
            hasItineraries.postValue(false)
            emptyStateVisible.postValue(true)
            isLoggedIn.postValue(true)
        } else {
            hasItineraries.postValue(true)
            emptyStateVisible.postValue(false)
            isLoggedIn.postValue(true)
        }
    }
    /**
     * Logging out also hides itineraries; logging in leaves hasItineraries unchanged until the
     * next list update.
     */
    fun updateLoginState(isLoggedIn: Boolean) {
        this.isLoggedIn.postValue(isLoggedIn)
        if (!isLoggedIn) {
            hasItineraries.postValue(false)
        }
    }

    /**
     * Disposes all five use cases so no observer posts into this model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        getUserSettings.dispose()
        homeTray.dispose()
        appConfig.dispose()
        syncTickets.dispose()
        unLinkTicketMaster.dispose()
    }

    /**
     * Shows progress and marks syncState loading. On completion, SyncCompletable refetches tickets
     * with isSync set.
     */
    fun syncTeamTickets(team: String){
        syncState.postValue(Resource.loading())
        progressVisibility.postValue(View.VISIBLE)
        syncTickets.execute(SyncCompletable(), GetTeamDetails.Params(team))
    }


    fun loadTeamName() {
        // Blocks the calling thread until the team lookup resolves, and an error yields an empty
        // name. Because it uses setValue, this must run on the main thread.
        teamName.value = userRepository.getUserTeam().onErrorReturnItem("").blockingGet()
    }

    /**
     * The team name is set synchronously before the two asynchronous requests start.
     */
    override fun start(){
        loadTeamName()
        fetchAppConfig()
        getUserSettings.execute(TicketDetailObserver(), GetEvents.Params.create(false))
    }

    /**
     * Reports progress only through unlinkState; it does not clear the ticket lists.
     */
    fun unlinkTickets() {
        unlinkState.postValue(Resource.loading())
        unLinkTicketMaster.execute(UnlinkCompletable())
    }

    inner class TicketDetailObserver : DisposableSingleObserver<AppSettings>() {
        override fun onSuccess(ticketDetail: AppSettings) {
            ticketDetailState.postValue(Resource(ResourceState.SUCCESS, ticketDetail, null))
        }

        override fun onError(error: Throwable) {
            ticketDetailState.postValue(Resource(ResourceState.ERROR, null, error))
        }

    }

    inner class TicketsStateObserver : DisposableSingleObserver<AppConfig>() {
        /**
         * Stops the config trace with Failure here; the Params onStop callback in fetchAppConfig
         * is the one that passes Success.
         */
        override fun onError(error: Throwable) {
            ticketsState.postValue(Resource.error(error))
            analytics.stopFetchAppConfigTrace("Failure")
        }

        override fun onSuccess(t: AppConfig) {
            ticketsState.postValue(Resource.success(t))
        }

    }

    inner class TicketSyncObserver(private val isSync: Boolean) : DisposableSingleObserver<HomeTray>() {
        override fun onSuccess(t: HomeTray) {
            // Ticket groups are inserted before parking groups, so the merged map is not in
            // overall date order until populateItineraries sorts it by day.
            val events = linkedMapOf<LocalDateTime, List<Event>>()
            events.putAll(groupEventsByDate(t.ticket.events))
            events.putAll(groupEventsByDate(t.parkingPass))
            groupedEventsState.postValue(Resource(ResourceState.SUCCESS, events, null))
            populateItineraries(events)
            if (isSync) {
                // Only fetches started by a completed sync clear the event.
                refreshEvent.clearValue()
            }

        }

        /**
         * A failure leaves itineraryItems and itinerariesByDate as they were.
         */
        override fun onError(error: Throwable) {
            groupedEventsState.postValue(Resource(ResourceState.ERROR, null, error))
        }

    }

    inner class SyncCompletable : DisposableCompletableObserver() {
        override fun onComplete() {
            // Hides progress before starting the follow-up ticket fetch.
            syncState.postValue(Resource.success(Unit))
            progressVisibility.postValue(View.GONE)
            fetchTickets(true)
        }

        /**
         * Unlike success, this also resets isLoading, and no ticket fetch follows.
         */
        override fun onError(error: Throwable) {
            syncState.postValue(Resource.error(error))
            progressVisibility.postValue(View.GONE)
            isLoading.postValue(false)
        }

    }

    inner class UnlinkCompletable : DisposableCompletableObserver() {
        override fun onComplete() {
            unlinkState.postValue(Resource.success(Unit))
        }

        override fun onError(error: Throwable) {
            unlinkState.postValue(Resource.error(error))
        }

    }
}
