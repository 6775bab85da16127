/*
 * Shows the game overview feed as a list of home modules, driven by a GameTrackerViewModel2 shared
 * with the parent fragment. onCreate seeds the tracker with season info from the activity-scoped
 * HomeModuleViewModel and starts it. Each time feedItems emits a non-null list, the highlight
 * events of every RecapViewModel item are hooked to handleEvent, which opens articles, images,
 * galleries, web views or a video dialog. About a second later, visible recap holders that are
 * video controllers are asked to start playing. onResume records a screen view from the current
 * game state and a page view once the game header arrives.
 */
package com.daltafen.ui.view.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.VideoPlayerController
import app.binding.isLandscape
import app.databinding.FragmentGameOverviewBinding
import app.di5.ViewModelFactory
import app.model.ArticleModuleObject
import app.model.ImageGalleryModuleObject
import app.model.ImageLinkOutModule
import app.model.ImageModule
import app.model.VideoModule
import app.ui.adapter.ModuleHolderFactory
import app.viewmodel.GameTrackerViewModel2
import app.viewmodel.ListSelectionViewModel
import app.viewmodel2.RecapViewModel
import com.daltafen.domain.model.GameStatus
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.utils.observeWhile
import com.daltafen.ui.view.adapters.HomeModulesAdapter
import com.daltafen.ui.view.custom.VideoRecyclerView
import com.daltafen.ui.view.custom.callbacker.HomeModuleCallBacker
import com.daltafen.ui.view.dialog.VideoDialogFragment
import com.daltafen.ui.view.fragment.base.BaseFragment
import com.daltafen.ui.viewmodel.HomeModuleViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.TypedListItem
import dagger.android.support.AndroidSupportInjection

class GameOverviewFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView. The delayed refresh and onPause reach it
     * through safe calls, so they do nothing once the view is gone.
     */
    private var recyclerView: VideoRecyclerView? = null

    @Inject
    lateinit var homeModuleCallBacker: HomeModuleCallBacker
    /**
     * Created once in onCreate and attached to each new view, so it outlives view recreation.
     */
    private var adapter: HomeModulesAdapter? = null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the parent fragment, while the gallery and home module models are scoped to the
     * activity, so a gallery selection posted here outlives this fragment.
     */
    private val gameTrackerViewModel: GameTrackerViewModel2 by lazy {
        ViewModelProvider(requireParentFragment(), viewModelFactory)[GameTrackerViewModel2::class.java]
    }
    private val galleryFragmentViewModel: ListSelectionViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ListSelectionViewModel::class.java]
    }
    private val homeModuleViewModel: HomeModuleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[HomeModuleViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(GameOverviewFragment::class.simpleName)
        super.onCreate(savedInstanceState)

        // The tracker gets its live mode and year before start() runs, so anything start() loads
        // already sees them.
        gameTrackerViewModel.setSeasonInfo(homeModuleViewModel.liveMode,
            homeModuleViewModel.currentYear.toString());

        adapter =
            HomeModulesAdapter(emptyList(), ModuleHolderFactory(), homeModuleCallBacker, false);
        gameTrackerViewModel.start();

        gameTrackerViewModel.feedItems.observe(this) {
            // Null emissions are ignored. submitModules then reads feedItems again instead of
            // using the emitted list.
            if(it != null){
                submitModules()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentGameOverviewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_game_overview, container, false)
        binding.lifecycleOwner = this
        binding.videoViewModel = gameTrackerViewModel
        // Nested scrolling lets this list scroll inside an outer scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.videoRecyclerView, true)
        binding.videoRecyclerView.adapter = adapter
        recyclerView = binding.videoRecyclerView
        // With autoplay off, playback in this list is started by refreshVisibleHolders after feed
        // updates.
        recyclerView?.autoPlay = false

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter lets the old view hierarchy be released, while the adapter itself
        // is reused by the next view.
        recyclerView?.adapter = null
        recyclerView = null
    }

    override fun onPause() {
        recyclerView?.pauseAllVideos(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // If the game state has not loaded yet, the value is null and no screen view is sent here.
        when (gameTrackerViewModel.gameState.value?.data?.gameState) {
            GameStatus.PRE -> analytics.trackScreenView(
                this,
                "Game Tracker Details - Overview (Pre-Game)"
            )

            GameStatus.LIVE -> analytics.trackScreenView(
                this,
                "Game Tracker Details - Overview (Live Game)"
            )

            GameStatus.POST -> analytics.trackScreenView(
                this,
                "Game Tracker Details - Overview (Post Game)"
            )

            else -> {}
        }

        // keeps observing until the game header is available and the page has been tracked
        gameTrackerViewModel.gameState.observeWhile(this) {
            val gameStatus = it.data?.gameState
            it.data?.gameHeader?.let {
                // The page name is the away abbreviation, then " @ ", then the home abbreviation,
                // plus the game date. Only POST uses the recap page, while PRE, LIVE and unknown
                // states use the game overview page.
                val screenName: String = when (gameStatus) {
                    GameStatus.POST ->
                        Analytics.ADOBE_PAGE_WARRIORS_RECAP_OVERVIEW(
                            "${it.awayTeamAbr} @ ${it.homeTeamAbr}", it.date
                        )
                    else ->
                        Analytics.ADOBE_PAGE_WARRIORS_GAME_OVERVIEW(
                            "${it.awayTeamAbr} @ ${it.homeTeamAbr}", it.date
                        )
                }

                analytics.trackPageView(screenName)
                // Returning false ends observation, so the page is tracked at most once per
                // resume. The elvis branch returns true and waits for the next emission.
                return@observeWhile false
            } ?: return@observeWhile true
        }
    }

    private fun submitModules() {
        // A null value becomes an empty list, which watches nothing but still schedules the
        // refresh.
        observeModuleItems(gameTrackerViewModel.feedItems.value ?: emptyList())
    }

    private fun observeModuleItems(data: List<TypedListItem>) {
        data.forEach { item ->
            if(item is RecapViewModel) {
                // Only RecapViewModel items expose highlightEvent. Each one gets a fresh observer
                // tied to this fragment's lifecycle.
                item.highlightEvent.observe(this, createEventObserver())
            }
        }
        scheduleVisibilityRefresh()
    }

    private fun createEventObserver(): Observer<Any?> {
        return Observer { event ->
            handleEvent(this, event)
        }
    }

    private fun handleEvent(fragment: GameOverviewFragment, event: Any?) {
        // Events are matched by type in order, and any other type is ignored.
        when {
            event is ArticleModuleObject -> {
                fragment.gswActivity?.gswNavigator?.openArticleDetails(
                    event.contentId,
                    fragment.gameTrackerViewModel.gameState.value?.data?.gameState == GameStatus.POST)
            }
            event is ImageModule -> {
                // A single image becomes a one-item gallery list with itself as the selected item.
                fragment.galleryFragmentViewModel.items.postValue(listOf(event))
                fragment.galleryFragmentViewModel.selectedItem.postValue(event)
                fragment.gswActivity?.gswNavigator?.openImageFullscreen()
            }
            event is ImageLinkOutModule -> {
                // The external URL fills both members of the pair, and the first argument is an
                // empty string.
                fragment.gswActivity?.gswNavigator?.openWebView("",Pair(event.extUrl, event.extUrl))
            }
            event is ImageGalleryModuleObject -> {
                // An empty gallery opens nothing. Otherwise the first image is preselected.
                if (event.imagesData.isNotEmpty()) {
                    fragment.galleryFragmentViewModel.items.postValue(event.imagesData)
                    fragment.galleryFragmentViewModel.selectedItem.postValue(event.imagesData[0])
                    fragment.gswActivity?.gswNavigator?.openImageGallery()
                }
            }
            event is VideoModule -> {
                // Landscape mode comes from the module's orientation, and the last argument is an
                // empty string.
                val videoDialog = VideoDialogFragment.newInstance(
                    event.orientation.isLandscape(),
                    event.url,
                    event.title,
                    event.subtitle,
                    event.heroImgUrl,
                    event.shareUrl,
                    event.formattedDate,
                    "",
                )
                // The dialog is skipped when gswActivity is null.
                fragment.gswActivity?.supportFragmentManager?.let { fm ->
                    videoDialog.show(fm, "VideoDialog")
                }
            }
        }
    }

    private fun scheduleVisibilityRefresh() {
        // The refresh waits one second, so holders are looked up after the list has had time to
        // bind the new items. Handler() posts to the looper of the calling thread.
        Handler().postDelayed({
            refreshVisibleHolders(this)
        }, 1000)
    }

    private fun refreshVisibleHolders(fragment: GameOverviewFragment) {
        // Exceptions are swallowed, for example requireContext throwing when the delayed call runs
        // after the fragment is detached.
        try {
            val items = fragment.gameTrackerViewModel.feedItems.value ?: emptyList()
            // pos counts every item, not only recaps, so it matches the layout position when the
            // list shows feedItems in the same order. For example, a recap third in the feed is
            // looked up at position 2.
            var pos = 0
            items.forEach { item ->
                if(item is RecapViewModel) {
                    // A holder that is off screen or not laid out comes back null and fails the
                    // type check, so nothing starts for it.
                    val holder = fragment.recyclerView?.findViewHolderForLayoutPosition(pos)
                    if (holder is VideoPlayerController) {
                        holder.startPlayer(fragment.requireContext())
                    }
                }
                pos++
            }
        } catch (e: Exception) {
        }
    }
}
