/*
 * Lists the roster in a vertical RecyclerView and opens a player's details when a row is clicked.
 * Its PlayerDetailViewModel is shared with the parent fragment and gets a value from the
 * activity-scoped HomeModuleViewModel before start() runs. When roster data arrives, the sponsor
 * view and the nested scroll view are handed to impression tracking, which this fragment
 * registered with first. The adapter lasts from onCreate to the end of the fragment, while the
 * RecyclerView reference exists only between onCreateView and onDestroyView.
 */
package com.daltafen.ui.view.fragment

import androidx.core.widget.NestedScrollView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.BasePlayerListBinding
import app.di5.ViewModelFactory
import app.ui.adapter.RosterAdapter
import app.viewmodel.PlayerDetailViewModel
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.analytics.ImpressionTracking
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import usecase2.GetPlayerTotals
import usecase2.SeasonsUseCase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TeamRosterFragment : BaseFragment(), ViewPager.OnPageChangeListener {
    private val team_roster_sponsor: View
        get() = requireView().requireViewById(R.id.team_roster_sponsor)

    private val team_roster_nested_scrollview: NestedScrollView
        get() = requireView().requireViewById(R.id.team_roster_nested_scrollview)

    /**
     * Both view models are resolved lazily, after onAttach has injected viewModelFactory. This one
     * is scoped to the parent fragment and the next one to the activity.
     */
    private val teamRosterViewModelLazy: Lazy<PlayerDetailViewModel> = lazy { ViewModelProvider(this.requireParentFragment(), viewModelFactory).get(PlayerDetailViewModel::class.java) }
    private val homeModuleViewModelLazy: Lazy<HomeModuleViewModel> = lazy { ViewModelProvider(this.requireActivity(), viewModelFactory).get(HomeModuleViewModel::class.java) }

    @Inject lateinit var rosterService: GetPlayerTotals

    @Inject lateinit var rosterRepository: SeasonsUseCase

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var impressionTracking: ImpressionTracking

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var teamRosterAdapter: RosterAdapter
    private var recyclerView: RecyclerView? = null
    private val teamRosterViewModel: PlayerDetailViewModel by teamRosterViewModelLazy
    private val homeModuleViewModel: HomeModuleViewModel by homeModuleViewModelLazy

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(TeamRosterFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        // playerId is set before start(), so the view model starts with the value taken from
        // homeModuleViewModel.currentYear.
        teamRosterViewModel.playerId = homeModuleViewModel.currentYear
        teamRosterViewModel.start()

        // The adapter is created in onCreate so it survives view recreation. The click callback
        // converts playerID to Int and passes the row's number, names, position and image to the
        // navigator.
        teamRosterAdapter = RosterAdapter { playerInfo, _ ->
            gswActivity?.gswNavigator?.openPlayerDetails(
                playerInfo.playerID.toInt(),
                playerInfo.number,
                playerInfo.firstName,
                playerInfo.lastName,
                playerInfo.position,
                playerInfo.image
            )
        }

        // Registration comes before the observer is added, so tracking is already set up for this
        // fragment when trackScrollableViews is first called.
        impressionTracking.register(this)
        teamRosterViewModel.rosterLiveData.observeWhile(owner = this@TeamRosterFragment) {
            // The sponsor is read once, before the views are handed to impression tracking
            val sponsor = teamRosterViewModel.appConfigDataHolder.value?.sponsorLogoImageTeamRoster
            impressionTracking.trackScrollableViews(
                listOf(team_roster_sponsor),
                team_roster_nested_scrollview,
                { sponsor }
            )
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<BasePlayerListBinding>(
            inflater,
            R.layout.fragment_team_roster,
            container,
            false
        ) ?: return null
        binding.lifecycleOwner = this
        binding.viewModel = teamRosterViewModel
        recyclerView = binding.playersList
        setRetryListener(teamRosterViewModel, binding.root)
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter and the reference lets the destroyed view hierarchy be released.
        // setupRecyclerView attaches the kept adapter again the next time onCreateView runs.
        recyclerView?.adapter = null
        recyclerView = null
    }

    override fun onResume() {
        super.onResume()
        // Screen and page views are both reported on every resume, not only the first.
        analytics.trackScreenView(this@TeamRosterFragment, "Riverside Roster")
        analytics.trackPageView("riverside:team:roster")
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
    }

    private fun setupRecyclerView() {
        // The custom divider drawable replaces the default only when the resource resolves;
        // otherwise the decoration keeps its default divider.
        val dividerItemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_recycler)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(dividerItemDecoration)
            it.setHasFixedSize(true)
            it.adapter = teamRosterAdapter
        }
    }
}
