package com.torsano.ui.pager

import app.analytics2.AdAnalytics
import app.analytics2.ClipActivityTracker
import app.analytics2.ClipAnalyticsTracker
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.clips4.ClipCategoryFilter
import app.clips4.GetClipFollowFeatureCategoryUseCase
import com.torsano.domain.clips.entities.ClipAction
import com.torsano.domain.entities.UserActivity
import com.torsano.pager.BothTrueCombiner
import com.torsano.pager.ClipEventHandler
import com.torsano.pager.ClipPrefetchTask
import com.torsano.pager.ClipRepositoryProvider
import com.torsano.pager.ClipScopeResetCoroutine
import com.torsano.pager.ClipStateObserver
import com.torsano.pager.ClipViewModelEmitLambda
import com.torsano.pager.ClipVisibilityJobLambda
import com.torsano.pager.FirstTrueSecondFalseCombiner
import com.torsano.pager.PlaybackStateObserver
import com.torsano.pager.PlayerVisibleCombiner
import com.torsano.pager.VisibilityCombiner
import app.inject.BaseViewModel
import app.inject.ImagePreloader
import app.inject.LinkOpener
import app.inject.UserSwipedUpToApp
import android.net.Uri
import android.view.View
import app.analytics2.ClipActivityTracker.Companion.nullIfShared
import app.di2.EndpointComponent
import app.inject.EventBus
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torsano.domain.entities.clips.Clip
import pager.ClipCategoryUseCaseApiImpl
import app.pager.ClipShareViewModel
import app.pager.ThrottleFlow
import app.player.BaseSingleton
import app.player.PlayerControllerBase
import app.preload.PreFetchTag
import app.preload.VideoPreloadServiceImpl
import app.search.toQueryString

/**
 * A per-clip ViewModel for the pager. It is also a lifecycle observer and serves as its own
 * prefetch tag.
 */
class ClipViewModel(
    val clip: Clip,
    val isEmbedded: Boolean,
    val clipPagerAnalyticsTracker: ClipAnalyticsTracker,
    clipPagerViewModel: ClipPagerViewModel,
    val clipShareViewModel: ClipShareViewModel,
    val scopeContainer: EndpointComponent,
    val loadingManager: ImagePreloader,
    val webLinkManager: LinkOpener,
    val storytellerPlayer: PlayerControllerBase,
    internal val getClipFollowFeatureCategoryUseCase: GetClipFollowFeatureCategoryUseCase,
    getClipNavigableCategoriesUseCase: ClipCategoryFilter
) : BaseViewModel(), LifecycleObserver, PreFetchTag {
    // The position polling job of the visible clip; null while the clip is hidden.
    var scope: Job? = null

    companion object

    val repository = scopeContainer.getSession()
    // The scope's collection, which ad events report.
    val profileFlow = MutableStateFlow<Any?>(scopeContainer.getContext().title)

    private val categoriesForClip = lazy(ClipRepositoryProvider(this))

    val userSession = scopeContainer.getContext()

    val resumedState = MutableStateFlow(false)

    val pausedState = MutableStateFlow(false)

    val isAdClip = clip.isAd

    val loadingState = MutableStateFlow(false)
    /**
     * The clip is playable when it has a non-empty playback URL, or when it is an ad clip that is
     * not blocked. An ad clip with no URL can still be playable.
     */
    val isPlayable = clip.url.isNotEmpty() || (isAdClip && !clip.isLocked)

    val visibilityState = MutableStateFlow(false)

    val tooltipState = MutableStateFlow(false)

    // True while this clip is the pager's selected clip.
    val clipStateFlow = clipPagerViewModel.selectedClip.map { it.id == clip.id }

    /**
     * Two stages. clipStateFlow is paired with resumedState first, and that result is then paired
     * with the pager's ready flag.
     */
    private val categoryStateFlow = combine(
        combine(clipStateFlow, resumedState) { clipActive, resumed ->
            BothTrueCombiner().apply { first = clipActive; second = resumed }.combine()
        },
        clipPagerViewModel.isReady,
        VisibilityCombiner()
    )

    /**
     * Reads as false until the upstream flows emit, so observers see an initial false.
     */
    val combinedClipFlow = categoryStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * Built on combinedClipFlow, so it also starts false. It then folds in pausedState and the
     * pager's player visibility.
     */
    val categoryFlow = combine(
        combine(combinedClipFlow, pausedState) { active, paused ->
            FirstTrueSecondFalseCombiner().apply { first = active; second = paused }.combine()
        },
        clipPagerViewModel.playerVisible,
        PlayerVisibleCombiner()
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
    val selectedCategory = MutableStateFlow<Any?>(null)
    val categoryCache = LinkedHashMap<String, Job>()

    // Categories that have both an external id and a display title.
    val navigableCategories = getClipNavigableCategoriesUseCase.filterNavigableCategories(clip)
        .mapNotNull { category ->
            category.externalId?.let { externalId ->
                category.displayTitle?.let { displayTitle ->
                    ClipCategoryUseCaseApiImpl(externalId, displayTitle, externalId != userSession.getName())
                }
            }
        }

    init {
        viewModelScope.launch(block = ClipPrefetchTask(this))

        // For embedded clips only the prefetch task runs. None of the flow observers below are
        // started, so visibility, player and pause state changes are not acted on here.
        if (!isEmbedded) {
            (ThrottleFlow(combinedClipFlow) as Flow<Boolean>)
                .onEach(ClipVisibilityJobLambda(this))
                .launchIn(viewModelScope)
            combinedClipFlow
                .onEach(ClipScopeResetCoroutine(this))
                .launchIn(viewModelScope)
            // This emits whenever either the clip flow or the player's flow changes.
            combine(combinedClipFlow, storytellerPlayer.getScope()) { active, event -> ClipEventHandler(this@ClipViewModel)(active, event as BaseSingleton?) }
                .launchIn(viewModelScope)
            clipStateFlow
                .onEach(ClipStateObserver(this))
                .launchIn(viewModelScope)
            categoryFlow
                .onEach { PlaybackStateObserver(this@ClipViewModel)(it) }
                .launchIn(viewModelScope)
            combinedClipFlow
                .onEach(ClipViewModelEmitLambda(this))
                .launchIn(viewModelScope)
        }
    }

    val eventFlow = MutableSharedFlow<Unit>().asSharedFlow()

    // The views' flows under the names the fragment reads: the spinner while buffering, the
    // refresh button after a playback error, the live-not-available note while a live clip
    // retries, and the play button while paused.
    val showSpinnerFlow: StateFlow<Boolean> get() = loadingState
    val showProgress get() = loadingState
    val showRefreshFlow: StateFlow<Boolean> get() = visibilityState
    val showError get() = visibilityState
    val showLiveNotAvailableFlow: StateFlow<Boolean> get() = tooltipState
    val isRetrying get() = tooltipState
    val showPlayBtnFlow: StateFlow<Boolean> get() = pausedState

    // The URL the fragment plays; null when the clip has nothing to play.
    val videoUrl = MutableStateFlow(if (isPlayable) clip.url else null)

    // The categories a viewer can navigate to from this clip; the scope's own one is not enabled.
    val categories get() = navigableCategories
    val showCategories get() = navigableCategories.isNotEmpty()

    // The gradient keeps the overlaid title, actions and categories readable.
    val showGradient get() = clip.title.isNotEmpty() || clip.hasPrimaryAction || showCategories

    // The clip's root view, which ad tracking reports under the clip's analytics id.
    fun setClipsContainerId(view: View) {
        clipPagerAnalyticsTracker.clipViews[clip.analyticsId] = view
    }

    // Stops the position polling when the view goes away.
    fun cancelTimers() {
        scope?.cancel()
        scope = null
    }

    /**
     * Flips pausedState, then logs PAUSED events if it is now true and RESUMED events if it is now
     * false. Does nothing at all for live clips, which can't be paused. The clip reported is the
     * tracker's current clip, which need not be this.clip.
     */
    fun trackPlayState() {
        if (clip.isLive) return
        pausedState.value = !pausedState.value
        trackPlayEvent(
            if (pausedState.value) UserActivity.EventType.PAUSED_CLIP else UserActivity.EventType.RESUMED_CLIP,
            if (pausedState.value) UserActivity.EventType.PAUSED_AD_PAGE else UserActivity.EventType.RESUMED_AD_PAGE,
        )
    }

    private fun trackPlayEvent(clipType: UserActivity.EventType, adType: UserActivity.EventType) {
        val tracker = clipPagerAnalyticsTracker
        val currentClip = tracker.currentClipFlow.value
        val listState = tracker.searchInput
        // Non-ad clips report their own loop count and rank. Ad clips report the tracker's
        // ad counter instead and carry no rank.
        if (!currentClip.isAd) {
            (tracker.clipAnalyticsUseCases as ClipActivityTracker).logActivity(
                UserActivity(
                    type = clipType,
                    clipId = currentClip.id,
                    clipTitle = currentClip.title,
                    clipIndex = tracker.indexOfClip(currentClip),
                    clipActionType = currentClip.action?.type?.name,
                    clipHasAction = currentClip.hasPrimaryAction,
                    clipActionUrl = currentClip.action?.url?.nullIfShared(currentClip),
                    clipActionText = currentClip.action?.text,
                    loopsViewed = tracker.clipStateFor(currentClip.id).index,
                    searchTerm = listState?.searchQuery,
                    searchSort = listState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = listState?.filterSettings?.toQueryString(),
                    categoryDetails = currentClip.categories,
                    location = tracker.searchQuery,
                )
            )
        } else {
            // This requires adAnalytics to be an AdAnalytics, or the cast throws.
            val adAnalytics = tracker.adAnalytics as AdAnalytics
            adAnalytics.logActivity(
                UserActivity(
                    type = adType,
                    pageHasAction = currentClip.hasPrimaryAction,
                    pageActionUrl = currentClip.action?.url,
                    pageActionText = currentClip.action?.text,
                    pageType = "video",
                    loopsViewed = tracker.adCount,
                    searchTerm = listState?.searchQuery,
                    searchSort = listState?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = listState?.filterSettings?.toQueryString(),
                    adId = currentClip.adId,
                    itemTitle = currentClip.title,
                    location = "clips",
                    adPlacement = "Between Clips",
                    adType = tracker.searchQuery,
                )
            )
            // The tracking pixels are sent after the activity event and with the same event type.
            adAnalytics.sendTrackingPixel(adType, currentClip.trackingPixels)
        }
    }

    fun handleAction(action: ClipAction) {
        BaseViewModel.getSharedComponent().debug("ClipViewModel: openLink, action = $action", "Storyteller")
        // Dispatched by the position of the action type in its enum.
        when (action.type.ordinal) {
            0 -> {
                action.url?.let { url ->
                    webLinkManager.openLink(url, userSession)
                }
            }
            1 -> {
                action.url?.let { url ->
                    val intent = Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse(url))
                    webLinkManager.context.startActivity(intent)
                }
            }
            2 -> {
                action.url?.let { url: String ->
                    (categoriesForClip.value as EventBus).events.tryEmit(UserSwipedUpToApp(url, false))
                }
            }
            3 -> {
                // Both playStoreBundleId and url must be non-null. The url is what is passed on.
                if (action.playStoreBundleId != null) {
                    action.url?.let { id -> webLinkManager.openLinkInPlayStore(id) }
                }
            }
            4 -> {
                clipShareViewModel.shareContent(true)
            }
            else -> {}
        }
        // This runs after every branch, even when the action had no URL or an unmatched type, so
        // the loading flag is always cleared.
        loadingState.value = false
    }

    /**
     * This instance is the PreFetchTag key, so any prefetch registered under it is cancelled when
     * the ViewModel is cleared. It requires videoPreloadService to be a VideoPreloadServiceImpl.
     */
    override fun onCleared() {
        super.onCleared()
        (loadingManager.videoPreloadService as VideoPreloadServiceImpl).cancelPreFetch(this)
    }

    /**
     * Pause and resume only write resumedState, which gates categoryStateFlow and everything
     * derived from it.
     */
    @[OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)]
    fun onPause() {
        resumedState.value = false
    }

    @[OnLifecycleEvent(Lifecycle.Event.ON_RESUME)]
    fun onResume() {
        resumedState.value = true
    }
}
