/*
 * Shows a game's play-by-play list with a row of quarter radio buttons that jump to a quarter and
 * follow the scroll position. The list state and quarter count come from view models shared with
 * the parent fragment, and the season info comes from one shared with the activity. onCreate
 * registers observers on the fragment's lifecycle, so they can fire before views exist;
 * onCreateView therefore replays the current values once the list and button group are bound.
 * onResume resets the selection to the first quarter, records the screen view, and then watches
 * the game state until a header allows one page view.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data2.Resource
import app.databinding.FilterListBinding
import app.di5.ViewModelFactory
import app.ui.adapter.PlayByPlayAdapter
import app.data3.intOrZero
import app.viewmodel.GameTrackerViewModel2
import app.viewmodel.PlayByPlayListViewModel
import com.daltafen.domain.model.GameStatus
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.utils.getQuarterLabel
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

class PlayByPlayFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the parent fragment, so sibling fragments under that parent get the same instance;
     * lazy, so it is first built in onCreate, after onAttach has injected the factory.
     */
    private val playByPlayViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(PlayByPlayListViewModel::class.java)
    }

    private val gameTrackerViewModel by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)
            .get(GameTrackerViewModel2::class.java)
    }
    private val homeModuleViewModel by lazy {
        // Activity scope, so liveMode and currentYear are read from the activity-wide home state.
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(HomeModuleViewModel::class.java)
    }
    /**
     * Set only between onCreateView and onDestroyView and null otherwise, which is why every use
     * goes through a safe call.
     */
    private var recyclerView: RecyclerView? = null
    private var radioGroup: RadioGroup? = null

    override fun onAttach(context: Context) {
        // Injection runs first so the factory and analytics are set before onCreate reads the lazy
        // view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(PlayByPlayFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        gameTrackerViewModel.setSeasonInfo(
            homeModuleViewModel.liveMode,
            homeModuleViewModel.currentYear.toString()
        )

        playByPlayViewModel.apply {
            // These observers outlive the view; when they fire with null views the safe calls make
            // them no-ops, and onCreateView replays the latest values.
            playByPlayState.observe(this@PlayByPlayFragment) { handleAdapterState(this@PlayByPlayFragment, it) }
            quarterRange.observe(this@PlayByPlayFragment) { updateQuarterButtons(this@PlayByPlayFragment, this, it) }
        }
    }

    /**
     * Only SUCCESS acts: the first success with no adapter builds one, and later ones redraw the
     * existing adapter in full; null, loading or error leave the list as it is.
     */
    private fun handleAdapterState(fragment: PlayByPlayFragment, it: Resource<*>?) {
        if (it?.status == ResourceState.SUCCESS) {
            if (fragment.recyclerView?.adapter != null && fragment.recyclerView?.adapter != null) {
                (fragment.recyclerView?.adapter as PlayByPlayAdapter).notifyDataSetChanged()
            } else {
                fragment.createAdapters()
            }
        }
    }

    /**
     * Builds quarterRange.second buttons (the first element is not used here), each with its
     * zero-based index as id, so check(i) and the ids from quarterForPosition refer to the same
     * buttons.
     */
    private fun updateQuarterButtons(fragment: PlayByPlayFragment, viewModel: PlayByPlayListViewModel, quarterRange: Pair<Int, Int>) {
        fragment.radioGroup?.removeAllViews()
        for (i in 0 until quarterRange.second) {
            LayoutInflater.from(fragment.radioGroup?.context).inflate(R.layout.shot_chart_button_all, fragment.radioGroup, false).findViewById<RadioButton>(R.id.buttonShotChart).apply {
                text = getQuarterLabel(i + 1, quarterRange.second + 1)
                id = i
                val quarterPosition = i
                setOnClickListener {
                    // sumQuartersBefore gives the list position where this quarter starts; the
                    // scroll happens only if the list has at least that many items, so sum 40 with
                    // 30 items does nothing.
                    val sum = viewModel.sumQuartersBefore(quarterPosition)
                    if ((fragment.recyclerView?.adapter as PlayByPlayAdapter?)?.itemCount.intOrZero() >= sum) {
                        (fragment.recyclerView?.layoutManager as LinearLayoutManager?)
                            ?.scrollToPositionWithOffset(
                                sum,
                                0
                            )
                    }
                }
                // With 4 quarters, index 0 gets the left shape, 3 the right and 1–2 the middle;
                // with one quarter, index 0 matches the first branch and gets the left shape.
                when (i) {
                    0 -> {
                        isChecked = true
                        background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.selector_play_by_play_quarters_left)
                    }
                    quarterRange.second - 1 -> {
                        background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.selector_play_by_play_quarters_right)
                    }
                    else -> {
                        background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.selector_play_by_play_quarters_middle)
                    }
                }
                fragment.radioGroup?.addView(this)
            }
        }
        // After a rebuild, the selection is resynced to the quarter of the first fully visible
        // row; a missing layout manager counts as position 0.
        fragment.radioGroup?.check(viewModel.quarterForPosition((fragment.recyclerView?.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition().intOrZero()))
    }

    /**
     * Called once per view from handleAdapterState, when the list has no adapter yet.
     */
    private fun createAdapters() {
        playByPlayViewModel.apply {
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.setHasFixedSize(false)
            recyclerView?.adapter = PlayByPlayAdapter({}, expanded, startLabel, centerLabel, selectedQuarter, selectedPosition, endLabel, footerLabel)
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)
                    // Syncing only when scrolling stops keeps the highlighted button on the
                    // quarter at the top without updating on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        radioGroup?.check(quarterForPosition((rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()))
                    }
                }
            })
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FilterListBinding>(inflater, R.layout.fragment_play_by_play, container, false)
        binding.setLifecycleOwner(this)
        binding.setViewModel(playByPlayViewModel)
        ViewCompat.setNestedScrollingEnabled(binding.list, true)
        recyclerView = binding.list
        radioGroup = binding.filterGroup
        // Replays whatever state the observers delivered while no view existed.
        handleAdapterState(this, playByPlayViewModel.playByPlayState.value)
        playByPlayViewModel.quarterRange.value?.let { updateQuarterButtons(this, playByPlayViewModel, it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter makes the next view's first SUCCESS build a fresh adapter and
        // scroll listener.
        recyclerView?.adapter = null
        recyclerView = null
        radioGroup = null
    }

    override fun onResume() {
        super.onResume()
        // Any selection other than the first button (including none) is reset: the list scrolls to
        // the top and quarter 0 is checked.
        if (radioGroup?.checkedRadioButtonId != 0) {
            (recyclerView?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(0, 0)
            radioGroup?.check(0)
        }
        // The screen name depends on whether the view model reports a live game.
        if (playByPlayViewModel.isGameLive) {
            analytics.trackScreenView(this, "Game Tracker Details - Play by Play (Live Game)")
        } else {
            analytics.trackScreenView(this, "Game Tracker Details - Play by Play (Post Game)")
        }
        // Keeps observing until the game header is available for the page view
        gameTrackerViewModel.gameState.observeWhile(this@PlayByPlayFragment) { gameStateRes ->
            val gameData = gameStateRes.data

            // For a live game this overrides the reset above and selects the latest quarter, e.g.
            // 5 quarters checks id 4.
            if (gameData?.gameState == GameStatus.LIVE) {
                gameData.playByPlayObject?.quarters?.size?.minus(1)?.let { radioGroup?.check(it) }
            }

            val gameHeader = gameData?.gameHeader
            if (gameHeader != null) {
                val topLabel = "${gameHeader.awayTeamAbr} @ ${gameHeader.homeTeamAbr}"
                val date = gameHeader.date

                (if (gameData?.gameState == GameStatus.POST) {
                    // A POST game is reported as a recap page; every other state is reported as a
                    // game page.
                    Analytics.ADOBE_PAGE_WARRIORS_RECAP_PLAY_BY_PLAY.invoke(topLabel, date)
                } else {
                    Analytics.ADOBE_PAGE_WARRIORS_GAME_PLAY_BY_PLAY.invoke(topLabel, date)
                }).also {
                    analytics.trackPageView(it)
                }
                // Returning false ends the observation after the single page view, and true keeps
                // waiting for a game header.
                return@observeWhile false
            }
            true
        }
    }
}
