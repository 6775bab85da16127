/*
 * Builds the contents of an event schedule screen (a sectioned list, a month-by-month calendar
 * list and a selected-date list) from event groups loaded through GamesFilterUseCase over a date
 * range. start() sets a window from one month before to one month after now and forces a load.
 * CurrentEventsSubscriber posts the result into events, and the mediators wired in init react to
 * that value. events2 calls onFilterChanged, whose refreshAll rebuilds every list, and
 * selectedDateEvents waits until the calendar rebuild has finished. onPreviousMonth and
 * onNextMonth move the visible month range, then either rebuild from loaded data or shift the
 * loaded range and reload. The header flags and counters are shared state that resetEventCounts
 * must clear before each rebuild.
 */
package app.viewmodel

import androidx.collection.ArrayMap
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data2.Resource
import app.location.SingleEventLiveData
import app.menu.EventButtonViewModel
import app.menu.ResourceViewModel
import app.menu.StringViewModel
import app.menu.TitleViewModel
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.DefaultEvent
import app.model.EventEntry
import app.model.Event
import app.model.EventGroups
import app.ui.StringResource
import app.ui.TimeProvider
import app.util.booleanOrFalse
import app.util.getMonthName
import com.daltafen.remote.utils.orZero
import app.util.randomLong
import app.util.toUuidHash
import com.daltafen.ui.utils.addMonthsToFirstDay
import com.daltafen.ui.utils.addMonthsToLastDay
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import com.daltafen.ui.utils.subtractMonthsToFirstDay
import com.daltafen.ui.utils.subtractMonthsToLastDay
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.belravel.nba.warriors.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import model.BaseViewModel
import model.ListItem
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.TextStyle
import timber.log.Timber
import usecase2.GamesFilterUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * Both constructor values are injected. calendarEvents runs every load and is disposed only in
 * onCleared. dateProvider supplies now for the initial ranges and is handed to each
 * ChaseEventItemViewModel.
 */
class CurrentEventsViewModel @Inject constructor(
      val calendarEvents: GamesFilterUseCase,
      val dateProvider: TimeProvider) : BaseViewModel() {

   /**
    * These counters and header flags belong to the ticketState branch of
    * buildSimpleViewInformation and only grow between resets. Without resetEventCounts first, a
    * second build would skip the headers and keep adding to the counts.
    */
   var pastEventCount = 0
      private set
   var hasNowHeader = false
      private set
   var nowEventCount = 0
      private set
   var hasUpcomingHeader = false
      private set
   private var upcomingEventCount = 0
   var hasPastHeader = false
      private set
   /**
    * Set true when the now or ongoing group yields at least one event. It is cleared only when a
    * new load succeeds, not by resetEventCounts, so it stays true across filter changes on the
    * same data.
    */
   var hasNowEvents = false

   /**
    * Range sent to the use case through createParams. It is shifted by monthsToPreload when paging
    * reaches a day outside it.
    */
   private var dateRangeToBuildEventListProgramatically: Pair<ZonedDateTime, ZonedDateTime> = Pair(dateProvider.now, dateProvider.now)
   /**
    * Months the calendar list covers. It moves one month per page step and bounds both
    * filterEventsByRange and the placeholder month walks.
    */
   private var dateRangeToBuildCurrentVisibleListProgramatically: Pair<ZonedDateTime, ZonedDateTime> = Pair(dateProvider.now, dateProvider.now)
   /**
    * Starts idle and is set back to idle before each paging reload and by start and reloadEvents.
    * CurrentEventsSubscriber replaces it with success or error, and every change reaches
    * onFilterChanged through events2.
    */
   val events = MutableLiveData<Resource<EventGroups>>(Resource.idle<EventGroups>())
   val upcomingEvents = MutableLiveData<List<Event>>()
   val calendarListItems = MutableLiveData<List<ListItem>>()
   val filteredEvents = MediatorLiveData<List<ListItem>>()
   val listItemsLiveData = MutableLiveData<List<ListItem>>()
   val eventCountLiveData = MutableLiveData<Int>()
   val listItemsLiveDataEvents = MutableLiveData<List<ListItem>>()
   val eventCountLiveDataEvents = MutableLiveData<Int>()
   /**
    * Holds no value of its own. It exists so that its source on events runs onFilterChanged, and
    * that callback runs only while events2 has an active observer.
    */
   val events2 = MediatorLiveData<Unit>()
   /**
    * Emits currentlySelectedDateData once notifyIfReady finds a successful load, a selected date
    * and a finished calendar rebuild.
    */
   val selectedDateEvents = MediatorLiveData<LocalDate>()
   val loadingEvents = MutableLiveData<Resource<Unit>>()
   val navigationEvents = MutableLiveData<Resource<Unit>>()
   val errorEvents = MutableLiveData<Resource<Unit>>()


   /**
    * Carries the index from findScrollPosition, posted after each calendar rebuild.
    */
   val positionLive = SingleEventLiveData<Int>()
   /**
    * refreshEvent and scrollToTop carry no data and are both posted at the end of every
    * refreshAll.
    */
   val refreshEvent = SingleEventLiveData<Void?>()
   val scrollToTop = SingleEventLiveData<Void?>()

   /* number of months added to the loaded range when paging outside of it */
   private val monthsToPreload = 3L
   /**
    * Chooses which event groups buildSimpleViewInformation shows. In isEventVisible it also
    * decides whether attended events that need a ticket appear.
    */
   val ticketState = ObservableBoolean(false)
   /**
    * Sent as the team filter: gamesTeamCodes when showOnlyGames is true, allTeamCodes otherwise.
    */
   private val gamesTeamCodes: List<String> = listOf("gsw")
   private val allTeamCodes: List<String> = listOf("gsw", "cce", "lwn")
   /**
    * Maps each event day to the tmpList index of its first event row in
    * buildCalendarListWithEmptyEvents. Entries are only added and never removed, so a day keeps
    * the index from the first rebuild that saw it.
    */
   private val headerIndex = ArrayMap<LocalDate, Int>()
   /**
    * Posted false when a calendar rebuild starts and true only after a rebuild that had data, so
    * notifyIfReady waits for that rebuild.
    */
   private val reloadDone = MutableLiveData<Boolean>()
   val calendarMonthTitle = MutableLiveData<String>()
   val myEventsTitle = MutableLiveData<String>()
   val savedEventsTitle = MutableLiveData<String>()
   val currentlySelectedDateData = MutableLiveData<LocalDate>()
   val selectedDate = MutableLiveData<String>()
   /**
    * filterEnabled is recomputed as the negation of upcomingOnly on every onFilterChanged and
    * passed to each EventButtonViewModel.
    */
   var upcomingOnly: Boolean = false
   /**
    * When true, filterEventsByRange keeps only ChaseEventGameObject items, placeholders name the
    * month and year, and loads use gamesTeamCodes.
    */
   var showOnlyGames = true
   private var filterEnabled: Boolean = false

   /**
    * Each source callback runs only while the mediator it was added to has an active observer.
    */
   init {
      events2.addSource(events) { onFilterChanged() }
      selectedDateEvents.addSource(events) { notifyIfReady() }
      selectedDateEvents.addSource(currentlySelectedDateData) { notifyIfReady() }
      selectedDateEvents.addSource(calendarListItems) { notifyIfReady() }
      selectedDateEvents.addSource(reloadDone) { notifyIfReady() }
      // Any new calendar list or selected date re-filters the rows for that date.
      filteredEvents.addSource(calendarListItems) { updateSelectedDateEvents() }
      filteredEvents.addSource(selectedDate) { updateSelectedDateEvents() }
   }

   /**
    * Counters are cleared first because buildSimpleViewInformation uses them as header flags. The
    * two signals are posted only after all three builds.
    */
   private fun refreshAll() {
      resetEventCounts()
      buildCalendarListWithEmptyEvents()
      buildSimpleViewInformation()
      buildSelectedDateViewInformation()
      refreshEvent.postValue(null)
      scrollToTop.postValue(null)
   }

   private fun resetEventCounts() {
      hasPastHeader = false
      pastEventCount = 0
      hasNowHeader = false
      nowEventCount = 0
      hasUpcomingHeader = false
      upcomingEventCount = 0
   }

   /**
    * Does nothing until events holds data. With ticketState on, it reads upcomingEvents,
    * expiredEvents and tomorrowEvents and uses the shared flags and counters. Otherwise it reads
    * cancelledEvents, activeEvents and weekEvents with local header flags. Each non-empty group
    * gets one TitleViewModel header before its rows, so a null or empty group adds nothing.
    */
   private fun buildSimpleViewInformation() {
      if (events.value?.data != null) {
         val items = ArrayList<ListItem>()
         val shownEvents = ArrayList<Event>()

         if (ticketState.get()) {
            items.clear()

            val pastEvents = events.value?.data?.upcomingEvents
            if (pastEvents != null) {
               for (event in pastEvents) {
                  if (!hasPastHeader) {
                     items.add(TitleViewModel(randomLong(), StringResource(R.string.header_past_event)))
                     hasPastHeader = true
                  }
                  items.add(ChaseEventItemViewModel(event, event.id.toUuidHash(), dateProvider))
                  pastEventCount++
                  shownEvents.add(event)
               }
            }

            val activeEvents = events.value?.data?.expiredEvents
            if (activeEvents != null) {
               for (event in activeEvents) {
                  if (!hasNowHeader) {
                     items.add(TitleViewModel(randomLong(), StringResource(R.string.header_now)))
                     // Only the first event of this group is marked live, because this block runs
                     // once per build while hasNowHeader is false.
                     hasNowHeader = true
                     /* we need to know if there is a active/now event */
                     hasNowEvents = true
                     if (event is ChaseEventObject) {
                        event.isLive = true
                     }
                  }
                  items.add(ChaseEventItemViewModel(event, event.id.toUuidHash(), dateProvider))
                  nowEventCount++
                  shownEvents.add(event)
               }
            }

            val upcomingEvents = events.value?.data?.tomorrowEvents
            if (upcomingEvents != null) {
               for (event in upcomingEvents) {
                  if (!hasUpcomingHeader) {
                     hasUpcomingHeader = true
                     items.add(TitleViewModel(randomLong(), StringResource(R.string.header_upcoming_event)))
                  }
                  items.add(ChaseEventItemViewModel(event, event.id.toUuidHash(), dateProvider))
                  upcomingEventCount++
                  shownEvents.add(event)
               }
            }

            // Example: two past events and one upcoming event give five items (two headers and
            // three rows) and a count of 3. With no events, a single DataItemViewModel placeholder
            // is posted and upcomingEvents keeps its previous value.
            if (shownEvents.size > 0) {
               this.upcomingEvents.postValue(shownEvents)
               eventCountLiveData.postValue(shownEvents.size)
               listItemsLiveData.postValue(items)
            } else {
               eventCountLiveData.postValue(0)
               listItemsLiveData.postValue(List<ListItem>(1) {
                  DataItemViewModel(DefaultEvent(), "".toUuidHash())
               })
            }
         } else {
            items.clear()
            shownEvents.clear()

            val pastEvents = events.value?.data?.cancelledEvents
            if (pastEvents != null) {
               var headerAdded = false
               for (event in pastEvents) {
                  if (!headerAdded) {
                     items.add(TitleViewModel(randomLong(), StringResource(R.string.header_past_event)))
                     headerAdded = true
                  }
                  items.add(ChaseEventItemViewModel(event, event.id.toUuidHash(), dateProvider))
                  shownEvents.add(event)
               }
            }

            val activeEvents = events.value?.data?.activeEvents
            if (activeEvents != null) {
               var headerAdded = false
               for (event in activeEvents) {
                  if (!headerAdded) {
                     items.add(TitleViewModel(randomLong(), StringResource(R.string.header_now)))
                     headerAdded = true
                  }
                  items.add(ChaseEventItemViewModel(event, event.id.toUuidHash(), dateProvider))
                  shownEvents.add(event)
               }
            }

            val upcomingEvents = events.value?.data?.weekEvents
            if (upcomingEvents != null) {
               var headerAdded = false
               for (event in upcomingEvents) {
                  if (!headerAdded) {
                     items.add(TitleViewModel(randomLong(), StringResource(R.string.header_upcoming_event)))
                     headerAdded = true
                  }
                  items.add(ChaseEventItemViewModel(event, event.id.toUuidHash(), dateProvider))
                  shownEvents.add(event)
               }
            }

            // This branch tests items rather than shownEvents, but a header is only added together
            // with an event, so both lists are empty at the same time.
            if (items.size > 0) {
               this.upcomingEvents.postValue(shownEvents)
               eventCountLiveData.postValue(shownEvents.size)
               listItemsLiveData.postValue(items)
            } else {
               eventCountLiveData.postValue(0)
               listItemsLiveData.postValue(List<ListItem>(1) {
                  GenericItemViewModel(EventEntry(), "".toUuidHash())
               })
            }
         }
      }
   }

   /**
    * Build calendar list with a placeholder for every month without events
    */
   private fun buildCalendarListWithEmptyEvents() {
      // Holds notifyIfReady back during the rebuild. It remains false when events has no data,
      // because true is posted only at the end of the data branch.
      reloadDone.postValue(false)
      val eventGroups = events.value?.data


      if (eventGroups != null) {
         // Year and month are joined into a string and parsed with this one formatter. The
         // resulting Date values serve as month keys in monthsWithEvents and in both month walks,
         // so every key must come from the same formatter.
         val dateFormat = SimpleDateFormat("yyyyMM", Locale.US)
         val dateMinimumSelectedRC = dateFormat.parse(dateRangeToBuildCurrentVisibleListProgramatically.first.getYear().toString() + "" + dateRangeToBuildCurrentVisibleListProgramatically.first.getMonthValue())
         val dateMaximumSelectedRC = dateFormat.parse(dateRangeToBuildCurrentVisibleListProgramatically.second.getYear().toString() + "" + dateRangeToBuildCurrentVisibleListProgramatically.second.getMonthValue())


         /**
          * Find out which months have events
          */
         val monthsWithEvents = ArrayMap<Date, Boolean>()
         // Only events that pass filterEventsByRange mark their month, and only those months are
         // spared a placeholder.
         val filteredEvents = events.value?.data?.events?.let { filterEventsByRange(it) }
         if (filteredEvents != null) {
            for (event in filteredEvents) {
               val zonedDateTime = parseDateTime(event.eventDate)
               val eventDate = dateFormat.parse(zonedDateTime.getYear().toString() + "" + zonedDateTime.getMonthValue())
               if (!monthsWithEvents.containsKey(eventDate)) {
                  monthsWithEvents.put(eventDate, true)
               }
            }
         }

         // i equals the index the next entry will get in tmpList, since it counts placeholders and
         // events alike. The month headers inserted later do not shift it.
         val items = ArrayList<ListItem>()
         var i = 0
         items.clear()


         // Past, ongoing and today groups are each filtered to the visible range and appended in
         // that order. Only today's items also go through isEventVisible.
         val pastEvents = events.value?.data?.pastEvents?.let { filterEventsByRange(it) }
         if (pastEvents != null) {
            for (pastEvent in pastEvents) {
               items.add(EventButtonViewModel(filterEnabled, pastEvent, pastEvent.id.toUuidHash()))
            }
         }


         val activeEvents = events.value?.data?.ongoingEvents?.let { filterEventsByRange(it) }
         if (activeEvents != null) {
            var foundEvent = false
            for (activeEvent in activeEvents) {
               if (!foundEvent) {
                  /* we need to know if there is a active/now event */
                  hasNowEvents = true
                  foundEvent = true
                  // As in the simple list, only the first ongoing event is marked live.
                  if (activeEvent is ChaseEventObject) {
                     activeEvent.isLive = true
                  }
               }
               items.add(EventButtonViewModel(filterEnabled, activeEvent, activeEvent.id.toUuidHash()))
            }
         }

         val upcomingEvents = events.value?.data?.todayEvents?.let { filterEventsByRange(it) }
         if (upcomingEvents != null) {
            for (event in upcomingEvents) {
               var shouldShowEvent = true

               // The two event types name their ticket flag differently, so each is checked on its
               // own. Any other Event type is always shown.
               if (event is ChaseEventGameObject) {
                  shouldShowEvent = isEventVisible(event.isAttending, event.isTicketRequired)
               } else if (event is ChaseEventObject) {
                  shouldShowEvent = isEventVisible(event.isAttending, event.ticketRequired)
               }
               if (shouldShowEvent) {
                  items.add(EventButtonViewModel(filterEnabled, event, event.id.toUuidHash()))
               }
            }
         }

         val tmpList = ArrayList<ListItem>()
         tmpList.clear()

         // Before each event whose month is later than the first visible month, this walk inserts
         // a placeholder for every earlier month that has no events and no placeholder yet.
         // Example: with a range starting in March and events in March and May, an April
         // placeholder lands before the May row. Storing false for the month keeps it from getting
         // a second placeholder here or in the final walk.
         for (tmpEvent2 in items) {
            if (tmpEvent2 is EventButtonViewModel) {
               val ee2 = tmpEvent2
               val eventDate = parseDateTime(ee2.data.eventDate)
               val eventMonth = dateFormat.parse(eventDate.getYear().toString() + "" + eventDate.getMonthValue())
               if (eventMonth.after(dateMinimumSelectedRC)) {
                  val cal = Calendar.getInstance()
                  var dateTemp = dateMinimumSelectedRC
                  cal.setTime(dateTemp)
                  while (dateTemp.before(eventMonth)) {
                     if (!monthsWithEvents.containsKey(dateTemp)) {
                        cal.setTime(dateTemp)
                        val title: StringResource
                        val month = cal.get(Calendar.MONTH)
                        val year = cal.get(Calendar.YEAR).toString()
                        // With showOnlyGames the placeholder text receives the month name and
                        // year. Otherwise a fixed text without arguments is used.
                        if (showOnlyGames) {
                           title = StringResource(R.string.no_games_in_month_placeholder_holder, getMonthName(month), year)
                        } else {
                           title = StringResource(R.string.no_events_in_month_placeholder_holder)
                        }
                        tmpList.add(ResourceViewModel(title, randomLong()))
                        i++
                        monthsWithEvents.put(dateTemp, false)
                     }
                     cal.add(Calendar.MONTH, 1)

                     dateTemp = dateFormat.parse(cal.get(Calendar.YEAR).toString() + (cal.get(Calendar.MONTH) + 1))


                  }
                  tmpList.add(ee2)
                  val localDateKey = eventDate.toLocalDate()
                  if (!headerIndex.containsKey(localDateKey)) {
                     // Only the first event of a day is recorded, so headerIndex points at the
                     // earliest row for that date.
                     headerIndex.put(localDateKey, i)
                  }
               } else {
                  // Events in or before the first visible month need no walk and are appended
                  // directly.
                  tmpList.add(ee2)
                  val localDateKey = eventDate.toLocalDate()
                  if (!headerIndex.containsKey(localDateKey)) {
                     headerIndex.put(localDateKey, i)
                  }
               }

            } else {
               /* this is not an EventButtonViewModel, add to list */
               tmpList.add(tmpEvent2)
            }
            i++
         }


         // Then every month from the first to the last visible month is checked. Each month still
         // missing from monthsWithEvents gets a placeholder appended after all event rows, not in
         // date position.
         val calTemp2 = Calendar.getInstance()
         calTemp2.setTime(dateMinimumSelectedRC)
         var dateTemp2 = dateMinimumSelectedRC
         while (dateTemp2.before(dateMaximumSelectedRC) || dateTemp2 == dateMaximumSelectedRC) {
            if (!monthsWithEvents.containsKey(dateTemp2)) {
               calTemp2.setTime(dateTemp2)
               val title: StringResource
               val month = calTemp2.get(Calendar.MONTH)
               val year = calTemp2.get(Calendar.YEAR).toString()
               if (showOnlyGames) {
                  title = StringResource(R.string.no_games_in_month_placeholder_holder, getMonthName(month), year)
               } else {
                  title = StringResource(R.string.no_events_in_month_placeholder_holder)
               }
               tmpList.add(ResourceViewModel(title, randomLong()))
               monthsWithEvents.put(dateTemp2, false)
            }
            calTemp2.add(Calendar.MONTH, 1)

            dateTemp2 = dateFormat.parse(calTemp2.get(Calendar.YEAR).toString() + calTemp2.get(Calendar.MONTH))
         }

         /* add a month name header whenever the month changes between events */
         val tmpList2 = ArrayList<ListItem>()
         // eventYear holds the date of the previous event row. A header with the full US-English
         // month name is added only when an event is later than that row and in a different month.
         // The first event and any earlier-dated event get no header. Placeholders and other items
         // pass through without changing eventYear. Example: rows on 30 April and 2 May get a May
         // header between them.
         var eventYear: ZonedDateTime? = null

         for (tmpEvent in tmpList) {
            if (tmpEvent is EventButtonViewModel) {
               val e = tmpEvent
               val tmpYear = parseDateTime(e.data.eventDate)

               if (eventYear == null) {
                  eventYear = tmpYear
                  tmpList2.add(e)
                  continue
               }

               if (tmpYear.isAfter(eventYear)) {
                  if (eventYear.getMonth() != tmpYear.getMonth()) {
                     val monthName = tmpYear.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.US)
                     tmpList2.add(StringViewModel(monthName, randomLong()))
                  }
               }

               eventYear = tmpYear
            }
             tmpList2.add(tmpEvent)
         }


         // The list, the scroll index and the ready flag are posted in this order, all through
         // postValue.
         calendarListItems.postValue(tmpList2)
         positionLive.postValue(findScrollPosition())
         reloadDone.postValue(true)
      }
   }

   /**
    * Builds the second list from monthEvents alone: one upcoming header and then one row per
    * event. The posted count is the number of events, not of rows, so three events give four items
    * and a count of 3. A null or empty monthEvents posts an empty list and 0.
    */
   private fun buildSelectedDateViewInformation() {
      if (events.value?.data != null) {
         val items = ArrayList<ListItem>()
         var eventCount = 0

         val featuredEvents = events.value?.data?.monthEvents
         if (featuredEvents != null) {
            var headerAdded = false
            for (event in featuredEvents) {
               if (!headerAdded) {
                  headerAdded = true
                  items.add(TitleViewModel(randomLong(), StringResource(R.string.header_upcoming_event)))
               }
               items.add(EventButtonViewModel(filterEnabled, event, event.id.toUuidHash()))
            }
         }

         val countedEvents = events.value?.data?.monthEvents
         if (countedEvents != null) {
            eventCount = countedEvents.size
         }
         eventCountLiveDataEvents.postValue(eventCount)
         listItemsLiveDataEvents.postValue(items)
      }
   }

   /**
    * Hides an event only when it needs a ticket, the user attends, and ticketState is off.
    * Example: attending true, ticketRequired true and ticketState false returns false. Every other
    * combination returns true.
    */
   private fun isEventVisible(attending: Boolean, ticketRequired: Boolean): Boolean {
      if (ticketRequired && attending) {
         return ticketState.get()
      }
      return true
   }

   /**
    * The month passed to CalendarDay is one below monthValue, so 15 March becomes from(year, 2,
    * 15).
    */
   private fun ZonedDateTime.toCalendarDay(): CalendarDay = CalendarDay.from(year, monthValue - 1, dayOfMonth)

   /**
    * Inclusive at both ends: a day counts if it equals the start or the end, or lies strictly
    * between them. Because && binds tighter than ||, the last two tests form one condition.
    */
   private fun isDayInRange(day: CalendarDay, rangeStart: ZonedDateTime, rangeEnd: ZonedDateTime): Boolean {
      return day == rangeStart.toCalendarDay() || day == rangeEnd.toCalendarDay() ||
            day.isAfter(rangeStart.toCalendarDay())
            && day.isBefore(rangeEnd.toCalendarDay())
   }

   /**
    * Selects events by month number only, ignoring the year, then keeps only ChaseEventGameObject
    * items when showOnlyGames is true. Example: for a May to July range, a June event passes and
    * an April event does not.
    */
   private fun filterEventsByRange(eventList: List<Event>): List<Event> {
      var gameObjects = ArrayList<Event>()
      for (event in eventList) {
         val eventDate = parseDateTime(event.eventDate)
         val eventMonth = eventDate.getMonthValue()

         /* December and January ranges wrap around the year boundary */
         var addEvent = false
         // For December and January the test also passes when the first month is higher than the
         // last. Example: with a November to January range, 11 > 1 keeps December and January
         // events, while a February event fails the general test because 2 >= 11 is false.
         if (eventMonth == DECEMBER) {
            if (eventDate.getMonthValue() <= dateRangeToBuildCurrentVisibleListProgramatically.second.getMonthValue() || dateRangeToBuildCurrentVisibleListProgramatically.first.getMonthValue() > dateRangeToBuildCurrentVisibleListProgramatically.second.getMonthValue()) {
               addEvent = true
            }

         } else if (eventMonth == JANUARY) {
            if (eventDate.getMonthValue() >= dateRangeToBuildCurrentVisibleListProgramatically.first.getMonthValue() || dateRangeToBuildCurrentVisibleListProgramatically.first.getMonthValue() > dateRangeToBuildCurrentVisibleListProgramatically.second.getMonthValue()) {
               addEvent = true
            }
         } else {
            if (eventDate.getMonthValue() >= dateRangeToBuildCurrentVisibleListProgramatically.first.getMonthValue() &&
                  eventDate.getMonthValue() <= dateRangeToBuildCurrentVisibleListProgramatically.second.getMonthValue()) {
               addEvent = true
            }
         }

         if (addEvent) {
            gameObjects.add(event)
         }
      }

      if (showOnlyGames) {
         val games = ArrayList<Event>()
         for (gameObject in gameObjects) {
            if (gameObject is ChaseEventGameObject) {
               games.add(gameObject)
            }
         }
         return games
      }

      return gameObjects
   }


   /**
    * Keeps the EventButtonViewModel rows of calendarListItems whose month and day match
    * selectedDate, ignoring the year. It posts null when there is no calendar list, and an empty
    * list when no date is selected or nothing matches.
    */
   private fun updateSelectedDateEvents() {
      val currentDate: LocalDate?
      val selected = selectedDate.value
      if (selected != null) {
         // selectedDate holds a date-time string, which is reduced to its date here.
         currentDate = parseDateTime(selected).toLocalDate()
      } else {
         currentDate = null
      }

      val mediator = filteredEvents
      val eventList: ArrayList<ListItem>?

      val events = calendarListItems.value


      if (events != null) {
         val existing = ArrayList<ListItem>()

         for (event in events) {
            if (event is EventButtonViewModel) {
               existing.add(event)
            }
         }

         eventList = ArrayList<ListItem>()
         for (event in existing) {
            val eventDate = parseDateTime((event as EventButtonViewModel).data.eventDate)
            val currentEventDate = eventDate.toLocalDate()
            val isSameMonth = currentDate != null && currentEventDate.monthValue == currentDate.monthValue
            val isSameDay = currentDate != null && currentEventDate.dayOfMonth == currentDate.dayOfMonth


            if (isSameMonth && isSameDay) {
               eventList.add(event)

            }

         }
      } else {
         eventList = null
      }

      mediator.postValue(eventList)
   }


   /**
    * calendarEvents is disposed here and nowhere else in this class.
    */
   override fun onCleared() {
      super.onCleared()
      calendarEvents.dispose()
   }

   /**
    * Each call subscribes a new CurrentEventsSubscriber. Only reloadEvents uses the default of
    * false. start and both paging methods pass true.
    */
   private fun loadEvents(forceLoad: Boolean = false) {
      calendarEvents.execute(CurrentEventsSubscriber(), createParams(forceLoad))
   }

   /**
    * Both dates come from the loaded range, not the visible one. The team list follows
    * showOnlyGames, and the last argument is true when showOnlyGames is false and null otherwise.
    */
   private fun createParams(forceLoad: Boolean): GamesFilterUseCase.Params {
      val rangeStart = formatDate(dateRangeToBuildEventListProgramatically.first, "yyy-MM-dd")
      val rangeEnd = formatDate(dateRangeToBuildEventListProgramatically.second, "yyy-MM-dd")
      return GamesFilterUseCase.Params.create(forceLoad, rangeStart, rangeEnd, if (showOnlyGames) gamesTeamCodes else allTeamCodes, if (!showOnlyGames) !showOnlyGames else null)
   }

   /**
    * Returns the index of the first TitleViewModel titled header_now in calendarListItems. Failing
    * that, it returns the index of the first titled header_upcoming_games, and otherwise 0.
    */
   private fun findScrollPosition(): Int {
      var nowItem: ListItem? = null
      val calendarItems = calendarListItems.value
      if (calendarItems != null) {
         for (calendarListItem in calendarItems) {
            if (calendarListItem is TitleViewModel) {
               if (calendarListItem.title.resourceId == R.string.header_now) {
                  nowItem = calendarListItem
                  break
               }
            }
         }
      }
      var index = 0
      if (nowItem != null) {
         index = calendarListItems.value?.indexOf(nowItem).orZero()
      } else {
         /* check for upcoming events */
         var upcomingItem: ListItem? = null
         val upcomingItems = calendarListItems.value
         if (upcomingItems != null) {
            for (calendarListItem in upcomingItems) {
               if (calendarListItem is TitleViewModel) {
                  if (calendarListItem.title.resourceId == R.string.header_upcoming_games) {
                     upcomingItem = calendarListItem
                     break
                  }
               }
            }
         }

         if (upcomingItem != null) {
            index = calendarListItems.value?.indexOf(upcomingItem).orZero()
         }
      }
      return index

   }

   /**
    * Clears the counters and all three lists, resets events to idle, sets both ranges to the same
    * window and forces a load. It then posts titles from appConfigDataHolder, choosing the
    * schedule or event-calendar text by showOnlyGames.
    */
   override fun start() {
      resetEventCounts()
      calendarListItems.postValue(emptyList())
      listItemsLiveData.postValue(emptyList())
      listItemsLiveDataEvents.postValue(emptyList())

      events.postValue(Resource.idle<EventGroups>())
      // Both ranges start equal, so page steps move only the visible range until a step lands on a
      // day outside the loaded one.
      val dateMinimumRC = dateProvider.now.subtractMonthsToFirstDay(1)
      val dateMaximumRC = dateProvider.now.addMonthsToLastDay(1)
      dateRangeToBuildEventListProgramatically = Pair<ZonedDateTime, ZonedDateTime>(dateMinimumRC, dateMaximumRC)
      dateRangeToBuildCurrentVisibleListProgramatically = Pair<ZonedDateTime, ZonedDateTime>(dateMinimumRC, dateMaximumRC)
      loadEvents(true)

      if (showOnlyGames) {
         calendarMonthTitle.postValue(appConfigDataHolder.value?.sponsorLogoImageTeamSchedule)
      } else {
         calendarMonthTitle.postValue(appConfigDataHolder.value?.sponsorLogoImageEventCalendar)
      }

      /* populate labels */
      myEventsTitle.postValue(appConfigDataHolder.value?.sponsorLogoImageMyEvents)
      savedEventsTitle.postValue(appConfigDataHolder.value?.sponsorLogoImageSavedEvents)
   }

   /**
    * hasSubtitle, hasDetails and hasVenueText each need appConfigDataHolder to be ready and then
    * test whether the matching text is non-empty. hasVenueText picks its text by showOnlyGames,
    * the same way start does for calendarMonthTitle.
    */
   fun hasSubtitle(): Boolean {
      val hasText = appConfigDataHolder.isReady && booleanOrFalse(appConfigDataHolder.value?.sponsorLogoImageMyEvents?.isNotEmpty())
      return hasText

   }

   fun hasDetails(): Boolean {
      val hasText = appConfigDataHolder.isReady && booleanOrFalse(appConfigDataHolder.value?.sponsorLogoImageSavedEvents?.isNotEmpty())
      return hasText
   }

   fun hasVenueText(): Boolean {

      var hasText = appConfigDataHolder.isReady
      hasText = hasText && if (showOnlyGames)
         booleanOrFalse(appConfigDataHolder.value?.sponsorLogoImageTeamSchedule?.isNotEmpty())
      else
         booleanOrFalse(appConfigDataHolder.value?.sponsorLogoImageEventCalendar?.isNotEmpty())


      return hasText

   }


   /**
    * Unlike start, this keeps both ranges and the current lists, and loads with forceLoad false.
    */
   fun reloadEvents() {
      resetEventCounts()
      events.postValue(Resource.idle<EventGroups>())
      loadEvents()
   }

   /**
    * Runs on every change of events, including idle and error. In those cases the three builders
    * do nothing, but the counters are still reset and both signals are still posted.
    */
   fun onFilterChanged() {
      filterEnabled = !upcomingOnly
      refreshAll()
   }


   /**
    * Always moves the visible range back one month. If calendarDay lies outside the loaded range,
    * both ends of that range move monthsToPreload (three) months earlier and a forced reload
    * follows, and its result rebuilds the lists through events2. Otherwise the lists are rebuilt
    * at once from the loaded data.
    */
   fun onPreviousMonth(calendarDay: CalendarDay) {
      val previousLeftRc = dateRangeToBuildEventListProgramatically.first
      val previousRightRc = dateRangeToBuildEventListProgramatically.second
      dateRangeToBuildCurrentVisibleListProgramatically = Pair(dateRangeToBuildCurrentVisibleListProgramatically.first.subtractMonthsToFirstDay(1),
            dateRangeToBuildCurrentVisibleListProgramatically.second.subtractMonthsToLastDay(1))
      if (!isDayInRange(calendarDay, dateRangeToBuildEventListProgramatically.first, dateRangeToBuildEventListProgramatically.second)) {
         val newMinDate = previousLeftRc.subtractMonthsToFirstDay(monthsToPreload)
         val newMaxDate = previousRightRc.subtractMonthsToLastDay(monthsToPreload)
         dateRangeToBuildEventListProgramatically = Pair(newMinDate, newMaxDate)
         events.postValue(Resource.idle<EventGroups>())
         loadEvents(true)
      } else {
         onFilterChanged()
      }
   }

   /**
    * Mirrors onPreviousMonth, moving both ends three months later. The locals are named crosswise,
    * but the pair is still built as start first and end second.
    */
   fun onNextMonth(calendarDay: CalendarDay) {
      val previousLeftRc = dateRangeToBuildEventListProgramatically.first
      val previousRightRc = dateRangeToBuildEventListProgramatically.second
      dateRangeToBuildCurrentVisibleListProgramatically = Pair(dateRangeToBuildCurrentVisibleListProgramatically.first.addMonthsToFirstDay(1),
            dateRangeToBuildCurrentVisibleListProgramatically.second.addMonthsToLastDay(1))

      if (!isDayInRange(calendarDay, dateRangeToBuildEventListProgramatically.first, dateRangeToBuildEventListProgramatically.second)) {
         val maxMinDate = previousRightRc.addMonthsToLastDay(monthsToPreload)
         val maxMaxDate = previousLeftRc.addMonthsToFirstDay(monthsToPreload)
         dateRangeToBuildEventListProgramatically = Pair(maxMaxDate, maxMinDate)
         events.postValue(Resource.idle<EventGroups>())
         loadEvents(true)
      } else {
         onFilterChanged()
      }
   }


   /**
    * All three conditions must hold: a successful load, a selected date, and a finished calendar
    * rebuild.
    */
   private fun notifyIfReady() {
      if (booleanOrFalse(events.value?.isSuccess) &&
            currentlySelectedDateData.value != null &&
            booleanOrFalse(reloadDone.value)) {
         selectedDateEvents.postValue(currentlySelectedDateData.value)
      }
   }


   /**
    * Receives one load result. On success it clears hasNowEvents before posting, so the rebuild
    * triggered by the new value sets the flag afresh. An error is posted as Resource.error and
    * logged at debug level.
    */
   inner class CurrentEventsSubscriber : DisposableSingleObserver<EventGroups>() {

      override fun onSuccess(t: EventGroups) {
         hasNowEvents = false
         events.postValue(Resource.success(t))
      }

      override fun onError(e: Throwable) {
         events.postValue(Resource.error(e))
         Timber.tag("CurrentEventsSubscriber").d(e)
      }

   }


   /**
    * Month numbers in the 1-based form returned by getMonthValue.
    */
   companion object {

      private val DECEMBER = 12
      private val JANUARY = 1
   }


}
