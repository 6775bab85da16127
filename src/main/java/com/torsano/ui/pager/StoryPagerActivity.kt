/*
 * Runs the story pager screen. The activity inflates its binding, takes services from the shared
 * component, registers the view model as a lifecycle observer and starts coroutine collectors on
 * its lifecycleScope. Back presses and drag-to-dismiss both go through the view model's
 * requestFinish rather than finishing the activity directly. handleGesture turns PageDrag events
 * into moving, scaling and fading the page container. It then either closes the pager or animates
 * it back. The companion also decides whether onboarding opens first and which image URI stands
 * for a page.
 */
package com.torsano.ui.pager

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.pager.ActivityFlowCollector
import com.torsano.pager.IsAdOrHiddenLambda
import com.torsano.pager.NoOpUnitLambda
import com.torsano.pager.PageChangeCallbackProvider
import com.torsano.pager.PagerCollectAction
import com.torsano.pager.PagerPrefetchJob
import com.torsano.pager.PagerStateResetLambda
import com.torsano.pager.PagerViewModelProvider
import com.torsano.pager.StoryPagerBaseActivity
import com.torsano.pager.StoryPagerFlowCollector
import com.torsano.pager.StoryPagerPauseAction
import com.torsano.pager.StoryPagerResetAction
import com.torsano.pager.StoryPlaycardLambda
import com.torsano.pager.ThemeHolderProvider
import com.torsano.scope.ClipsScope
import com.torsano.scope.EmptyScope
import com.torsano.scope.SearchScope
import com.torsano.scope.StoriesScope
import com.torsano.ui.onboarding.OnboardingActivity
import com.torsano.ui.onboarding.OnboardingActivityTablet
import app.inject.ViewModelProvider2
import app.inject.isTabletActivity
import app.inject.setProgressTint
import databinding.StoryPagerBinding
import app.flow.factory.Endpoint
import com.torsano.drawables.DebugOverlayController
import com.torsano.drawables.Overlay
import storyteller.prefs.PreferenceService
import com.torsano.remote.dtos.PageType
import app.di2.AppComponent
import app.di2.ComponentHolder2
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import storyteller.prefs.StorytellerPrefsStore
import com.torsano.R
import app.pager.AnimatorEndListener
import app.pager.PageDrag
import app.pager.PageDragHorizontal
import app.pager.PageDragVertical
import app.pager.PagerEffects
import app.pager.StoryListAdapter
import app.pager.StoryPageChangeListener
import theme2.ThemeHolder
import app.analytics2.StoryViewTracker
import app.transition.SharedElementBoundsTransition
import app.transition.ViewBindingTransitionListener
import app.ui3.clearViewPager
open class StoryPagerActivity : StoryPagerBaseActivity(R.layout.storyteller_activity_story_pager), ViewModelProvider2 {

    /**
     * Progress below this value at the end of a drag closes the pager. Progress starts at 1 and
     * falls as a downward drag grows, so with a pager 1000 tall a drag past 250 closes it.
     */
    val dismissThreshold: Float = 0.75f

    /**
     * Holds the last progress recorded by a downward drag, which is 1 minus distance over pager
     * height. It stays 0 until such a drag happens, and handleGesture treats 0 as no drag at all.
     */
    var dragProgress: Float = 0.0f
    /**
     * Holds the container offset from the last shallow drag step. Once squared progress falls to
     * 0.4 or less this stops updating, so the container holds still at this offset. A horizontal
     * gesture resets it to 0.
     */
    var dragOffset: Float = 0.0f

    /**
     * onCreate cancels this before launching a new collector, so the started-state collector never
     * runs twice.
     */
    var startedJob: Job? = null
    var resumedJob: Job? = null

    lateinit var binding: StoryPagerBinding
    /**
     * Created on first use in onCreate, and the same instance is unregistered in onDestroy.
     */
    val pageChangeCallback: Lazy<StoryPageChangeListener> = lazy(PageChangeCallbackProvider(this))

    lateinit var transitionHelper: PagerEffects
    lateinit var debugTools: Overlay

    /**
     * Built by PagerViewModelProvider. createViewModel hands this same instance back when
     * StoryPagerViewModel is requested.
     */
    val viewModel: StoryPagerViewModel by viewModels(factoryProducer = PagerViewModelProvider(this))


    // With no story or page to show, the playcard is emptied and its image load stops.
    fun clearPlaycard() {
        resumedJob?.cancel()
        binding.storytellerStoryPagerPlaycard.setImageDrawable(null)
    }

    /**
     * Supplies the theme whose primary color tints the progress bar and whose instructions flag
     * decides onboarding.
     */
    val onboardingGate: Lazy<ThemeHolder> = lazy(ThemeHolderProvider(this))
    /**
     * finish reads this as the story reported as dismissed, and nothing is reported while it is
     * null.
     */
    var lastStoryId: String? = null
    var resumedFlowJob: Job? = null

    /**
     * Only StoryPagerViewModel is served. Any other type gets null.
     */
    final override fun createViewModel(viewModelClass: Class<*>?): ViewModel? {
        return if (viewModelClass == StoryPagerViewModel::class.java) viewModel else null
    }

    /**
     * Calls super first. It then reports a dismissal only when the tracker's pending value is
     * present and non-empty and lastStoryId is set; otherwise finishing records nothing.
     */
    final override fun finish() {
        super.finish()
        val viewModel = this.viewModel
        val storyId = lastStoryId
        val startStoryId = viewModel.lazyStartStoryId.value as StoryViewTracker
        val pending = startStoryId.pendingJob
        val startedStoryId = pending?.value
        if (startedStoryId != null && !startedStoryId.isEmpty && storyId != null) {
            startStoryId.trackDismissed(startedStoryId, storyId)
        }
    }

    /**
     * Back is routed into a finish request on the view model, so it closes through the same path
     * as gesture dismissals.
     */
    final override fun onBackPressed() {
        viewModel.requestFinish(true, ClosedReason.NAV_BUTTON_TAPPED)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // The binding and services are set up before super.onCreate. The pager property reads the
        // binding, so the pager cannot be used before this line.
        binding = StoryPagerBinding.inflate(layoutInflater)
        binding.storytellerSharedElement.transitionName = "storyteller_shared"
        binding.storytellerClipsPagerHeaderGroup.visibility = android.view.View.GONE
        binding.storytellerClipFragmentSearchBtn.visibility =
            android.view.View.GONE
        val awareComponent = ComponentHolder2.storytellerComponent() as AppComponent
        datasourceManager = awareComponent.storytellerDatasourceManagerProvider.get()
        loggingService = awareComponent.loggingServiceProvider.get()
        prefsService = awareComponent.preferenceServiceProvider.get() as PreferenceService
        loadingManager = awareComponent.cacheManager.get()
        transitionHelper = awareComponent.eventBridge.get()
        debugTools = DebugOverlayController(prefsService)
        // Registering the view model lets its ON_RESUME and ON_PAUSE handlers keep pagerResumed in
        // step with this activity.
        lifecycle.addObserver(viewModel)
        viewModel.isLoadingState.value = clipLazy.value
        super.onCreate(savedInstanceState)
        // Postpones the enter transition, so it does not run until a later start call.
        supportPostponeEnterTransition()
        // Any collector from an earlier onCreate is cancelled before a new one is launched, so at
        // most one runs per job field.
        val job = resumedFlowJob
        if (job != null) {
            job.cancel()
        }
        resumedFlowJob = lifecycleScope.launchWhenResumed(
            ActivityFlowCollector(this)
        )
        if (startedJob != null) {
            startedJob!!.cancel()
        }
        startedJob = lifecycleScope.launchWhenStarted(
            PagerCollectAction(this)
        )
        // This collector's job is not kept, so it runs until the lifecycle scope ends.
        lifecycleScope.launchWhenResumed(
            StoryPagerFlowCollector(this)
        )

        pager.registerOnPageChangeCallback(pageChangeCallback.value)
        // Keeps one page on each side of the current one built, so a neighbouring story is ready
        // when swiped to.
        pager.setOffscreenPageLimit(1)
        loggingService.log(
            javaClass.simpleName + ": Lifecycle onCreate, requestedOrientation " + requestedOrientation,
            "Storyteller"
        )
        val storytellerComponent = onboardingGate.value
        binding.storytellerStoryPagerProgressBar
            .setProgressTint(
                storytellerComponent.resolveTheme(this).colors.primary
            )
        val storytellerStoryPagerContainer = binding.storytellerStoryPagerContainer
        (debugTools as DebugOverlayController)
            .showStoryOverlay(storytellerStoryPagerContainer, viewModel, pager, lifecycleScope)
        // Runs StoryPlaycardLambda once both the current story and the page event flow have
        // emitted, then again whenever either changes. It is collected until the lifecycle scope
        // ends.
        kotlinx.coroutines.flow.combine(
            viewModel.storyState.currentStory,
            viewModel.storyState.pageEventFlow,
            StoryPlaycardLambda(this)
        ).launchIn(lifecycleScope)
        val isPlaying = IsAdOrHiddenLambda(this)
        val view = window.decorView
        // The reset work starts at once, and its job is handed to the pause action that the
        // transition listener uses.
        val resetJob = lifecycleScope.launch { PagerStateResetLambda(this@StoryPagerActivity)() }
        val pauseAction = StoryPagerPauseAction(resetJob, this)
        val viewJob = StoryPagerResetAction(this)
        // The enter transition carries the binding and the pause and reset actions. Exit and
        // return transitions are turned off below.
        window.setSharedElementEnterTransition(
            SharedElementBoundsTransition(view, isPlaying)
                .addListener(
                    ViewBindingTransitionListener(
                        binding,
                        pauseAction,
                        viewJob
                    )
                )
        )
        window.setSharedElementExitTransition(null)
        window.setSharedElementReturnTransition(null)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same lazily created callback that onCreate registered.
        pager.unregisterOnPageChangeCallback(pageChangeCallback.value)
        val storyListAdapter = pager.adapter as? StoryListAdapter
        // Runs only when the adapter is a StoryListAdapter. It hands over an empty page list before
        // the pager is cleared.
        storyListAdapter?.onPagesChanged(emptyList<Any>())
        pager.clearViewPager()
    }

    final override fun onStop() {
        super.onStop()
        loggingService.log(javaClass.simpleName + ": Lifecycle onStop", "Storyteller")
        val viewModel = this.viewModel
        // Launched on the view model's ioScope rather than lifecycleScope, so the prefetch is not
        // tied to this activity's lifecycle.
        viewModel.ioScope.launch { PagerPrefetchJob(viewModel).run() }
    }


    companion object {
        @JvmStatic
        fun redirectToOnboardingIfNeeded(activity: StoryPagerActivity) {
            val manager = (activity.prefsService as StorytellerPrefsStore).userPrefs
            val preference = manager.getBoolean(
                "StorytellerUserPref.PREFS_KEY_ONBOARDING",
                false
            )
            var showOnboarding = false
            if (!preference) {
                val playbackMode = activity.playbackModeLazy.value
                if (playbackMode != PlaybackMode.CLIP) {
                    val storytellerComponent = activity.onboardingGate.value
                    showOnboarding = storytellerComponent.resolveTheme(activity).instructions.show

                }
            }
            if (showOnboarding) {
                val string: String = activity.adapterLazy.value
                val endpoint: Endpoint = activity.sourceLazy.value
                var cls: Class<*> = OnboardingActivity::class.java
                if (activity.isTabletActivity()) {
                    cls = OnboardingActivityTablet::class.java
                }
                val intent: Intent = Intent(activity, cls)
                        .putExtra("ARG_STORY_ID", string)
                // Every listed scope is passed on as a Parcelable extra; any other scope throws.
                val endpointIntent = when (endpoint) {
                    is ClipsScope, is SearchScope, is EmptyScope, is StoriesScope -> intent.putExtra(
                        "ARG_SCOPE_ID",
                        endpoint as Parcelable
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                activity.startActivity(endpointIntent)
            }
        }

        @JvmStatic
        fun resolveThumbnailUri(activity: StoryPagerActivity, page: Page): String {
            val pageUri: String = if (page.type == PageType.IMAGE) {
                page.uri
            } else if (Page.isQuiz(page)) {
                page.engagementData.quiz.background ?: ""
            } else if (page.type == PageType.POLL) {
                page.engagementData.poll.backgroundUrl ?: ""
            } else {
                page.playCardUri
            }
            if (pageUri == "") {
                return page.playCardUri
            }
            return pageUri
        }

        @JvmStatic
        fun handleGesture(activity: StoryPagerActivity, gesture: PageDrag) {
            if (gesture is PageDragVertical) {
                activity.loggingService.log(
                    "${activity.javaClass.simpleName}: onGestureEvent ${gesture.toString()}, distance = ${gesture.distance}",
                    "Storyteller"
                )
                val distance = gesture.distance
                // Only a positive distance changes the view; zero or upward drags leave it as it
                // is.
                if (distance > 0f) {
                    var scaleValue = 0.95f
                    // Example with pager height 1000 and distance 200: progress is 0.8, so the
                    // scale stays 0.95, since progress replaces it only at 0.95 or above, within
                    // about the first 5% of the height. Squared progress 0.64 gives an offset of
                    // 128, and the background alpha becomes 204.
                    val progress = 1f - abs(distance) / activity.pager.height
                    if (!(progress < 0.95f)) {
                        scaleValue = progress
                    }
                    // Squared progress falls faster than progress. Once it is 0.4 or less, at
                    // progress below about 0.63, the offset freezes at its last value; for
                    // example, distance 400 of 1000 gives 0.36.
                    val initialScale = progress * progress
                    if (initialScale > 0.4f) {
                        activity.dragOffset = initialScale * distance
                    }
                    val offset = if (initialScale > 0.4f) initialScale * distance else activity.dragOffset
                    val storytellerStoryPagerContainer2 =
                        activity.binding.storytellerStoryPagerContainer
                    // The container's top follows the root's top plus its top padding plus the
                    // offset.
                    storytellerStoryPagerContainer2.y =
                        activity.binding.root.y + offset + activity.binding.root.paddingTop
                    val pivotX3 = activity.binding.storytellerStoryPagerContainer
                    pivotX3.pivotY = 0.0f
                    pivotX3.pivotY = 0.0f
                    pivotX3.scaleX = scaleValue
                    pivotX3.scaleY = scaleValue
                    activity.binding.root.setBackgroundColor(-16777216)
                    // The background fades with progress, from 255 with no drag down to 0 when the
                    // drag reaches the pager height.
                    activity.binding.root.background.alpha = (255 * progress).toInt()
                    activity.dragProgress = progress
                }
            } else if (gesture is PageDragHorizontal) {
                activity.loggingService.log(
                    "${activity.javaClass.simpleName}: onGestureEvent $gesture",
                    "Storyteller"
                )
                // Clearing the offset means the next vertical drag starts from 0 if it goes deep
                // at once.
                activity.dragOffset = 0.0f
                // Example: progress 0.6 closes with reason GESTURE. Progress 0.8, or 0 when no
                // downward drag was recorded, restores full background alpha and animates the
                // container back to scale 1 over 100 ms.
                val dragProgress = activity.dragProgress
                // Released below the threshold closes the pager, otherwise it snaps back
                if (dragProgress > 0f && dragProgress < activity.dismissThreshold) {
                    activity.viewModel.requestFinish(true, ClosedReason.GESTURE)
                } else {
                    activity.binding.root.setBackgroundColor(-16777216)
                    activity.binding.root.background.alpha = 255
                    val pivotX2 = activity.binding.storytellerStoryPagerContainer
                    pivotX2.animate()
                        .y(activity.binding.root.y + activity.binding.root.paddingTop)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setListener(AnimatorEndListener(NoOpUnitLambda))
                        .setDuration(100L)
                }
            }
        }
    }

    /**
     * The pager comes from the binding, so it is valid only after onCreate has inflated it.
     */
    final override val pager: ViewPager2
        get() {
            return binding.storytellerStoryPager
        }
}
