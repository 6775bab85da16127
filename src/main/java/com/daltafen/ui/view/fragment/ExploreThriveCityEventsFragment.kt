/*
 * Shows a month-by-month calendar of events and games and sends each tap on a list row to the
 * matching screen. The calendar view model comes from the activity, and onCreate starts it and
 * observes its reload signal. onCreateView inflates the layout and binds the view model, sets the
 * filter flag from the login state, and connects the calendar header's month changes to month
 * loading. It also builds the list adapter, whose click callback picks a handler from the event
 * key and the item type. The view references it keeps are set in onCreateView and cleared in
 * onDestroyView.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.ui.adapter.ScheduleAdapter3
import app.viewmodel.CalendarEventsViewModel
import com.daltafen.ui.view.custom.GSWCalendarHeader
import com.daltafen.ui.view.fragment.base.BaseTicketFragment
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection

class ExploreThriveCityEventsFragment : BaseTicketFragment() {

    private var calendarHeader: GSWCalendarHeader? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for
     * CalendarEventsViewModel through this factory gets this same instance and the months it has
     * already loaded.
     */
    private val exploreThriveCityEventsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(CalendarEventsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any
        // base-class code or the lazy view model reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Adds this class to the activity's trail before the base onCreate runs; if gswActivity is
        // null, nothing is recorded.
        gswActivity?.appendClassTrail(
            ExploreThriveCityEventsFragment::class.simpleName
        )
        super.onCreate(savedInstanceState)

        // The fragment, not its view, owns this observer, so it stays through view recreation
        // until the fragment is destroyed.
        exploreThriveCityEventsViewModel.start()
        exploreThriveCityEventsViewModel.reloadTrigger.observe(this, ::onStartSignal)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<app.databinding.CalendarHeaderBinding>(
            inflater,
            R.layout.fragment_explore_thrive_city_events,
            container,
            false
        )?.let { binding ->
            exploreThriveCityEventsViewModel.filterEnabled.set(isTicketMasterLoggedIn())
            binding.viewModel = exploreThriveCityEventsViewModel
            // Without a lifecycle owner, binding expressions would not update from LiveData in the
            // view model.
            binding.setLifecycleOwner(this)

            // Both fields must be assigned before setUpCalendarHeader runs, because it reaches the
            // header only through this field.
            calendarHeader = binding.calendarHeader
            recyclerView = binding.recyclerView

            setupTopBarWithTitleOnly(getString(R.string.events_title), binding.root)
            setCloseButtonIcon(R.drawable.ic_back_arrow, binding.root)
            setUpCalendarHeader()
            // The callback gets the row item, a flag for a details or card tap, and a key naming
            // the tapped control; the key "noEvent" opens the general events screen whatever the
            // item is.
            val adapter = ScheduleAdapter3(isWarriorsSchedule = false) { item, detailsCall, eventKey ->
                when (eventKey) {
                    "noEvent" -> {
                        gswActivity?.gswNavigator?.openDaltaFenEvents()
                    }
                    else -> {
                        // Game rows go to onGameClicked; every other item is handled as a
                        // ChaseEventObject.
                        when (item) {
                            is ChaseEventGameObject -> onGameClicked(item, detailsCall, eventKey)
                            else -> onEventClicked(item as ChaseEventObject, detailsCall)
                        }
                    }
                }
            }

            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())

            setRetryListener(exploreThriveCityEventsViewModel, binding.root)
            binding.root
        }
    }

    /**
     * Post games: a details tap on "recapButton" with a non-empty articleId, for example "123",
     * opens that article, and any other details tap opens the game tracker with false. Pre games:
     * a details tap opens upcoming game details. Live games open the tracker with true only on a
     * details tap. A game that is neither post, pre nor live does nothing.
     */
    private fun onGameClicked(game: ChaseEventGameObject, detailsCall: Boolean, eventKey: String) {
        if (game.isPost) {
            if (detailsCall) {
                if (eventKey == "recapButton" && game.articleId.isNotEmpty()) {
                    analytics.trackButtonClick("View Article")
                    gswActivity?.gswNavigator?.openArticleDetails(game.articleId)
                } else {
                    analytics.trackButtonClick("Details")
                    gswActivity?.gswNavigator?.openGameTracker(game.gameId, false)
                }
            } else {
                analytics.trackButtonClick("View Article")
                gswActivity?.gswNavigator?.openArticleDetails(game.articleId)
            }
        } else if (game.isPre) {
            if (detailsCall) {
                analytics.trackButtonClick("Details")
                gswActivity?.gswNavigator?.openUpcomingGameDetails(game.gameId, game.eventId)
            } else {
                // Only the "buyTicketsButton" key opens the ticket provider's event; any other
                // non-details key in a pre game falls through to the other navigator action.
                if (eventKey == "buyTicketsButton") {
                    analytics.trackButtonClick("tickets")
                    gswActivity?.gswNavigator?.openTicketMasterEvent(game.ticketProviderId)
                } else {
                    analytics.trackButtonClick("Fly United")
                    gswActivity?.gswNavigator?.openFlyUnited()
                }
            }
        } else if (game.isLive && detailsCall) {
            analytics.trackButtonClick("Game Tracker Details - Overview (Live Game)")
            gswActivity?.gswNavigator?.openGameTracker(game.gameId, true)
        }
    }

    /**
     * A card tap always opens the event details by id; any other tap opens the ticket provider
     * only when the event both requires tickets and has them available, and otherwise does
     * nothing.
     */
    private fun onEventClicked(event: ChaseEventObject, cardClick: Boolean) {
        if (cardClick) {
            gswActivity?.gswNavigator?.openEventDetails(event.id)
        } else {
            if (event.ticketRequired && event.ticketAvailable) {
                gswActivity?.gswNavigator?.openTicketMasterEvent(event.ticketProviderId)
            }
        }
    }

    override fun onTicketProviderEventSelected(ticketProviderId: String) {
    }

    override fun onUserLoggedIn() {
    }

    override fun onUserLoggedOut() {
       TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the view references lets the destroyed view be collected while the
        // activity-scoped view model keeps its data.
        calendarHeader = null
        recyclerView = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a child screen reports the screen and page
        // again.
        analytics.trackScreenView(this, "Events in Explore Thrive City")
        analytics.trackPageView("thrive-city-events")
    }

    /**
     * Nothing happens when the month is the same. For example, moving from March back to February
     * gives previousMonth after nextMonth, so onPreviousMonth(February) is called. In both
     * directions the newly shown month is passed.
     */
    private fun setUpCalendarHeader() {
        // Load another month only when the shown month changes; the comparison picks the direction
        calendarHeader?.monthChangeCallback = { previousMonth, nextMonth, _ ->
            if (previousMonth.month != nextMonth.month) {
                if (previousMonth.isAfter(nextMonth)) {
                    exploreThriveCityEventsViewModel.onPreviousMonth(nextMonth)
                } else {
                    exploreThriveCityEventsViewModel.onNextMonth(nextMonth)
                }
            }
        }
    }

    private fun onStartSignal(unit: Unit) {

    }
}
