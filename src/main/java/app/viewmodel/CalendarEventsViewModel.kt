/*
 * Loads calendar events for a window of months and turns them into one flat list of items, with a
 * "now" header, month-name headers and placeholders for empty months. start() sets two ranges:
 * finalRange is the window sent to the events request, and displayRange is the set of months the
 * list shows. It then calls loadEvents. EventsSubscriber posts the result into eventsState, and
 * reloadTrigger reacts to each change by scheduling a seasons fetch on a single-thread executor.
 * SeasonsSubscriber sets offseason and calls buildItems, which posts listItems. Month navigation
 * shifts displayRange and either only rebuilds or shifts the whole fetch window and reloads.
 */
package app.viewmodel

import androidx.collection.ArrayMap
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.menu.EventButtonViewModel
import app.menu.ResourceViewModel
import app.menu.StringViewModel
import app.menu.TitleViewModel
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.model.EventGroups
import model.ListItem
import model.BaseViewModel
import app.ui.StringResource
import app.ui.TimeProvider
import usecase2.GamesFilterUseCase.Params as GamesFilterParams
import usecase2.GamesFilterUseCase
import usecase2.SeasonsUseCase
import app.util.randomLong
import app.util.toUuidHash
import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.ui.utils.parseDateTime
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.belravel.nba.warriors.R
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.TemporalAdjusters
import io.reactivex.observers.DisposableSingleObserver

/**
 * Both use cases run asynchronously through subscribers, and dateProvider turns local date-times
 * into zoned ones for the ranges.
 */
class CalendarEventsViewModel @Inject constructor(
    private val nbaSeasons: SeasonsUseCase,
    private val calendarEvents: GamesFilterUseCase,
    private val dateProvider: TimeProvider
) : BaseViewModel() {

    /**
     * Set to true only when the seasons result is not a special season, and never set back to
     * false here; every EventButtonViewModel built afterwards receives it.
     */
    private var offseason: Boolean = false
    /**
     * Set when the "now" header is added during a build and reset to false on each successful
     * events fetch.
     */
    private var nowHeaderAdded: Boolean = false

    /**
     * The months covered by the last events request; both ends equal the current time until
     * start() runs.
     */
    private var finalRange: Pair<ZonedDateTime, ZonedDateTime> =
        Pair(dateProvider.now, dateProvider.now)

    /**
     * The months the list shows; filtering, placeholders and month headers are all bounded by it.
     */
    private var displayRange: Pair<ZonedDateTime, ZonedDateTime> =
        Pair(dateProvider.now, dateProvider.now)
    /**
     * Goes from idle to success or error through EventsSubscriber; navigation and start() post
     * idle again before a new fetch.
     */
    val eventsState = MutableLiveData<Resource<EventGroups>>(Resource.idle())
    val listItems: MediatorLiveData<List<ListItem>> = MediatorLiveData()
    /**
     * As a MediatorLiveData, it listens to eventsState only while it has an active observer, so
     * the rebuild chain depends on the view observing it.
     */
    val reloadTrigger = MediatorLiveData<Unit>()
    val filterEnabled = ObservableBoolean(false)
    /**
     * Passed as the event-type filter of every events request.
     */
    private val eventTypes = listOf("lwn")

    init {
        reloadTrigger.addSource(eventsState) {
            onEventsChanged(it)
        }
    }

    val nextMonthSignal = MutableLiveData<Resource<Unit>>()
    val previousMonthSignal = MutableLiveData<Resource<Unit>>()
    val refreshSignal = MutableLiveData<Resource<Unit>>()

    /**
     * Keeps an event when its month number lies between the month numbers of displayRange's ends,
     * inclusive. Only monthValue is compared, not the year.
     */
    private fun filterToDisplayedMonths(events: List<Event>): List<Event> {
        val eventsFiltered = mutableListOf<Event>()
        events.forEach { event ->
            parseDateTime(event.eventDate).also {
                if (it.monthValue >= displayRange.first.monthValue && it.monthValue <= displayRange.second.monthValue) {
                    eventsFiltered.add(event)
                }
            }
        }
        return eventsFiltered
    }

    /**
     * The first seven characters of a ZonedDateTime string are year and month, so the request
     * covers the whole months from day 01 of the start month to the last day of the end month. For
     * example, an end in April gives "-30".
     */
    private fun loadEvents(forceApi: Boolean) {
        val params = GamesFilterParams.create(
            forceApi,
            "${finalRange.first.toString().substring(0, 7)}-01",
            "${finalRange.second.toString().substring(0, 7)}-${lastDayOfMonth(finalRange.second.toString().substring(0, 10))}",
            eventTypes,
            null
        )
        calendarEvents.execute(EventsSubscriber(), params)
    }

    /** material-calendarview 1.x counts months from 0. */
    private fun ZonedDateTime.toCalendarDay(): CalendarDay = CalendarDay.from(year, monthValue - 1, dayOfMonth)

    /**
     * Both ends are inclusive, and the comparison is made between CalendarDay values, so the time
     * of day is ignored.
     */
    private fun isInRange(
        day: CalendarDay,
        startDate: ZonedDateTime = finalRange.first,
        endDate: ZonedDateTime = finalRange.second
    ): Boolean {
        return day == startDate.toCalendarDay() || day == endDate.toCalendarDay()
                || (day.isAfter(startDate.toCalendarDay())
                && day.isBefore(endDate.toCalendarDay()))
    }

    /**
     * If the day the calendar reports is already inside the fetched window, the data is present
     * and only a rebuild is needed. Otherwise the window moves two months forward and is
     * refetched. Example: with a window of Jan–Mar, showing Mar needs only a rebuild, while moving
     * to Apr changes the window to Mar–May.
     */
    fun onNextMonth(calendarDay: CalendarDay) {
        val endDate = finalRange.second
        displayRange =
            Pair(displayRange.first.plusMonths(1), displayRange.second.plusMonths(1))
        if (isInRange(calendarDay)) {
            scheduleSeasonsFetch()
        } else {
            finalRange =
                Pair(finalRange.first.plusMonths(2), endDate.plusMonths(2))
            // Clearing the list and resetting the state hides the old months while the new request
            // runs. The idle post still schedules a rebuild, but buildItems skips it because the
            // data is null.
            listItems.postValue(listOf())
            eventsState.postValue(Resource.idle())
            loadEvents(true)
        }
    }

    /**
     * Mirrors onNextMonth: when the day falls outside the window, the window moves two months
     * back.
     */
    fun onPreviousMonth(calendarDay: CalendarDay) {
        val startDate = finalRange.first
        displayRange =
            Pair(displayRange.first.minusMonths(1), displayRange.second.minusMonths(1))
        if (isInRange(calendarDay)) {
            scheduleSeasonsFetch()
        } else {
            finalRange =
                Pair(startDate.minusMonths(2), finalRange.second.minusMonths(2))
            listItems.postValue(listOf())
            eventsState.postValue(Resource.idle())
            loadEvents(true)
        }
    }

    /**
     * Disposes both use cases and interrupts the executor, so seasons fetches that are queued or
     * running do not outlive the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        calendarEvents.dispose()
        nbaSeasons.dispose()
        seasonsExecutor.shutdownNow()
    }

    /**
     * Both range ends keep the current time of day. For a current month M, the request covers the
     * first day of M-1 through the last day of M+1, and the list shows only M.
     */
    override fun start() {
        listItems.postValue(listOf())
        eventsState.postValue(Resource.idle())
        val timeZoneId = ZoneId.systemDefault()
        val startDate = LocalDateTime.now().with(TemporalAdjusters.firstDayOfMonth())
            .let { dateProvider.zonedDateTimeOf(it, timeZoneId) }.minusMonths(1)
        val endDate = LocalDateTime.now().with(TemporalAdjusters.lastDayOfMonth())
            .let { dateProvider.zonedDateTimeOf(it, timeZoneId) }.plusMonths(1)

        finalRange = Pair(startDate, endDate)
        val startDisplay = LocalDateTime.now().with(TemporalAdjusters.firstDayOfMonth())
            .let { dateProvider.zonedDateTimeOf(it, timeZoneId) }
        val enDisplay = LocalDateTime.now().with(TemporalAdjusters.lastDayOfMonth())
            .let { dateProvider.zonedDateTimeOf(it, timeZoneId) }

        displayRange = Pair(startDisplay, enDisplay)

        loadEvents(true)
    }

    /**
     * The resource is not inspected, so idle, error and success states all lead to a seasons fetch
     * and then a rebuild.
     */
    private fun onEventsChanged(resource: Resource<EventGroups>?) {
        scheduleSeasonsFetch()
    }

    /**
     * buildItems reads filterEnabled each time, so calling this after the filter changes applies
     * the new value.
     */
    fun notifyRebuild(): Unit = rebuildList()

    /**
     * Maps an event's full local date to its index in the built list, keeping the first index
     * seen. It is never cleared, so entries from earlier builds remain.
     */
    private val monthPositions: ArrayMap<LocalDate, Int> = ArrayMap()

    /**
     * Builds the list in three passes: grouping by event kind, inserting placeholders for empty
     * months, then adding month headers. It does nothing until eventsState holds data.
     */
    private fun buildItems() {
        if (eventsState.value?.data != null) {
            val sdf = SimpleDateFormat("yyyyMM", Locale.US)
            val startMonth =
                sdf.parse("${displayRange.first.year}${displayRange.first.monthValue}")
            val endMonth =
                sdf.parse("${displayRange.second.year}${displayRange.second.monthValue}")
            var previousMonth: ZonedDateTime? = null
            // true marks a month that has events; false marks a month that already received a
            // placeholder. Either value blocks another placeholder for that month.
            val monthsRawList = ArrayMap<Date?, Boolean>()
            eventsState.value?.data?.events?.let { events ->
                filterToDisplayedMonths(events).forEach { event ->
                    val eventDate = parseDateTime(event.eventDate)

                    if (!monthsRawList.containsKey(sdf.parse("${eventDate.year}${eventDate.monthValue}"))) {
                        monthsRawList[sdf.parse("${eventDate.year}${eventDate.monthValue}")] =
                            true
                    }
                }
            }

            // The groups come in a fixed order: past events, then ongoing events, then today's
            // events.
            val groups = mutableListOf<ListItem>()
            groups.clear()

            eventsState.value?.data?.pastEvents?.also { past ->
                filterToDisplayedMonths(past).forEach {
                    groups.add(
                        EventButtonViewModel(
                            offseason,
                            it,
                            it.id.toUuidHash()
                        )
                    )
                }
            }
            // Only the first ongoing event is preceded by the "now" header, and only that event is
            // marked live when it is a ChaseEventObject.
            var first = false
            eventsState.value?.data?.ongoingEvents?.also { ongoing ->

                filterToDisplayedMonths(ongoing).forEach {

                    if (!first) {
                        groups.add(TitleViewModel(randomLong(), StringResource(R.string.header_now)))
                        this.nowHeaderAdded = true
                        first = true
                        if (it is ChaseEventObject) it.isLive = true
                    }

                    groups.add(EventButtonViewModel(offseason, it, it.id.toUuidHash()))
                }
            }
            eventsState.value?.data?.todayEvents?.also { today ->
                filterToDisplayedMonths(today).forEach {
                    // Today's events that require a ticket and that the user attends are shown
                    // only while filterEnabled is true. All other events pass.
                    val allowed = when (it) {
                        is ChaseEventGameObject -> isAllowed(it.isAttending, it.isTicketRequired)
                        is ChaseEventObject -> isAllowed(it.isAttending, it.ticketRequired)
                        else -> true
                    }
                    if (allowed) groups.add(
                        EventButtonViewModel(
                            offseason,
                            it,
                            it.id.toUuidHash()
                        )
                    )
                }
            }
            val finalList = mutableListOf<ListItem>()
            finalList.clear()
            // Counts indexes in finalList, so each placeholder inserted before an event moves that
            // event's recorded position.
            var position = 0
            groups.forEach {
                if (it is EventButtonViewModel) {
                    val eventDate = parseDateTime(it.data.eventDate)
                    val currentMonth = sdf.parse("${eventDate.year}${eventDate.monthValue}")
                    // For an event after the first displayed month, the loop walks month by month
                    // from startMonth up to the event's month. It adds a placeholder for each
                    // month with neither events nor a placeholder yet.
                    if (currentMonth?.after(startMonth) == true) {
                        // Placeholders for the months before this event that have no events
                        val c = Calendar.getInstance()
                        var startCal: Date? = startMonth
                        while (startCal?.before(currentMonth) == true) {
                            if (!monthsRawList.containsKey(startCal)) {
                                if (startCal != null) {
                                    c.time = startCal
                                }

                                val group = ResourceViewModel(
                                    StringResource(R.string.no_events_in_month_placeholder_holder),
                                    randomLong()
                                )
                                finalList.add(group)
                                position++
                                monthsRawList[startCal] = false
                            }
                            c.add(Calendar.MONTH, 1)
                            startCal = sdf.parse("${c.get(Calendar.YEAR)}${c.get(Calendar.MONTH)}")
                        }
                        finalList.add(it)
                        if (!monthPositions.containsKey(eventDate.toLocalDate())) {
                            monthPositions[eventDate.toLocalDate()] = position
                        }
                    } else {
                        finalList.add(it)
                        if (!monthPositions.containsKey(eventDate.toLocalDate())) {
                            monthPositions[eventDate.toLocalDate()] = position
                        }
                    }
                } else {
                    finalList.add(it)
                }
                position++
            }

            // Placeholders for the remaining displayed months without events
            val c = Calendar.getInstance()
            var startCal: Date? = startMonth
            if (startCal != null) {
                c.time = startCal
            }

            // The loop runs from startMonth through endMonth inclusive and appends placeholders
            // for the months still unmarked, after all event items.
            while (startCal?.before(endMonth) == true || startCal == endMonth) {
                if (!monthsRawList.containsKey(startCal)) {
                    if (startCal != null) {
                        c.time = startCal
                    }

                    finalList.add(
                        ResourceViewModel(
                            StringResource(R.string.no_events_in_month_placeholder_holder),
                            randomLong()
                        )
                    )
                    monthsRawList[startCal] = false
                }
                c.add(Calendar.MONTH, 1)
                startCal = sdf.parse("${c.get(Calendar.YEAR)}${c.get(Calendar.MONTH)}")

            }
            // The first event gets no header. A later event gets its English standalone month name
            // inserted before it when it is later than the previous event and in a different
            // month. Non-event items do not update previousMonth.
            val listItems: MutableList<ListItem> = mutableListOf()
            for (item in finalList) {
                if (item is EventButtonViewModel) {
                    val monthDate = parseDateTime(item.data.eventDate)
                    if (previousMonth == null) {
                        listItems.add(item)
                        previousMonth = monthDate
                        continue
                    } else if (monthDate.isAfter(previousMonth) && previousMonth.month != monthDate.month) {
                        listItems.add(
                            StringViewModel(
                                monthDate.month.getDisplayName(
                                    TextStyle.FULL_STANDALONE,
                                    Locale.US
                                ), randomLong()
                            )
                        )
                    }
                    previousMonth = monthDate
                }
                listItems.add(item)
            }
            // postValue is used because this code can run off the main thread.
            this.listItems.postValue(listItems)
        }
    }

    /**
     * Returns filterEnabled only when the event both requires a ticket and is attended; in every
     * other case the result is true.
     */
    private fun isAllowed(attending: Boolean, ticketRequired: Boolean): Boolean {
        return if (ticketRequired && attending) filterEnabled.get() else true
    }

    private fun fetchSeasons() {
        nbaSeasons.execute(SeasonsSubscriber())
    }

    /**
     * Success and error both rebuild the list, so a failed seasons call still refreshes it with
     * the current offseason value.
     */
    inner class SeasonsSubscriber : DisposableSingleObserver<NBASeasonsObject>() {
        override fun onSuccess(result: NBASeasonsObject) {
            if (!result.isSpecialSeason) {
                offseason = true
            }
            notifyRebuild()
        }

        override fun onError(t: Throwable) {
            notifyRebuild()
        }
    }

    /**
     * Success resets nowHeaderAdded before posting. Error posts the throwable and logs it, and the
     * rebuild it triggers skips because no data is present.
     */
    inner class EventsSubscriber : DisposableSingleObserver<EventGroups>() {
        override fun onSuccess(result: EventGroups) {
            nowHeaderAdded = false
            eventsState.postValue(Resource.success(result))
        }

        override fun onError(t: Throwable) {
            eventsState.postValue(Resource.error(t))
            Timber.tag("CurrentEventsSubscriber").d(t)
        }
    }

    /**
     * A single thread runs the scheduled seasons fetches one at a time, in the order they were
     * submitted.
     */
    private val seasonsExecutor = Executors.newSingleThreadExecutor()

    private fun scheduleSeasonsFetch() {
        seasonsExecutor.submit { fetchSeasons() }
    }

    /**
     * Expects a "yyyy-MM-dd" string and returns the number of days in that month; for example, any
     * April date gives 30.
     */
    private fun lastDayOfMonth(date: String): Int {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val localDate = LocalDate.parse(date, formatter)
        val lastDayOfMonth = localDate.with(TemporalAdjusters.lastDayOfMonth())
        return lastDayOfMonth.dayOfMonth
    }

    private fun rebuildList(): Unit = buildItems()

}
