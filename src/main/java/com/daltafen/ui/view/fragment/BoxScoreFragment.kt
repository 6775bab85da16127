/*
 * Shows a game's box score as a page nested inside a parent fragment. It shares the box-score and
 * game-tracker view models with that parent and the home-module view model with the activity.
 * onCreate passes the home module's season info to the game tracker and observes two box-score
 * streams. onCreateView binds both view models to the layout and fills the three lists. Picking a
 * team in the radio group posts the away flag and runs the page-view tracking again, which waits
 * until game, date and team names are all known.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.DnpAdapter
import app.ui.adapter.StatsTableAdapter3
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.daltafen.domain.model.GameStatus
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.combineLiveData
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.custom.ScrollableGridLayoutManager
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import app.databinding.FilterOptionsBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.viewmodel.BoxScoreViewModel
import app.viewmodel.GameTrackerViewModel2

class BoxScoreFragment : BaseFragment() {

    @Inject lateinit var analytics : Analytics
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent get the same
     * instance; requireParentFragment throws if this fragment is not nested, and the lazy getter
     * needs viewModelFactory injected first.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(
            BoxScoreViewModel::class.java)
    }
    private val gameTrackerViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory).get(
            GameTrackerViewModel2::class.java)
    }
    /**
     * Scoped to the activity, so season mode and year come from the screen that hosts the whole
     * game tracker.
     */
    private val homeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            HomeModuleViewModel::class.java)
    }

    /**
     * Injection runs before super.onAttach and before any lazy view model is read, since all three
     * read viewModelFactory.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(BoxScoreFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // The year is converted to a string before it is handed over with the live-mode value.
        gameTrackerViewModel.setSeasonInfo(homeModuleViewModel.liveMode, homeModuleViewModel.currentYear.toString())

        // Both observers use the fragment, not its view, as owner, so they are registered once per
        // fragment instance and survive view recreation.
        viewModel.refreshTrigger.observe(this, Observer {
            onUnitEmitted(it)
        })
        viewModel.rowCount.observe(this, Observer {
            onIntegerEmitted(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FilterOptionsBinding>(inflater, R.layout.fragment_box_score, container, false)
        binding.filter = viewModel
        binding.options = gameTrackerViewModel
        // Lets the binding's LiveData expressions update the layout while this fragment is active.
        binding.lifecycleOwner = this

        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            onTeamToggleChecked(binding, group, checkedId)
        }

        // The second and third lists both use StatsTableAdapter3 and differ only in the first
        // flag; the third also gets a grid manager showing four columns.
        binding.secondList.adapter = StatsTableAdapter3(true, true)
        binding.thirdList.layoutManager = ScrollableGridLayoutManager(requireActivity(), visibleColumns = 4)
        binding.thirdList.adapter = StatsTableAdapter3(false, true)
        binding.firstList.adapter = DnpAdapter()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // While the game state has not loaded, or is neither LIVE nor POST, no screen view is
        // sent.
        when(gameTrackerViewModel.gameState.value?.data?.gameState) {
            GameStatus.LIVE -> analytics.trackScreenView(this, "Game Tracker Details - Box Score (Live Game)")
            GameStatus.POST -> analytics.trackScreenView(this, "Game Tracker Details - Box Score (Post Game)")
            else -> {}
        }

        // Called without an argument, so the team is taken from the view model's awayToggle.
        trackAnalytics()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Sends the page view once the game header is available; observing stops after it was sent.
    private fun trackAnalytics(isAwayTeamSelected: Boolean? = null) {
        // Each call registers a new combined observer that emits a pair of three strings and the
        // game state; for header away "A" and home "B" the first string is "A @ B". An explicit
        // argument overrides the toggle: true gives the away abbreviation, false the home one, and
        // both null give null.
        combineLiveData(gameTrackerViewModel.gameState, viewModel.awayToggle)
        { livedata, isAway ->
            val gameData = livedata?.data
            listOf(gameData?.gameHeader?.let { "${it.awayTeamAbr} @ ${it.homeTeamAbr}" },
                gameData?.gameHeader?.date,
                (isAwayTeamSelected ?: isAway)?.let { if (it) gameData?.gameHeader?.awayTeamAbr else gameData?.gameHeader?.homeTeamAbr }
            ) to gameData?.gameState
        }.observeWhile(this) { (dataList, gameState) ->
            val gameString = dataList[0]
            val dateString = dataList[1]
            val teamString = dataList[2]
            // If any of the three strings is still null, returning true keeps the observer so the
            // next emission of either source is checked again.
            if (gameString != null && dateString != null && teamString != null) {
                // Only POST selects the recap page; any other state, including null, selects the
                // game page.
                analytics.trackPageView(if (gameState == GameStatus.POST)
                    Analytics.ADOBE_PAGE_WARRIORS_RECAP_BOX_SCORE(gameString, dateString) else
                    Analytics.ADOBE_PAGE_WARRIORS_GAME_BOX_SCORE(gameString, dateString))
                false
            } else true
        }
    }

    private fun onIntegerEmitted(value: Int?) {}

    private fun onUnitEmitted(value: Unit) {}

    private fun onTeamToggleChecked(binding: FilterOptionsBinding, group: RadioGroup, checkedId: Int) {
        // postValue delivers on the main thread later, so the same flag is also passed directly to
        // trackAnalytics instead of relying on awayToggle already holding it.
        viewModel.awayToggle.postValue(checkedId == binding.firstOption.id)
        trackAnalytics(checkedId == binding.firstOption.id)
    }
}
