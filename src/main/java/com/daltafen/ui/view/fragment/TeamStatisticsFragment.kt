/*
 * Shows team statistics in a list and tracks impressions of the statistics section with a sponsor
 * logo path. The list data comes from a view model obtained through the parent fragment, seeded in
 * onCreate with the live mode and current year of a view model obtained through the activity.
 * onCreate builds the adapter, observes the items to refresh it and then starts loading, so the
 * adapter exists before onCreateView attaches it. Once the view exists, each item emission
 * registers the statistics group with scroll-based impression tracking. onDestroyView detaches the
 * adapter from the list.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.ui.adapter.TeamStatsAdapter
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.analytics.ImpressionTracking
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import app.databinding.GridSectionBinding
import dagger.android.support.AndroidSupportInjection
import app.di5.ViewModelFactory
import app.viewmodel.TeamStatisticsViewModel
import javax.inject.Inject

/**
 * Displays the team statistics and tracks impressions of the sponsor logo.
 */
class TeamStatisticsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so viewModelFactory, injected in onAttach, is set before first use in onCreate;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val teamStatsViewModel by lazy {
        requireParentFragment().appViewModelOf<TeamStatisticsViewModel>(
            viewModelFactory
        )
    }
    private val homeModuleViewModel by lazy {
        requireActivity().appViewModelOf<HomeModuleViewModel>(viewModelFactory)
    }

    lateinit var teamStatisticsAdapter: TeamStatsAdapter

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var impressionTracking: ImpressionTracking

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(TeamStatisticsFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // Both values are copied onto the statistics view model before start() is called below.
        teamStatsViewModel.isLoaded = homeModuleViewModel.liveMode
        teamStatsViewModel.seasonId = homeModuleViewModel.currentYear
        // Seeded with the items already held, or an empty list when the value is null.
        teamStatisticsAdapter = TeamStatsAdapter(
            teamStatsViewModel.statisticsItems.value ?: listOf(),
            listenerForPlayer(),
            listenerForGameRecapButtons()
        )
        // Observed with the fragment rather than the view lifecycle because the adapter is created
        // once per fragment and outlives recreated views; every emission replaces the whole data
        // set.
        teamStatsViewModel.statisticsItems.observe(this@TeamStatisticsFragment) {
            teamStatisticsAdapter.setData(it)
            teamStatisticsAdapter.notifyDataSetChanged()
        }
        teamStatsViewModel.start()
        impressionTracking.register(this@TeamStatisticsFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val v = DataBindingUtil.inflate<GridSectionBinding>(
            inflater, R.layout.fragment_team_statistics, container, false
        )
        v?.apply {
            lifecycleOwner = viewLifecycleOwner
            state = teamStatsViewModel
            recyclerView.adapter = teamStatisticsAdapter
            setRetryListener(teamStatsViewModel, root)
        }
        return v?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On each emission the sponsor path is read from the app config at that moment and may be
        // null; the !! throws if the layout has no statisticsScrollViewId.
        teamStatsViewModel.statisticsItems.observeWhile(viewLifecycleOwner) {
            val appConfig = teamStatsViewModel.appConfigDataHolder.value
            val sponsorImagePath = appConfig?.sponsorLogoImageTeamStats
            impressionTracking.trackScrollableViews(
                listOfNotNull(view.findViewById<View>(R.id.statisticsGroup)),
                view.findViewById<NestedScrollView>(R.id.statisticsScrollViewId)!!,
                { sponsorImagePath }
            )
            true
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this@TeamStatisticsFragment,"Riverside Team Statistics")
        analytics.trackPageView("riverside:team:stats")
    }

    /**
     * Returns a no-op callback for the adapter's player taps.
     */
    private fun listenerForPlayer(): () -> Unit = {
        // Player taps do nothing
    }

    /**
     * Logs a "Recap" click, then opens the game tracker for that id; nothing opens if gswActivity
     * or its navigator is null.
     */
    private fun listenerForGameRecapButtons(): (String) -> Unit = { gameId ->
        analytics.trackButtonClick("Recap")
        gswActivity?.gswNavigator?.openGameTracker(gameId, false)
    }

    override fun onDestroyView() {
        // The adapter is kept across view recreation, so it is detached here; if the view or its
        // binding is null, nothing happens.
        view?.let { DataBindingUtil.getBinding<GridSectionBinding>(it) }?.recyclerView?.adapter = null
        super.onDestroyView()
    }
}
