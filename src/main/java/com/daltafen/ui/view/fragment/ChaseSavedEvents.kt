/*
 * Shows saved schedule items in a RecyclerView and sends taps on them to navigation or ticket
 * actions. The list data comes from a CurrentEventsViewModel scoped to the parent fragment. Its
 * upcomingOnly flag is copied from the activity-scoped HomeModuleViewModel's liveMode before
 * events2 is observed. Injection in onAttach must run before either lazy view model is first read.
 * Adapter taps are split by item type into handleGame or handleEvent, which pick a destination
 * from the item's flags and the tap kind.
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
import app.databinding.RecyclerListBinding
import app.di5.ViewModelFactory
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.ui.adapter.ScheduleAdapter
import app.viewmodel.CurrentEventsViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.showToast
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ChaseSavedEvents : BaseFragment() {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Fragments under the same parent share this instance; requireParentFragment throws if there
     * is no parent fragment.
     */
    private val calendarScheduleViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[CurrentEventsViewModel::class.java]
    }

    private val homeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[HomeModuleViewModel::class.java]
    }

    /**
     * A card tap always opens details. Otherwise a free event does nothing, an available ticket
     * jumps to its provider, and anything else shows a toast.
     */
    private fun handleEvent(event: ChaseEventObject, cardClick: Boolean) {
        if (cardClick)
            gswActivity?.gswNavigator?.openEventDetails(event.id)
        else when {
            !event.ticketRequired -> {
                /* no ticket needed: nothing to do */
            }
            event.ticketAvailable -> gswActivity?.jumpToEvent(event.ticketProviderId)
            else -> requireContext().showToast(getString(R.string.new_feature))
        }
    }

    /**
     * States are checked in the order post, pre, live, and a game matching none does nothing. For
     * example, a non-details tap on a pre-state home game opens tickets for its ticketProviderId.
     */
    private fun handleGame(game: ChaseEventGameObject, detailsCall: Boolean) {
        when {
            game.isPost -> when {
                detailsCall -> gswActivity?.gswNavigator?.openGameTracker(game.id, false)
                else -> gswActivity?.gswNavigator?.openEventDetails(game.eventId)
            }
            game.isPre -> {
                when {
                    detailsCall -> gswActivity?.gswNavigator?.openUpcomingGameDetails(
                        game.id,
                        game.eventId
                    )
                    else -> when {
                        game.isHomeGame -> gswActivity?.gswNavigator?.openTicketMasterEventTickets(
                            game.ticketProviderId
                        )
                        else -> gswActivity?.gswNavigator?.openFlyUnited()
                    }
                }
            }
            // Live games ignore taps that are not details calls.
            game.isLive -> {
                if (detailsCall)
                    gswActivity?.gswNavigator?.openGameTracker(game.id, true)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before the lazy view
        // models use it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(ChaseSavedEvents::class.simpleName)

        super.onCreate(savedInstanceState)

        // Runs on every creation, so the flag follows the current liveMode.
        calendarScheduleViewModel.upcomingOnly = homeModuleViewModel.liveMode

        // The observer is tied to the fragment's lifecycle rather than the view's, and its
        // callback does nothing.
        calendarScheduleViewModel.events2.observe(this) { onDataChanged(it) }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DataBindingUtil.inflate<RecyclerListBinding>(
            inflater,
            R.layout.saved_events_fragment,
            container,
            false
        )?.run {
            // This lets LiveData-backed bindings update while the fragment is active.
            lifecycleOwner = this@ChaseSavedEvents
            listData = calendarScheduleViewModel

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Items that are not games are cast to ChaseEventObject, and any other type throws.
            // The adapter's third argument is ignored.
            recyclerView.adapter = ScheduleAdapter { event, cardClick, _ ->
                when (event) {
                    is ChaseEventGameObject -> handleGame(event, cardClick)
                    else -> handleEvent(event as ChaseEventObject, cardClick)
                }
            }

            setRetryListener(calendarScheduleViewModel, root)

            return root
        }

        // This is reached only when inflation returns null.
        return null
    }

    private fun onDataChanged(unit: Unit?) {
        /* nothing to do on change */
    }

    override fun onResume() {
        super.onResume()
        // A screen view is sent each time the fragment resumes.
        analytics.trackScreenView(this, "Saved Events")
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object
}
