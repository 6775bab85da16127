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
import app.clips4.VHolder
import com.torsano.domain.clips.entities.ClipAction
import com.torsano.domain.entities.UserActivity
import com.torsano.pager.BothTrueCombiner
import com.torsano.pager.ClipActiveObserver
import com.torsano.pager.ClipEventHandler
import com.torsano.pager.ClipPrefetchTask
import com.torsano.pager.ClipRepositoryProvider
import com.torsano.pager.ClipScopeResetCoroutine
import com.torsano.pager.ClipStateObserver
import com.torsano.pager.ClipVisibilityHandler
import com.torsano.pager.FirstTrueSecondFalseCombiner
import com.torsano.pager.LinkHandlerProvider
import com.torsano.pager.PlaybackStateObserver
import com.torsano.pager.PlayerVisibleCombiner
import com.torsano.pager.VisibilityCombiner
import app.inject.BaseViewModel
import app.inject.ImagePreloader
import app.inject.LinkOpener
import inject.LinkState
import app.inject.UserSwipedUpToApp
import inject.intentForId
import inject.uriFromString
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
import pager.ActiveClipFlow
import pager.ClipCategoryUseCaseApiImpl
import app.pager.ClipShareViewModel
import app.pager.ThrottleFlow
import app.player.BaseSingleton
import app.player.PlayerControllerBase
import app.preload.PreFetchTag
import app.preload.VideoPreloadService2
import scope.AdTracker
import app.search.SearchFilters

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
    val scopeContainer: AdTracker,
    val loadingManager: ImagePreloader,
    val webLinkManager: LinkOpener,
    val storytellerPlayer: PlayerControllerBase,
    getClipFollowFeatureCategoryUseCase: VHolder,
    getClipNavigableCategoriesUseCase: ClipCategoryFilter
) : BaseViewModel(), LifecycleObserver, PreFetchTag {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var scope: Job

    companion object

    val repository = scopeContainer.getSession()
    val profileFlow = scopeContainer.getAuthGate().state()

    val linkState = lazy(LinkHandlerProvider(this))

    // Created eagerly but never read.
    private val categoriesForClip = lazy(ClipRepositoryProvider(this))

    val userSession = scopeContainer.getContext()

    val resumedState = MutableStateFlow(false)

    val pausedState = MutableStateFlow(false)

    val isAdClip = clip.isAdClip()

    val loadingState = MutableStateFlow(false)
    /**
     * The clip is playable when it has a non-empty playback URL, or when it is an ad clip that is
     * not blocked. An ad clip with no URL can still be playable.
     */
    val isPlayable = clip.getPlaybackUrl().isNotEmpty() || (isAdClip && !clip.isBlocked())

    val visibilityState = MutableStateFlow(false)

    val tooltipState = MutableStateFlow(false)

    private val tooltipsRepository = scopeContainer.getLoader().load()

    /**
     * The state is looked up by the clip's page id.
     */
    val clipStateFlow = scopeContainer.getPresenter().observe(clip.getPageId())

    /**
     * Two stages. clipStateFlow is paired with resumedState first, and that result is then paired
     * with the pager's pending requests through ActiveClipFlow.
     */
    private val categoryStateFlow = combine(
        combine(clipStateFlow, resumedState) { clipActive, resumed ->
            BothTrueCombiner().apply { first = clipActive as Boolean; second = resumed }.combine()
        },
        ActiveClipFlow(clipPagerViewModel.getPendingRequests(), this),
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
        clipPagerViewModel.getPlayerVisible(),
        PlayerVisibleCombiner()
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )
    val selectedCategory = MutableStateFlow<Any?>(null)
    val categoryCache = LinkedHashMap<Any?, Any?>()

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
            ThrottleFlow(combinedClipFlow)
                .onEach(ClipVisibilityHandler(this, null))
                .launchIn(viewModelScope)
            combinedClipFlow
                .onEach(ClipScopeResetCoroutine(this))
                .launchIn(viewModelScope)
            // This emits whenever either the clip flow or the player's flow changes.
            combine(combinedClipFlow, storytellerPlayer.getScope()) { active, event -> ClipEventHandler(this@ClipViewModel)(active, event as BaseSingleton?) }
                .launchIn(viewModelScope)
            clipStateFlow
                .onEach { ClipStateObserver(this@ClipViewModel)(it as Boolean) }
                .launchIn(viewModelScope)
            categoryFlow
                .onEach { PlaybackStateObserver(this@ClipViewModel)(it) }
                .launchIn(viewModelScope)
            combinedClipFlow
                .onEach(ClipActiveObserver(this, null))
                .launchIn(viewModelScope)
        }
    }

    val eventFlow = MutableSharedFlow<Unit>().asSharedFlow()

    /**
     * Flips pausedState, then logs PAUSED events if it is now true and RESUMED events if it is now
     * false. Does nothing at all when the clip disables pausing. The clip reported is the
     * tracker's current clip, which need not be this.clip.
     */
    fun trackPlayState() {
        if (clip.isPauseDisabled) return
        pausedState.value = !pausedState.value
        if (pausedState.value) {
            val currentClip = clipPagerAnalyticsTracker.currentClipFlow.value
            val listState = clipPagerAnalyticsTracker.listState
            // Non-ad clips report their own watchCount and rank. Ad clips report the tracker's
            // watchCounter instead and carry no rank.
            if (!currentClip.isAd) {
                (clipPagerAnalyticsTracker.clipUseCases as ClipActivityTracker).trackActivity(
                    UserActivity(
                        type = UserActivity.EventType.PAUSED_CLIP,
                        clipId = currentClip.id,
                        clipTitle = currentClip.title,
                        rank = clipPagerAnalyticsTracker.indexOfClip(currentClip),
                        clipActionType = currentClip.action?.type?.name,
                        clipState = currentClip.showsAction,
                        clipActionUrl = currentClip.action?.url?.let { ClipActivityTracker.nullIfShared(it, currentClip) },
                        clipActionText = currentClip.action?.text,
                        clipWatchCount = currentClip.watchCount?.toLong(),
                        searchQueryFromSearchPage = listState?.searchQuery,
                        selectedSorting = listState?.filterSettings?.sortOrder?.serializedValue,
                        selectedFilter = listState?.filterSettings?.let { SearchFilters.toQueryString(it) },
                        clipTags = currentClip.tags,
                        searchQuery = clipPagerAnalyticsTracker.searchQuery,
                        sourceClipImpressionId = currentClip.impressionIds
                    )
                )
            } else {
                // This requires adActivityTracker to be an AdAnalytics, or the cast throws.
                val adAnalytics = clipPagerAnalyticsTracker.adActivityTracker as AdAnalytics
                val type = UserActivity.EventType.PAUSED_AD_PAGE
                adAnalytics.trackActivity(
                    UserActivity(
                        type = type,
                        clipState = currentClip.showsAction,
                        clipActionUrl = currentClip.action?.url,
                        clipActionText = currentClip.action?.text,
                        adFormat = "video",
                        clipWatchCount = clipPagerAnalyticsTracker.watchCounter.getCount(),
                        searchQueryFromSearchPage = listState?.searchQuery,
                        selectedSorting = listState?.filterSettings?.sortOrder?.serializedValue,
                        selectedFilter = listState?.filterSettings?.let { SearchFilters.toQueryString(it) },
                        adId = currentClip.adId,
                        adTitle = currentClip.title,
                        pageType = "clips",
                        adPlacement = "Between Clips",
                        searchQuery = clipPagerAnalyticsTracker.searchQuery
                    )
                )
                // The tracking pixels are sent after the activity event and with the same event
                // type.
                adAnalytics.sendTrackingPixel(type, currentClip.trackingPixels)
            }
        } else {
            val currentClip = clipPagerAnalyticsTracker.currentClipFlow.value
            val listState = clipPagerAnalyticsTracker.listState
            if (!currentClip.isAd) {
                (clipPagerAnalyticsTracker.clipUseCases as ClipActivityTracker).trackActivity(
                    UserActivity(
                        type = UserActivity.EventType.RESUMED_CLIP,
                        clipId = currentClip.id,
                        clipTitle = currentClip.title,
                        rank = clipPagerAnalyticsTracker.indexOfClip(currentClip),
                        clipActionType = currentClip.action?.type?.name,
                        clipState = currentClip.showsAction,
                        clipActionUrl = currentClip.action?.url?.let { ClipActivityTracker.nullIfShared(it, currentClip) },
                        clipActionText = currentClip.action?.text,
                        clipWatchCount = currentClip.watchCount?.toLong(),
                        searchQueryFromSearchPage = listState?.searchQuery,
                        selectedSorting = listState?.filterSettings?.sortOrder?.serializedValue,
                        selectedFilter = listState?.filterSettings?.let { SearchFilters.toQueryString(it) },
                        clipTags = currentClip.tags,
                        searchQuery = clipPagerAnalyticsTracker.searchQuery,
                        sourceClipImpressionId = currentClip.impressionIds
                    )
                )
            } else {
                val adAnalytics = clipPagerAnalyticsTracker.adActivityTracker as AdAnalytics
                val type = UserActivity.EventType.RESUMED_AD_PAGE
                adAnalytics.trackActivity(
                    UserActivity(
                        type = type,
                        clipState = currentClip.showsAction,
                        clipActionUrl = currentClip.action?.url,
                        clipActionText = currentClip.action?.text,
                        adFormat = "video",
                        clipWatchCount = clipPagerAnalyticsTracker.watchCounter.getCount(),
                        searchQueryFromSearchPage = listState?.searchQuery,
                        selectedSorting = listState?.filterSettings?.sortOrder?.serializedValue,
                        selectedFilter = listState?.filterSettings?.let { SearchFilters.toQueryString(it) },
                        adId = currentClip.adId,
                        adTitle = currentClip.title,
                        pageType = "clips",
                        adPlacement = "Between Clips",
                        searchQuery = clipPagerAnalyticsTracker.searchQuery
                    )
                )
                adAnalytics.sendTrackingPixel(type, currentClip.trackingPixels)
            }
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
                        .setData(url.uriFromString)
                    webLinkManager.context.startActivity(intent)
                }
            }
            2 -> {
                action.url?.let { url: String ->
                    (linkState.value as LinkState).linkListener.dispatch(UserSwipedUpToApp(url, false))
                }
            }
            3 -> {
                // Both playStoreBundleId and url must be non-null. The url is what is passed to
                // intentForId.
                if (action.playStoreBundleId != null) {
                    action.url?.let { id ->
                        val intent = LinkOpener.intentForId(webLinkManager.context, id)
                        webLinkManager.context.startActivity(intent)
                    }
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
     * the ViewModel is cleared. It requires videoPreloadService to be a VideoPreloadService2.
     */
    override fun onCleared() {
        super.onCleared()
        (loadingManager.videoPreloadService as VideoPreloadService2).cancelPreFetch(this)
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
