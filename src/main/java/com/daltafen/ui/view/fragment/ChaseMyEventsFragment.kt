/*
 * Shows a month calendar above a list of the user's events and keeps the two in step. Month
 * changes in the calendar ask the parent-scoped CurrentEventsViewModel for the previous or next
 * month. A selected date scrolls the list to that date's row plus any header rows, and when a
 * scroll settles, the first fully visible event sets the calendar's selected date. Row clicks are
 * routed by event type to navigation or ticket actions on the hosting activity. View references
 * are set in onCreateView and cleared in onDestroyView.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.MyEventsAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltafen.ui.utils.parseDateTime
import com.daltafen.ui.utils.showToast
import com.daltafen.ui.view.custom.GSWCalendar
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import app.databinding.CalendarBinding
import com.daltafen.remote.utils.orZero
import app.ui.holders.PriceHolder
import app.ui.holders.TextClickHolder
import dagger.android.support.AndroidSupportInjection
import logging.Logger2
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.DefaultEvent
import app.model.Event
import app.util.booleanOrFalse
import app.data3.intOrZero
import app.viewmodel.ChaseEventItemViewModel
import app.viewmodel.CurrentEventsViewModel

class ChaseMyEventsFragment : BaseTicketFragment() {

    /**
     * Scoped to the parent fragment, so fragments under the same parent share one instance.
     * requireParentFragment throws if there is no parent fragment, and the lazy delegate defers
     * that check until first use.
     */
    private val calendarScheduleViewModel by lazy {
        ViewModelProvider(requireParentFragment(),
            viewModelFactory)[CurrentEventsViewModel::class.java]
    }

    /**
     * Scoped to the activity; read once in onCreate to seed upcomingOnly on the schedule view
     * model.
     */
    private val homeModuleViewModel: HomeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(),  viewModelFactory)[HomeModuleViewModel::class.java]
    }

    /**
     * Both view references are valid only between onCreateView and onDestroyView, so callbacks
     * read them through nullable access.
     */
    private var calendar: GSWCalendar? = null
    private var scheduleRecyclerView: RecyclerView? = null

    private fun getUnitEvent(unit: Unit) {
    }

    /**
     * Observer for scrollToTop; the emitted value is ignored and only the signal matters.
     */
    private fun onScrollRequest(v: Void?) {
        scrollToCurrentPosition()
    }

    /**
     * Called from onCreateView after the view references are assigned, so the listeners act on the
     * current calendar and list.
     */
    private fun setUpCalendar() {
        calendar?.visibility = View.VISIBLE
        calendar?.calendarType = calendarScheduleViewModel.showOnlyGames
        calendar?.setOnMonthChangedListener { previousMonth, nextMonth, _ ->
            if (calendar?.changingView.booleanOrFalse) {
                calendar?.changingView = false
            } else {
                // Only a change of month triggers a load; direction comes from comparing the two
                // dates, and the newly shown month is passed either way.
                if (previousMonth.month != nextMonth.month) {
                    if (previousMonth.isAfter(nextMonth)) {
                        calendarScheduleViewModel.onPreviousMonth(nextMonth)
                    } else {
                        calendarScheduleViewModel.onNextMonth(nextMonth)
                    }
                }
            }
        }
        calendar?.setOnDateSelectedListener { date ->
            // Account for the header rows placed before the selected item
            val offset = when ((calendarScheduleViewModel.listItemsLiveData.value?.size.orZero() - calendarScheduleViewModel.eventCountLiveData.value.orZero())) {
                // The difference between list size and event count is the number of non-event
                // rows. With two extra rows, a date at or past either boundary shifts by 2,
                // otherwise by 1; e.g. hasPastHeader true, pastEventCount 4 and date 5 scroll to
                // 7.
                2 -> if ((calendarScheduleViewModel.hasPastHeader && date >= calendarScheduleViewModel.pastEventCount) || (date >= calendarScheduleViewModel.nowEventCount)) {
                    2
                } else {
                    1
                }
                // With three extra rows, each boundary the index reaches adds one. With
                // pastEventCount 4 and nowEventCount 6, date 2 gets 1, date 5 gets 2 and date 7
                // gets 3, so position 10.
                3 -> {
                    (if ((date >= calendarScheduleViewModel.pastEventCount)) 2 else 1) + (if ((date >= calendarScheduleViewModel.nowEventCount)) 1 else 0)
                }
                // One extra row sits ahead of every event, so the offset is 1; any other
                // difference gives no offset.
                1 -> {
                    1
                }
                else -> 0
            }
            scheduleRecyclerView?.scrollToPosition(date + offset)
        }
        // Calendar clicks open an external link chosen by showOnlyGames.
        calendar?.setOnCalendarClickListener {
            openStanzaLink(this, it)
        }
    }

    private fun setUpRecyclerView() {

        // The click callback dispatches on the concrete Event type; anything that is neither a
        // game nor a DefaultEvent is treated as a ChaseEventObject.
        scheduleRecyclerView?.adapter = MyEventsAdapter(
            calendarScheduleViewModel.dateProvider,
            { post: Event, detailsCall: Boolean ->
                when (post) {
                    is ChaseEventGameObject -> handleGameClick(post, detailsCall)

                    is DefaultEvent -> onReloadRequested()

                    else -> handleEventClick(post as ChaseEventObject, detailsCall)
                }
            }
        )

        scheduleRecyclerView?.layoutManager = LinearLayoutManager(context)
        scheduleRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs only once scrolling has stopped, so the calendar follows the row that ends
                // up at the top rather than each intermediate position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager

                    // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible, which the check below rejects.
                    val position = manager.findFirstCompletelyVisibleItemPosition()
                    val valid = position >= 0 &&
                            position <= (scheduleRecyclerView?.adapter as MyEventsAdapter).getEvents().size

                    if (valid) {
                        val post =
                            (scheduleRecyclerView?.adapter as MyEventsAdapter).getEvents()[position]
                        // Header and other non-event rows are skipped; only an event item's date
                        // moves the calendar selection.
                        if (post is ChaseEventItemViewModel) {
                            calendar?.setSelectedDate(
                                parseDateTime(post.event.eventDate)
                            )
                        }
                    }
                }
            }
        })

        ItemTouchHelper(SwipeToDeleteCallback())
            .attachToRecyclerView(scheduleRecyclerView)
    }

    /**
     * Login reloads the list through onFilterChanged.
     */
    override fun onUserLoggedIn() {
        calendarScheduleViewModel.onFilterChanged()
    }

    override fun onUserLoggedOut() {

    }

    /**
     * A card click opens event details. Otherwise the ticket path applies: events that need no
     * ticket do nothing, and unavailable tickets only show a toast.
     */
    private fun handleEventClick(
        event: ChaseEventObject,
        cardClick: Boolean
    ) {
        if (cardClick) {
            gswActivity?.gswNavigator?.openEventDetails(event.id)
        } else if (event.ticketRequired) {
            if (event.ticketAvailable) {
                gswActivity?.jumpToEvent(event.ticketProviderId)
            } else {
                requireContext().showToast(getString(R.string.new_feature))
            }
        }
    }

    /**
     * Routes by game state, checked in order post, pre, live. Detail taps open the tracker
     * (non-live for post games, live for live games) or upcoming details. Other taps open event
     * details for post games, jump to tickets for pre-game home games and call openFlyUnited for
     * pre-game away games. On live games they do nothing.
     */
    private fun handleGameClick(game: ChaseEventGameObject, detailsCall: Boolean) {

        if (game.isPost) {
            if (detailsCall) {
                gswActivity?.gswNavigator?.openGameTracker(game.gameId, false)
            } else {
                gswActivity?.gswNavigator?.openEventDetails(game.eventId)
            }
        } else if (game.isPre) {
            if (detailsCall) {
                gswActivity?.gswNavigator?.openUpcomingGameDetails(game.gameId, game.eventId)
            } else {
                if(game.isHomeGame) {
                    gswActivity?.jumpToEvent(game.ticketProviderId)
                } else {
                    gswActivity?.gswNavigator?.openFlyUnited()
                }
            }
        } else if (game.isLive) {
            if (detailsCall) {
                gswActivity?.gswNavigator?.openGameTracker(game.gameId, true)
            }
        }
    }

    /**
     * Allows left swipes only, with no drag directions. It paints a background and a delete icon
     * in the strip that a row reveals as it slides.
     */
    inner class SwipeToDeleteCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        /**
         * Built when the callback is constructed, which needs an attached context; a missing
         * drawable leaves the icon null and both sizes zero.
         */
        private val icon = ContextCompat.getDrawable(requireContext(),
            R.drawable.ic_utility_tray_delete)
        private val iconWidth = icon?.intrinsicWidth.intOrZero()
        private val iconHeight = icon?.intrinsicHeight.intOrZero()

        private val background = ColorDrawable()
        private val backgroundColor = Color.parseColor("#9D0000")
        /**
         * CLEAR mode erases pixels; it is used to wipe the strip left behind by a cancelled swipe.
         */
        private val clearPaint =
            Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        /**
         * Returning 0 disables swiping for TextClickHolder and PriceHolder rows; other rows get
         * the LEFT direction passed to the constructor.
         */
        override fun getSwipeDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            if (viewHolder is TextClickHolder || viewHolder is PriceHolder) {
                return 0
            }

            return super.getSwipeDirs(recyclerView, viewHolder)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            return false // true if moved, false otherwise
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // The swiped item is looked up but nothing is removed
            val post =
                (scheduleRecyclerView?.adapter as MyEventsAdapter).getEvents()[viewHolder.adapterPosition]
        }

        private fun drawClearRect(
            canvas: Canvas?,
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
        ) {
            canvas?.let { canvas ->
                canvas.drawRect(left, top, right, bottom, clearPaint)
            }
        }

        /**
         * dX is negative while swiping left, so right + dX is the left edge of the revealed strip;
         * e.g. right 1080 and dX -200 give a strip from 880 to 1080.
         */
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            val itemView = viewHolder.itemView
            val itemHeight = itemView.bottom - itemView.top
            // A row back at rest with no active touch counts as cancelled, so its strip is cleared
            // instead of painted.
            val isCanceled = dX == 0f && !isCurrentlyActive

            if (isCanceled) {
                drawClearRect(
                    c,
                    itemView.right + dX,
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat()
                )
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                return
            }

            background.color = backgroundColor
            background.setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            background.draw(c)

            // The icon is centred vertically and inset from the right by one eighth of the spare
            // height. Item height 160 and icon 48 give a top offset of 56 and a margin of 14, so
            // the icon spans right-62 to right-14.
            val iconTop = itemView.top + (itemHeight - iconHeight) / 2
            val iconMargin = (itemHeight - iconHeight) / 8
            val iconLeft = itemView.right - iconMargin - iconWidth
            val iconRight = itemView.right - iconMargin
            val iconBottom = iconTop + iconHeight
            icon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)

            icon?.draw(c)

            // The row itself is drawn after the background and icon, so it stays on top of them.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }
    }

    /**
     * The scroll target skips leading rows. With a now or upcoming header plus a past header, the
     * past header and past events come first, so pastEventCount 3 gives 5. Without the past
     * header, only the single header is skipped, giving 1. With neither header, the list scrolls
     * to 0.
     */
    private fun scrollToCurrentPosition() {
        val size = if (calendarScheduleViewModel.hasNowHeader) {
            if (calendarScheduleViewModel.hasPastHeader) {
                calendarScheduleViewModel.pastEventCount + 2
            } else {
                1
            }
        } else if (calendarScheduleViewModel.hasUpcomingHeader) {
            if (calendarScheduleViewModel.hasPastHeader) {
                calendarScheduleViewModel.pastEventCount + 2
            } else {
                1
            }
        } else {
            0
        }
        scheduleRecyclerView?.scrollToPosition(size)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields such as viewModelFactory are
        // set before any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ChaseMyEventsFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // upcomingOnly is copied from liveMode once, at creation, and is not kept in sync
        // afterwards.
        calendarScheduleViewModel.upcomingOnly = homeModuleViewModel.liveMode

        // These observers use the fragment as lifecycle owner, so they stay active until onDestroy
        // rather than ending with the view.
        calendarScheduleViewModel.events2.observe(
            this, Observer(::getUnitEvent)
        )

        calendarScheduleViewModel.scrollToTop.observe(this, Observer(::onScrollRequest))

        calendarScheduleViewModel.ticketState.set(isTicketMasterLoggedIn())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding =
                DataBindingUtil.inflate<CalendarBinding>(inflater, R.layout.my_events_fragment, container, false)
        // If inflation yields no binding, no listeners are set and null is returned as the view.
        if (binding != null) {
            binding.lifecycleOwner = this
            binding.setCalendarData(calendarScheduleViewModel)

            calendar = binding.calendarView
            scheduleRecyclerView = binding.recyclerView

            setUpCalendar()
            setUpRecyclerView()

            setRetryListener(calendarScheduleViewModel, binding.root)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // References are cleared after the base teardown so later callbacks find null instead of
        // destroyed views.
        super.onDestroyView()
        calendar = null
        scheduleRecyclerView = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "My Events")
    }

    /**
     * A DefaultEvent row click ends here and only updates the back callback state.
     */
    private fun onReloadRequested() {
        updateBackCallbackEnabled()
    }

    /**
     * Selecting a ticket-provider event reloads the list through the same path as login.
     */
    override fun onTicketProviderEventSelected(ticketProviderId: String) {
        Logger2.getLogger("TicketMasterViewModel").debug("ChaseMyEventsFragment::onPurchaseComplete")
        calendarScheduleViewModel.onFilterChanged()
    }

    companion object {
        /**
         * Takes the fragment explicitly to read its view model and start the activity. An
         * ACTION_VIEW intent throws ActivityNotFoundException when no app can handle the URL.
         */
        private fun openStanzaLink(fragment: ChaseMyEventsFragment, v: View?) {
            val url: String
            url =
                if (fragment.calendarScheduleViewModel.showOnlyGames)
                    fragment.getString(R.string.stanza_link_warriors)
                else
                    fragment.getString(R.string.stanza_link_chase)

            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(url)
            fragment.startActivity(openURL)
        }
    }
}
