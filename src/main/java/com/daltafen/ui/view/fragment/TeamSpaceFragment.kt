/*
 * Hosts a four-tab pager of team sections whose starting tab comes from the "landingPage"
 * argument, and seeds its own TabSelectionViewModel with the "secondPage" argument. In onCreate,
 * the calendar view model is configured from the activity-scoped HomeModuleViewModel and then
 * started, so its settings are in place before start() runs.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.TeamsPagerBindingBase
import app.di5.ViewModelFactory
import app.ui.adapter.TeamPagerAdapter2
import app.ui.transformer.CarouselPageTransformer
import app.viewmodel.CurrentEventsViewModel
import app.viewmodel.TabSelectionViewModel
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TeamSpaceFragment : BaseTopBarFragment() {

    private val calendarScheduleViewModelLazy: Lazy<CurrentEventsViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory).get(CurrentEventsViewModel::class.java)
    }

    private val homeModuleViewModelLazy: Lazy<HomeModuleViewModel> = lazy {
        ViewModelProvider(this.requireActivity(), viewModelFactory).get(HomeModuleViewModel::class.java)
    }

    /**
     * This is scoped to this fragment, so a child fragment that asks its parent's provider for
     * TabSelectionViewModel receives this same instance and sees the index set in onCreate.
     */
    private val teamViewModelLazy: Lazy<TabSelectionViewModel> = lazy {
        ViewModelProvider(this, viewModelFactory).get(TabSelectionViewModel::class.java)
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val calendarScheduleViewModel: CurrentEventsViewModel by calendarScheduleViewModelLazy
    private val homeModuleViewModel: HomeModuleViewModel by homeModuleViewModelLazy
    private var landingPage: Int = 0
    private val teamViewModel: TabSelectionViewModel by teamViewModelLazy

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(TeamSpaceFragment::class.simpleName)

        super.onCreate(savedInstanceState)

        // Both flags are set here, before start() at the end of onCreate, so start() runs with
        // them already in place.
        calendarScheduleViewModel.upcomingOnly = homeModuleViewModel.liveMode
        calendarScheduleViewModel.showOnlyGames = true
        // Bundle.getInt returns 0 for a missing key, so absent arguments land on the first tab. A
        // RuntimeException thrown while reading is caught, and the defaults stay.
        try {
            arguments?.let { arguments -> landingPage = arguments.getInt("landingPage") }
            arguments?.let { arguments ->
                teamViewModel.selectedIndex.value = arguments.getInt("secondPage")
            }
        } catch (e: RuntimeException) {
        }

        calendarScheduleViewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val list: List<String> = listOf(
            getString(R.string.team_pace_page_title_0),
            getString(R.string.team_pace_page_title_1),
            getString(R.string.team_pace_page_title_2),
            getString(R.string.team_pace_page_title_3)
        )
        val binding = DataBindingUtil.inflate<TeamsPagerBindingBase>(
            inflater,
            R.layout.fragment_team_space,
            container,
            false
        )
        binding?.let {
            it.pager.adapter = TeamPagerAdapter2(childFragmentManager, list)
            it.pager.setPageTransformer(true, CarouselPageTransformer())
            // With a limit of 2, pages up to two positions away stay created. For example, from
            // page 1 all four pages (0 to 3) remain alive.
            it.pager.offscreenPageLimit = 2

            // Tabs are linked after the adapter is set so they take their titles from it. The
            // landing page is applied last; for example, landingPage 3 opens the fourth tab.
            it.tabs.setupWithViewPager(it.pager)
            it.pager.currentItem = this.landingPage
            return it.root
        }
        return null
    }
}
