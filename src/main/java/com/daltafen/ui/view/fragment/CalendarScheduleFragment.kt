/*
 * A schedule screen that shows a calendar, a scrolling list of events, a second list for the
 * selected date, and a bottom sheet with a dimming overlay. Dagger injects the fragment in
 * onAttach, onCreate subscribes to the shared view model, and onCreateView binds the layout, keeps
 * the view references and then wires the calendar and lists. Each date the view model posts on
 * selectedDateEvents goes to updateSelectedDate. That method scrolls the events list to the month,
 * picks an event date and posts it back as selectedDate. Clicks from both lists go to
 * handleGameClick or handleEventCardClick, chosen by item type, game state and button key.
 */
package com.daltafen.ui.view.fragment

import model.ListItem
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.ScheduleAdapter3
import app.databinding.CalendarScreenBinding
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import dagger.android.support.AndroidSupportInjection
import app.menu.EventButtonViewModel
import app.menu.ResourceViewModel
import app.util.booleanOrFalse
import app.util.createDateFormat
import app.util.getMonthName
import app.viewmodel.CurrentEventsViewModel

import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.analytics.ImpressionTracking
import com.daltafen.ui.analytics.bindRecyclerScrollTracking
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.utils.parseDateTime
import com.daltafen.ui.view.custom.CalendarView
import com.daltafen.ui.view.custom.behaviors.MultiBottomSheetBehavior
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.belravel.nba.warriors.R

import javax.inject.Inject

import java.util.Calendar

import org.threeten.bp.LocalDate

/**
 * Reads and writes screen state through view models it shares with its parent fragment and the
 * activity, and keeps no list data of its own.
 */
class CalendarScheduleFragment : BaseTicketFragment() {
    /**
     * Filled by AndroidSupportInjection in onAttach, so it is ready before onCreate registers it
     * and adds sponsor views.
     */
    @Inject
    @Suppress("LateinitUsage")
    lateinit var impressionTracking: ImpressionTracking

    companion object {
        fun createFragment(): CalendarScheduleFragment = CalendarScheduleFragment()
    }

    /**
     * These view references are set only in onCreateView and set back to null in onDestroyView, so
     * every use goes through a safe call and does nothing when there is no view.
     */
    private var calendarView: CalendarView? = null
    private var scheduleHeaderView: View? = null
    private var eventsRecycler: RecyclerView? = null
    private var gamesRecycler: RecyclerView? = null
    private var emptyStateView: View? = null

    private var ticketsButton: AppCompatButton? = null
    /**
     * Cast from the behaviour attached to contentFrame and released in onDestroyView. The sheet
     * starts hidden and only the Watch button expands it.
     */
    private var bottomSheetBehavior: MultiBottomSheetBehavior<FrameLayout>? = null
    /**
     * Gives the sheet two resting states, expanded and hidden, and keeps the overlay in step with
     * it. It calls requireView, so it must only run while the fragment has a view.
     */
    private val sheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
                requireView().findViewById<View>(R.id.bottomSheetOverlay).also {
                    it.visibility = View.VISIBLE
                    // The overlay's opacity follows the drag, so an offset of 0.5 gives a
                    // half-opaque overlay.
                    it.alpha = slideOffset
                }
            }

            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // A collapsed sheet is pushed straight on to hidden, so it never stays in
                        // the collapsed state.
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    }

                    BottomSheetBehavior.STATE_HIDDEN ->
                        requireView()
                            .findViewById<View>(R.id.bottomSheetOverlay)
                            .visibility = View.GONE
                }
            }
        }

    /**
     * Today's date, cut to minute precision and parsed back to a LocalDate. updateSelectedDate
     * reads its day when the shown month is the current month. The local variable in that method's
     * null branch shadows it.
     */
    private var selectedDate =
        parseDateTime(
            createDateFormat("yyyy-MM-dd'T'HH:mm")
                .format(Calendar.getInstance().time)
        ).toLocalDate()

    /**
     * Scoped to the parent fragment, so other fragments under the same parent share this instance.
     * requireParentFragment throws if there is no parent, and the lazy delegate delays that until
     * onCreate.
     */
    private val scheduleViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[CurrentEventsViewModel::class.java]
    }

    /**
     * Scoped to the activity, and read here only for liveMode.
     */
    private val homeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[HomeModuleViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields and viewModelFactory exist
        // before the lazy view models are first used in onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(this::class.simpleName)
        super.onCreate(savedInstanceState)
        // Copies the live-mode flag before any observer is added.
        scheduleViewModel.upcomingOnly = homeModuleViewModel.liveMode
        scheduleViewModel.events2.observe(this) {
        }

        // Each posted date runs updateSelectedDate with isSpecificDate left false, so the search
        // starts from today's day or from day 1.
        scheduleViewModel.selectedDateEvents.observe(this) {
            updateSelectedDate(it)
        }
        // The block returns shouldTrack to observeWhile. A sponsor view is added only when venue
        // text exists and the layout has a sponsorView, so the non-null assertion below cannot
        // fail.
        scheduleViewModel.calendarMonthTitle.observeWhile(this) {
            val sponsorView = view?.findViewById<View>(R.id.sponsorView)
            val shouldTrack = scheduleViewModel.hasVenueText() && sponsorView != null
            if (shouldTrack) {
                impressionTracking.addSponsorView(it, sponsorView!!)
            }
            shouldTrack
        }
        impressionTracking.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is inflated without attaching it to the container, because the fragment hands
        // back the root itself. If inflation yields null, the whole setup block is skipped and the
        // method returns null.
        val root: View? =
            DataBindingUtil.inflate<CalendarScreenBinding>(
                inflater,
                R.layout.fragment_schedule,
                container,
                false,
            )?.let { binding ->
                scheduleViewModel.ticketState.set(isTicketMasterLoggedIn())
                // Bound LiveData is observed against the fragment's own lifecycle.
                binding.lifecycleOwner = this
                binding.setCalendarData(scheduleViewModel)

                // These references must be assigned before setUpCalendar and setUpRecyclerViews
                // run, because both use only the fields.
                calendarView = binding.calendarView
                scheduleHeaderView = binding.header
                eventsRecycler = binding.eventsList
                gamesRecycler = binding.nowList
                ticketsButton = binding.calendarToggle
                emptyStateView = binding.rootLayout

                // Turns visible positions into adapter.events entries. getOrNull gives null for an
                // offset past the end, so no index exception occurs. The returned cleanup is
                // handed to impressionTracking.
                binding.eventsList?.let {
                    impressionTracking.addCleanupCallback(
                        it.bindRecyclerScrollTracking<ListItem, ScheduleAdapter3>(
                            itemAt = { adapter, itemOffset -> adapter.events.getOrNull(itemOffset) },
                            onVisibleItems = {
                                impressionTracking.submitItems(it)
                            },
                        ),
                    )
                }

                // Set the height programmatically
                val layoutParams = binding.contentFrame.layoutParams

                // toInt truncates, so a 2001-pixel screen gives 2001 × 0.85 = 1700.85, which
                // becomes a 1700-pixel sheet.
                layoutParams.height =
                    resources.displayMetrics.heightPixels
                        .times(0.85)
                        .toInt() // 85% of the screen height
                binding.contentFrame.layoutParams = layoutParams

                // This is a hard cast, so it throws ClassCastException if the layout gives
                // contentFrame any other behaviour type.
                bottomSheetBehavior = BottomSheetBehavior.from(binding.contentFrame) as MultiBottomSheetBehavior<FrameLayout>
                // adding sheetCallback
                bottomSheetBehavior?.addBottomSheetCallback(sheetCallback)
                // The callback is added first, so this and every later state change goes through
                // sheetCallback.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

                applyWhiteBackground(binding)
                setUpCalendar()
                setUpRecyclerViews()
                setRetryListener(scheduleViewModel, binding.root)
                binding.root
            }

        return root
    }

    /**
     * Releases every view reference so the fragment does not keep the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        calendarView = null
        eventsRecycler = null
        scheduleHeaderView = null
        gamesRecycler = null
        emptyStateView = null
        ticketsButton = null
        bottomSheetBehavior = null
    }

    override fun onUserLoggedIn() {
    }

    override fun onUserLoggedOut() {
    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {
    }

    /**
     * A card click opens the event details. Any other click starts ticket selection, but only when
     * a ticket is both required and available; otherwise nothing happens.
     */
    private fun handleEventCardClick(
        event: ChaseEventObject,
        cardClick: Boolean,
    ) {
        if (cardClick) {
            gswActivity?.gswNavigator?.openEventDetails(event.id)
        } else {
            if (event.ticketRequired && event.ticketAvailable) {
                selectTicketProviderEvent(event.ticketProviderId)
            }
        }
    }

    /**
     * The branches are checked in order: post, pre, then live, and the first state that is true
     * wins. A game in none of these states does nothing. detailsCall is the card-click flag passed
     * from the adapter.
     */
    private fun handleGameClick(
        game: ChaseEventGameObject,
        detailsCall: Boolean,
        eventKey: String,
    ) {
        when {
            game.isPost -> {
                if (detailsCall) {
                    // A recap request with an empty articleId falls back to the non-live game
                    // tracker.
                    if (eventKey == "recapButton" && game.articleId.isNotEmpty()) {
                        gswActivity?.gswNavigator?.openArticleDetails(game.articleId)
                    } else {
                        gswActivity?.gswNavigator?.openGameTracker(
                            game.gameId,
                            isLive = false,
                        )
                    }
                } else {
                    gswActivity?.gswNavigator?.openArticleDetails(game.articleId)
                }
            }

            game.isPre -> {
                if (detailsCall) {
                    gswActivity?.gswNavigator?.openUpcomingGameDetails(
                        game.gameId,
                        game.eventId,
                    )
                } else {
                    // In a pre-game state, any button key other than buyTicketsButton opens Fly
                    // United.
                    if (eventKey == "buyTicketsButton") {
                        selectTicketProviderEvent(game.ticketProviderId)
                    } else {
                        analytics.trackButtonClick("Fly United")
                        gswActivity?.gswNavigator?.openFlyUnited()
                    }
                }
            }

            game.isLive -> {
                if (detailsCall) {
                    analytics.trackButtonClick("Game Tracker Details - Overview (Live Game)")
                    gswActivity?.gswNavigator?.openGameTracker(game.gameId, isLive = true)
                } else {
                    // listenButton only logs analytics and shows loading. Any other key expands
                    // the bottom sheet, which makes onSlide show the overlay.
                    if (eventKey == "listenButton") {
                        analytics.trackButtonClick("Listen")
                        analytics.trackPageView(Analytics.ADOBE_PAGE_WARRIORS_SCHEDULE_LISTEN(game.gameId))
                        showLoading()
                    } else {
                        analytics.trackButtonClick("Watch")
                        analytics.trackPageView(Analytics.ADOBE_PAGE_WARRIORS_SCHEDULE_WATCH(game.gameId))
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    // Scrolls the list to the given month and picks the event date to show as selected
    private fun updateSelectedDate(
        date: LocalDate,
        isSpecificDate: Boolean = false,
    ) {
        // Counts the items passed over before the first match and becomes the scroll target. If
        // nothing matches, it ends equal to the list size.
        var monthPosition = 0
        var scrollDateEvent = ""
        // Gives the first day of the month that counts. A tapped 14th gives 14. If the field holds
        // the 20th and date is in the same month, it gives 20. Any other month gives 1.
        val startDay =
            when {
                isSpecificDate -> date.dayOfMonth
                selectedDate.monthValue == date.monthValue -> selectedDate.dayOfMonth
                else -> 1
            }

        // When the list is null, the whole block is skipped: the list scrolls to 0, the games list
        // is hidden, and hasMatchingEvents keeps its old value.
        scheduleViewModel.calendarListItems.value?.let { list ->
            list.withIndex().firstOrNull { item ->
                val eventViewModel = item.value
                // The first match in list order wins. It is either an event in the target month on
                // or after startDay, which also records its date, or a resource header whose text
                // contains the month name, matched case-sensitively.
                if (eventViewModel is EventButtonViewModel) {
                    val monthAndDay = parseDateTime(eventViewModel.data.eventDate).toLocalDate()
                    if (monthAndDay.monthValue == date.monthValue && startDay <= monthAndDay.dayOfMonth) {
                        scrollDateEvent = eventViewModel.data.eventDate
                        return@firstOrNull true
                    }
                }
                // getMonthName receives a zero-based month, so March (3) is passed as 2.
                if (eventViewModel is ResourceViewModel &&
                    eventViewModel.data.resolve(requireContext()).contains(getMonthName(date.monthValue - 1), false)
                ) {
                    return@firstOrNull true
                }
                monthPosition++
                false
            }

            // The empty state and the match flag are reset on every call. Only the games-only
            // branch below can set them again.
            emptyStateView?.isGone = true
            hasMatchingEvents = false
            if (scheduleViewModel.showOnlyGames) {
                // Pick the resource models and check if their title contains the currently displayed month and year
                list.withIndex().mapNotNull { it.value as? ResourceViewModel }.forEach {
                    val title = calendarView?.getSelectedMonthAndYear()
                    if (title != null) {
                        // A header matches only if it contains both the month and the year text
                        // from the calendar, ignoring case. The empty state is shown only if the
                        // calendar is also visible.
                        if (it.data.resolve(requireContext()).contains(title.first, true) &&
                            it.data.resolve(requireContext()).contains(title.second, true)
                        ) {
                            hasMatchingEvents = true
                            if (calendarView?.isCalendarVisible() == true) {
                                emptyStateView?.isVisible = true
                            }
                        }
                    }
                }
            }

            // Without a calendar selection, a reference date is derived and searched for. With a
            // selection, the selected day is matched directly.
            when (val e = calendarView?.eventSelected) {
                null -> {
                    var selectedDate = LocalDate.now()
                    // Only the Month is compared, not the year. For another month, the reference
                    // moves to its edge: with today as June 10, August 5 becomes August 1 and
                    // April 12 becomes April 30.
                    if (selectedDate.month != date.month) {
                        selectedDate =
                            if (date.isAfter(selectedDate)) {
                                date.withDayOfMonth(1)
                            } else {
                                date.withDayOfMonth(date.lengthOfMonth())
                            }
                    }

                    // The list is sorted by date and searched in three steps: the exact reference
                    // day, then the earliest later day in the same month, then, walking backwards,
                    // the latest earlier day. With a reference of August 1 and events on August 3
                    // and 9, August 3 is picked.
                    val sortedList =
                        list.withIndex()
                            .mapNotNull { it.value as? EventButtonViewModel }
                            .sortedBy { parseDateTime(it.data.eventDate) }
                    scrollDateEvent =
                        sortedList.firstOrNull { parseDateTime(it.data.eventDate).toLocalDate().isEqual(selectedDate) }?.data?.eventDate
                            ?: ""

                    if (scrollDateEvent.isEmpty()) {
                        scrollDateEvent =
                            sortedList.firstOrNull {
                                (
                                    parseDateTime(it.data.eventDate).toLocalDate().isAfter(selectedDate) &&
                                        parseDateTime(it.data.eventDate).toLocalDate().month == selectedDate.month
                                )
                            }?.data?.eventDate
                                ?: ""

                        if (scrollDateEvent.isEmpty()) {
                            scrollDateEvent =
                                sortedList.reversed().firstOrNull {
                                    (
                                        parseDateTime(it.data.eventDate).toLocalDate().isBefore(selectedDate) &&
                                            parseDateTime(it.data.eventDate).toLocalDate().month == selectedDate.month
                                    )
                                }?.data?.eventDate
                                    ?: ""
                        }
                    }
                }
                else -> {
                    // Every event is checked and a later match overwrites an earlier one, so the
                    // last matching event in list order wins. It may match either the selected
                    // event's month and day or the calendar's current date.
                    list.withIndex().mapNotNull { it.value as? EventButtonViewModel }.forEach {
                        val monthAndDay = parseDateTime(it.data.eventDate).toLocalDate()
                        if (monthAndDay.monthValue == e.month && e.day == monthAndDay.dayOfMonth) {
                            scrollDateEvent = it.data.eventDate
                        }

                        calendarView?.getDate()?.let { calendarDate ->
                            if (monthAndDay.monthValue == calendarDate.monthValue &&
                                calendarDate.dayOfMonth == monthAndDay.dayOfMonth
                            ) {
                                scrollDateEvent = it.data.eventDate
                            }
                        }
                    }
                    // If nothing matched, this falls back to the first event in list order, not
                    // sorted order.
                    if (scrollDateEvent.isEmpty()) {
                        scrollDateEvent =
                            list.withIndex()
                                .mapNotNull { it.value as? EventButtonViewModel }
                                .firstOrNull()
                                ?.data
                                ?.eventDate
                                ?: ""
                    }
                }
            }
        }

        (eventsRecycler?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(monthPosition, 0)
        // Rebinds every row so the adapter reflects the newly selected state.
        eventsRecycler?.adapter?.notifyDataSetChanged()

        // A date is posted only when one was found. The games list appears only when a date was
        // found and the calendar reports itself visible.
        if (scrollDateEvent.isNotEmpty()) {
            scheduleViewModel.selectedDate.postValue(scrollDateEvent)

            if (calendarView?.isCalendarVisible().booleanOrFalse()) {
                gamesRecycler?.visibility = View.VISIBLE
            } else {
                gamesRecycler?.visibility = View.GONE
            }
        } else {
            gamesRecycler?.visibility = View.GONE
        }
    }

    /**
     * The two month callbacks differ in one way only. Going forward, the games-only mode passes
     * nextMonth unchanged, while the other mode passes the last day of that month, for example the
     * 29th for a leap-year February.
     */
    private fun setUpCalendar() {
        calendarView?.setCalendarType(scheduleViewModel.showOnlyGames)

        if (scheduleViewModel.showOnlyGames) {
            calendarView?.setMonthChangeCallback { previousDate, nextMonth, date ->
                if (previousDate.month != nextMonth.month) {
                    if (previousDate.isAfter(nextMonth)) {
                        scheduleViewModel.onPreviousMonth(nextMonth)
                    } else {
                        scheduleViewModel.onNextMonth(
                            nextMonth,
                        )
                    }
                }

                scheduleViewModel.currentlySelectedDateData.postValue(date)
            }
        } else {
            calendarView?.setMonthChangeCallback { previousDate, nextMonth, date ->
                if (previousDate.month != nextMonth.month) {
                    if (previousDate.isAfter(nextMonth)) {
                        scheduleViewModel.onPreviousMonth(nextMonth)
                    } else {
                        scheduleViewModel.onNextMonth(
                            CalendarDay.from(
                                nextMonth.year, nextMonth.month,
                                nextMonth.calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                            ),
                        )
                    }
                }

                scheduleViewModel.currentlySelectedDateData.postValue(date)
            }
        }

        calendarView?.visibility = View.VISIBLE
        scheduleHeaderView?.visibility = View.VISIBLE

        // Opens a link from string resources through ACTION_VIEW. Which resource is used depends
        // on the games-only mode.
        calendarView?.setCalendarButtonClickListener {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    if (scheduleViewModel.showOnlyGames) {
                        data =
                            Uri.parse(
                                getString(R.string.stanza_link_warriors),
                            )
                    } else {
                        data =
                            Uri.parse(
                                getString(R.string.stanza_link_chase),
                            )
                    }
                },
            )
        }

        // Tapped dates pass isSpecificDate as true, so the search starts from the tapped day
        // instead of today or day 1.
        calendarView?.setDateClickCallback {
            updateSelectedDate(it, true)
        }

        // The order matters here: updateSelectedDate recomputes hasMatchingEvents before this
        // block reads it to decide whether the empty state is shown.
        calendarView?.setModeCallback {
            gamesRecycler?.isVisible = it
            calendarView?.getSelectedDate()?.let { date ->
                updateSelectedDate(date, false)
            }
            if (it && hasMatchingEvents) {
                emptyStateView?.isVisible = true
            } else {
                emptyStateView?.isVisible = false
            }
        }

        ticketsButton?.setOnClickListener {
            gswActivity?.gswNavigator?.openDaltaFenEvents()
        }
    }

    /**
     * Written by updateSelectedDate in games-only mode and read by the mode callback.
     */
    private var hasMatchingEvents = false

    /**
     * Gives the events container an opaque white background taken from the tickets module's
     * resources.
     */
    private fun applyWhiteBackground(fragmentScheduleBinding: CalendarScreenBinding) {
        val whiteBackground = ContextCompat.getColor(requireContext(), com.dranotix.tickets.R.color.white)
        fragmentScheduleBinding.eventsContainer.background = ColorDrawable(whiteBackground)
    }

    /**
     * Both lists share the same routing. A noEvent key opens the events screen. Any item that is
     * not a game is cast to ChaseEventObject, so any other item type would throw
     * ClassCastException.
     */
    private fun setUpRecyclerViews() {
        eventsRecycler?.adapter = ScheduleAdapter3(scheduleViewModel.showOnlyGames) { item, cardClick, eventKey ->
            if (eventKey == "noEvent") {
                gswActivity?.gswNavigator?.openDaltaFenEvents()
            } else {
                if (item is ChaseEventGameObject) {
                    handleGameClick(item, cardClick, eventKey)
                } else {
                    val event = item as ChaseEventObject
                    handleEventCardClick(event, cardClick)
                }
            }
        }

        gamesRecycler?.adapter = ScheduleAdapter3(scheduleViewModel.showOnlyGames) { item, cardClick, eventKey ->

            if (eventKey == "noEvent") {
                gswActivity?.gswNavigator?.openDaltaFenEvents()
            } else {
                if (item is ChaseEventGameObject) {
                    handleGameClick(item, cardClick, eventKey)
                } else {
                    val event = item as ChaseEventObject
                    handleEventCardClick(event, cardClick)
                }
            }
        }

        eventsRecycler?.layoutManager = LinearLayoutManager(requireContext())
        gamesRecycler?.layoutManager = LinearLayoutManager(requireContext())

        // Observed with viewLifecycleOwner, so it stops when the view is destroyed. Position 4
        // scrolls to row 5.
        scheduleViewModel.positionLive.observe(viewLifecycleOwner) {
            it?.let { position ->
                eventsRecycler?.scrollToPosition(position + 1)
            }
        }

        // Seeds the view model with the calendar's starting date, so data is requested before the
        // user changes month.
        calendarView?.getDate()?.let {
            scheduleViewModel.currentlySelectedDateData.postValue(it)
        }
    }

    /**
     * Each resume logs a screen view and a page view, and the names depend on whether only games
     * are shown.
     */
    override fun onResume() {
        super.onResume()
        if (scheduleViewModel.showOnlyGames) {
            analytics.trackScreenView(this, "Warriors Schedule")
            analytics.trackPageView("warriors:schedule")
        } else {
            analytics.trackPageView("events:upcoming")
            analytics.trackScreenView(this, "Event Calendar")
        }
    }
}
