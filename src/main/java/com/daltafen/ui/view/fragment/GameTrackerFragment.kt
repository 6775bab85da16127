/*
 * Runs a game tracker screen. Dependencies are injected in onAttach. The lazily built view models
 * are then wired in onCreate: a roster success starts the game load, each game state is pushed
 * into the play-by-play, box score and watch/listen view models, and each refresh success copies
 * game-flow fields and replays the stored play-by-play data. onCreateView inflates a data-bound
 * layout with a three-tab pager and a watch bottom sheet that starts hidden. Layout actions come
 * back through the GameTrackerActions overrides.
 */
package com.daltafen.ui.view.fragment

import app.ui.adapter.GamePagerAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.daltafen.domain.model.PlayByPlayObject
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.state.ResourceState
import com.daltafen.ui.view.custom.GSWContentViewPager
import com.daltafen.ui.view.custom.behaviors.MultiBottomSheetBehavior
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.daltafen.ui.viewmodel.WatchAndListenViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.belravel.nba.warriors.R
import app.data2.Resource
import app.databinding.GameTrackerBinding
import app.databinding.StatLabelBinding
import app.di5.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.inject.GameTrackerActions
import app.model.GameDetailsObject
import prefs.PrefsCache
import app.util.booleanOrFalse
import app.util.isGoldenStateTeam
import app.data3.stringOrEmpty
import app.viewmodel.BoxScoreViewModel
import app.viewmodel.GameTrackerViewModel2
import app.viewmodel.PlayByPlayListViewModel
import app.viewmodel.PlayerDetailViewModel

class GameTrackerFragment : BaseTopBarFragment(), GameTrackerActions {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var sharedPreferences: PrefsCache

    /**
     * Scoped to this fragment, so it is not shared with the activity. The first access needs
     * viewModelFactory, so it must come after injection in onAttach.
     */
    private val gameTrackerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[GameTrackerViewModel2::class.java]
    }

    private val viewModelPlayByPlay by lazy {
        ViewModelProvider(this, viewModelFactory)[PlayByPlayListViewModel::class.java]
    }

    private val viewModelBoxScore by lazy {
        ViewModelProvider(this, viewModelFactory)[BoxScoreViewModel::class.java]
    }

    private val teamRosterViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PlayerDetailViewModel::class.java]
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance.
     * requireActivity throws if this is read before the fragment is attached.
     */
    private val watchAndListenViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[WatchAndListenViewModel::class.java]
    }

    private val homeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[HomeModuleViewModel::class.java]
    }

    /**
     * Cleared in onDestroyView so the fragment does not keep the old view hierarchy while it has
     * no view.
     */
    private var rootView: View? = null

    /**
     * Stays null until onCreateView runs. Every use goes through ?. so calls made before then do
     * nothing.
     */
    private var bottomSheetBehavior: MultiBottomSheetBehavior<FrameLayout>? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(GameTrackerFragment::class.simpleName)
        super.onCreate(savedInstanceState)
        gameTrackerViewModel.setSeasonInfo(homeModuleViewModel.liveMode, homeModuleViewModel.currentYear.toString())
        teamRosterViewModel.playerId = homeModuleViewModel.currentYear
        homeModuleViewModel.dateDividerEnabled = remoteConfig.getBoolean("gameday_ready")
        homeModuleViewModel.liveWindowEnabled = remoteConfig.getBoolean("game_mode_banner")
        // A missing key counts as true. postValue delivers on the main thread later, so
        // remindMeLive.value may still hold the old value right after this call.
        if (sharedPreferences.prefs.getBoolean("game_mode_game_details", true)) {
            homeModuleViewModel.remindMeLive.postValue(true)
        } else {
            homeModuleViewModel.remindMeLive.postValue(false)
        }

        //region Game Tracker ViewModels
        teamRosterViewModel.start()
        // Observers use the fragment as lifecycle owner, not the view's lifecycle. They are
        // registered once per fragment instance and survive view recreation.
        teamRosterViewModel.rosterLiveData.observe(this) { onGameResourceChanged(it) }
        gameTrackerViewModel.callback = { analytics.trackButtonClick(it) }
        gameTrackerViewModel.gameState.observe(this) { bindGameState(it) }
        gameTrackerViewModel.refreshState.observe(this) {
            onPlayByPlayResourceChanged(it)
        }
        // On a game-state error, retry reloads the game and the negative button steps back out of
        // the screen.
        setErrorListener(gameTrackerViewModel.gameState, 
            positiveListener = { dialog, _ -> onRetryClicked(dialog) },
            negativeListener = { dialog, _ -> onErrorDismissed(dialog) }
        )
        //endregion
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: GameTrackerBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_game_tracker, container, false
        )
        binding.lifecycleOwner = this
        binding.setModuleState(gameTrackerViewModel)
        binding.setViewModel(homeModuleViewModel)
        binding.setCallbacks(this)

        // Keeps two pages beyond the current one alive, so all three tabs stay created while
        // switching.
        binding.contentPager.offscreenPageLimit = 2

        // A missing argument reads as false, which selects the post-game title.
        if (arguments?.getBoolean("ARG_GAME_STATE").booleanOrFalse) {
            setupTopBarWithTitleOnly(getString(R.string.title_game_tracker), binding.root)
        } else {
            setupTopBarWithTitleOnly(getString(R.string.title_game_tracker_post_game), binding.root)
        }

        // If play-by-play data is already stored, for example after the view is recreated, it is
        // replayed now instead of waiting for the next refreshState success.
        gameTrackerViewModel.playByPlayState.value?.let {
            viewModelPlayByPlay.onPlayByPlayLoaded(it.first, it.second)
        }

        val params = binding.frameContainer.layoutParams
        // The sheet is 85% of screen height. For example, a 2000 px tall display gives a 1700 px
        // container.
        params.height = (resources.displayMetrics.heightPixels * 0.85).toInt()
        binding.frameContainer.layoutParams = params

        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.frameContainer) as MultiBottomSheetBehavior<FrameLayout>
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        // The sheet starts hidden. onWatchClicked is the only place that expands it.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        rootView = binding.root
        setupTabs(binding.contentPager, binding.tabLayout)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Game Tracker")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Offset 0 means the app bar is fully expanded, which sets isAvailable to true. Any other
        // offset means it has scrolled, which sets it to false.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
                if (i != 0) {
                    gameTrackerViewModel.isAvailable.postValue(false)
                } else {
                    gameTrackerViewModel.isAvailable.postValue(true)
                }
            })
    }

    // Bottom sheet for watch
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        // Shows the overlay and sets its alpha to the current slide offset, so the overlay is
        // fully opaque at offset 1, when the sheet is fully expanded.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            requireView().findViewById<View>(R.id.sheetOverlay).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.sheetOverlay).alpha = slideOffset
        }

        // Hidden removes the overlay. Collapsed is immediately turned into hidden, so the sheet
        // settles only as expanded or hidden.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    requireView().findViewById<View>(R.id.sheetOverlay).visibility =
                        View.GONE
                }
            }

            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bottomSheetBehavior?.state =
                        BottomSheetBehavior.STATE_HIDDEN
                }
            }

        }
    }

    /**
     * setupWithViewPager takes tab titles from the adapter. The order of this list therefore sets
     * the tab labels: overview, box score, play by play.
     */
    private fun setupTabs(viewPager: GSWContentViewPager, tabLayout: TabLayout) {
        viewPager.adapter =
            GamePagerAdapter(
                childFragmentManager, listOf(
                    getString(R.string.game_tracker_overview_title),
                    getString(R.string.game_tracker_box_score_title),
                    getString(R.string.game_tracker_play_by_play_title)
                )
            )
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Shows loading and records analytics. It does not open the bottom sheet.
     */
    override fun onListenClicked() {
        analytics.trackButtonClick("Listen")
        analytics.trackPageView(Analytics.ADOBE_PAGE_WARRIORS_GAME_DETAILS_LISTEN(gameTrackerViewModel.gameId))
        showLoading()
    }

    override fun onWatchClicked() {
        analytics.trackButtonClick("Watch")
        analytics.trackPageView(Analytics.ADOBE_PAGE_WARRIORS_GAME_DETAILS_WATCH(gameTrackerViewModel.gameId))
        // The only place the watch sheet is opened.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onTicketsClicked() {
        // Does nothing until game data has loaded. A valid home abbreviation opens the ticket
        // event by ticketProviderEventId. A false or null header opens the other flow.
        gameTrackerViewModel.gameState.value?.data?.run {
            if (this.gameHeader?.isHomeTeamAbrValid.booleanOrFalse) {
                analytics.trackButtonClick("tickets")
                gswActivity?.gswNavigator?.openTicketMasterEvent(this.ticketProviderEventId)
            } else {
                analytics.trackButtonClick("Fly United")
                gswActivity?.gswNavigator?.openFlyUnited()
            }
        }
    }

    override fun onBackPressed() {
        // Pops this fragment first, then asks the navigator to open game mode.
        fragmentManager?.popBackStack()
        gswActivity?.gswNavigator?.openGameModeFromTracker(8)
    }

    override fun onToggleDebugBanner() {
        // Only Dev and Stage version names allow toggling the banner
        if ("6.3.1".contains("Dev") || "6.3.1".contains("Stage")) {
            // Flips remindMeLive by reading its current value. Because postValue is asynchronous,
            // two toggles in quick succession can read the same value.
            if (homeModuleViewModel.remindMeLive.value == true) {
                homeModuleViewModel.remindMeLive.postValue(false)
            } else {
                homeModuleViewModel.remindMeLive.postValue(true)
            }
        }
    }

    //region Game Trackers Tasks
    private fun onRetryClicked(dialog: DialogInterface) {
        dialog.dismiss()
        // Reloads with the same arguments as the first load. A missing id becomes an empty string
        // through stringOrEmpty.
        gameTrackerViewModel.loadGame(
            arguments?.getString("ARG_GAME_ID").stringOrEmpty(),
            arguments?.getBoolean("ARG_GAME_STATE").booleanOrFalse
        )
    }

    private fun onErrorDismissed(dialog: DialogInterface) {
        dialog.dismiss()
        gswActivity?.gswNavigator?.stepBack()
    }

    /**
     * Only success is handled; loading and error states are ignored. The roster data is written
     * into leaders through a cast to MutableLiveData, and then the game load starts. So the game
     * load waits for the roster, and every roster success starts another load.
     */
    private fun onGameResourceChanged(resource: Resource<*>) {
        when {
            resource.isSuccess -> {
                (gameTrackerViewModel.leaders as MutableLiveData<Any?>).value = resource.data
                gameTrackerViewModel.loadGame(
                    arguments?.getString("ARG_GAME_ID").stringOrEmpty(),
                    arguments?.getBoolean("ARG_GAME_STATE").booleanOrFalse
                )
            }
        }

    }

    private fun bindGameState(resource: Resource<GameDetailsObject>) {
        // Nothing happens while data is null, as during loading or error.
        resource.data?.run {
            quarterScoreObject?.let {
                // A score list of exactly five entries makes overtimeScore visible and binds its
                // fifth entry. Any other size leaves that view as the layout defines it.
                if (it.scoreList.size == 5) {
                    requireView().findViewById<View>(R.id.overtimeScore)
                        .visibility =
                        View.VISIBLE
                    val viewDataBinding: StatLabelBinding? =
                        DataBindingUtil.bind(
                            requireView().findViewById(R.id.overtimeScore)
                        )
                    viewDataBinding?.setStatItem(it.scoreList[4])
                }
            }

            viewModelPlayByPlay.footerLabel = this.gameHeader?.awayTeamAbr.stringOrEmpty()
            viewModelPlayByPlay.endLabel = this.gameHeader?.homeTeamAbr.stringOrEmpty()
            viewModelBoxScore.homeMainTeam = viewModelPlayByPlay.endLabel.isGoldenStateTeam()
            // Replays the latest box score pair. Either element may be null if box score data has
            // not arrived.
            viewModelBoxScore.setBoxScore(
                gameTrackerViewModel.boxScoreState.value?.first,
                gameTrackerViewModel.boxScoreState.value?.second
            )
            watchAndListenViewModel.apply {
                // Loads watch/listen only for a live game whose load has not yet succeeded. Later
                // game-state updates skip this once loadStatus reports success.
                if (this@run.gameHeader?.isLive.booleanOrFalse && loadStatus.value?.isSuccess.booleanOrFalse.not()) {
                    loadGame(gameTrackerViewModel.gameId)
                    this@run.gameHeader?.let {
                        setGameHeader(it)
                    }
                }
            }
        }

    }

    /**
     * Only success is handled. The game-flow fields are copied first, then the stored play-by-play
     * pair is replayed, so the replay sees the updated labels.
     */
    private fun onPlayByPlayResourceChanged(resource: Resource<Unit>) {
        if (resource.status == ResourceState.SUCCESS) {
            gameTrackerViewModel.gameState.value?.data?.gameFlow?.let {
                viewModelPlayByPlay.selectedPosition = it.teamAwayId
                viewModelPlayByPlay.selectedQuarter = it.teamHomeId
                viewModelPlayByPlay.centerLabel = it.awayTeamLogo
                viewModelPlayByPlay.startLabel = it.homeTeamLogo

                // A missing header or a missing flag gives false.
                viewModelPlayByPlay.expanded = gameTrackerViewModel.gameState.value?.data?.gameHeader?.isHomeTeamAbrValid.booleanOrFalse
            }

            gameTrackerViewModel.playByPlayState.value?.let {
                viewModelPlayByPlay.onPlayByPlayLoaded(it.first, it.second)
            }
        }
    }
    //endregion

    companion object
}
