package app.pager

import androidx.lifecycle.viewModelScope
import app.analytics2.ClipAnalyticsTracker
import com.torsano.domain.entities.clips.Clip
import app.data.ClipPageRepository
import app.flow.factory.Endpoint
import app.inject.BaseViewModel
import com.torsano.logging.LogUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class ClipPagerViewModel2(
    internal val scope: Endpoint,
    private val clip: Clip,
    private val analyticsTracker: ClipAnalyticsTracker
) : BaseViewModel() {
    ///////////////////////////////////////////////////////////////////////////
    // Dependencies
    ///////////////////////////////////////////////////////////////////////////

    internal val cacheLazy = lazy { ClipCache() }
    /**
     * The data source and the page repository share one lazily built ClipCache.
     */
    private val cache: ClipCache get() = cacheLazy.value

    private val repositoryLazy = lazy { ClipDataSource(storytellerContext, cache) }
    internal val repository: ClipDataSource get() = repositoryLazy.value

    /**
     * The second callback inserts shares into unloaded pages and tracks the page change. An
     * IllegalStateException there is reported as a play failure instead of propagating.
     */
    private val playbackLazy = lazy {
        ClipStore(
            this.storytellerContext, clip.name,
            repository, scope, { page ->
                addPageComplete(page)
            }, { page ->
                try {
                    if (!page.isLoaded) insertSharesPage(page)
                    analyticsTracker.trackPageChange(clip, page)
                } catch (ex: IllegalStateException) {
                    Analytics.clipPlayFailed(error = ex)
                }
            }
        )
    }
    val playback: ClipStore get() = playbackLazy.value

    /**
     * Built on playback.node, so first access also constructs the store, repository and cache.
     */
    private val pageRepositoryLazy = lazy {
        ClipPageRepository(
            cache,
            playback.node,
        )
    }
    fun getPageRepository(): ClipPageRepository = pageRepositoryLazy.value

    private val storyLazy = lazy {
        ClipStory(
            storytellerContext,
            playback
        )
    }
    val story: ClipStory get() = storyLazy.value

    ///////////////////////////////////////////////////////////////////////////
    // Flows
    ///////////////////////////////////////////////////////////////////////////

    val pagesState: StateFlow<Boolean> =
        ClipFlagFlow(getPageRepository().observeClip(clip.id))
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)


    /**
     * Holds 0 until the first clip emission arrives.
     */
    val storiesState: StateFlow<Int> = ShareCountFlow(getPageRepository().observeClip(clip.id))
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val reloadingState = MutableStateFlow(false)
    val isReloading = reloadingState.asStateFlow()


    /**
     * Runs after the property initializers above, so the page repository and store already exist
     * when this logs.
     */
    init {
        LogUtils.log(sharedComponent, "${this::class.java.simpleName}: reload, clipId = ${clip.id}")
        updateEmptyState(isPending = clip.isPending, name = clip.name)
    }

    private fun updateEmptyState(name: String, isPending: Boolean) {
        // True only for a clip that is not pending and has a non-empty name; a pending clip with a
        // name gives false.
        reloadingState.value = !isPending && name.isNotEmpty()
    }

    companion object
}
