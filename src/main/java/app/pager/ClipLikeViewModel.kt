package app.pager

import androidx.lifecycle.viewModelScope
import app.analytics2.ClipAnalyticsTracker
import app.clips2.ClipsManager
import app.clips4.ClipByIdFlow
import app.clips4.ClipsCleaner
import app.clips4.ClipsDeleter
import app.di2.AppComponent
import app.di2.EndpointComponent
import app.di2.ComponentHolder2
import com.torsano.domain.entities.clips.Clip
import app.flow.factory.Endpoint
import app.inject.BaseViewModel
import com.torsano.logging.LogUtils
import com.torsano.pager.ClipSessionProvider
import com.torsano.pager.ClipStoreProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The like state of one clip in the pager: whether it is liked, its like count and whether the like
 * button shows.
 */
class ClipLikeViewModel(
    internal val scope: Endpoint,
    internal val clip: Clip,
    internal val clipTracker: ClipAnalyticsTracker
) : BaseViewModel() {
    ///////////////////////////////////////////////////////////////////////////
    // Dependencies
    ///////////////////////////////////////////////////////////////////////////

    internal val cacheLazy: Lazy<ClipsManager> = lazy {
        (ComponentHolder2.storytellerComponent() as AppComponent).storytellerClipsControllerManager()
    }

    /**
     * The scope's component, opened through the clips manager; the like use cases come from it.
     */
    internal val repository: Lazy<Any> = lazy { cacheLazy.value.open(scope) }

    // Liking and unliking the clip.
    internal val playbackLazy: Lazy<ClipsDeleter> = lazy(ClipStoreProvider(this))
    internal val storyLazy: Lazy<ClipsCleaner> = lazy { (repository.value as EndpointComponent).clipsCleanerProvider.get() }

    private val pageRepositoryLazy: Lazy<ClipByIdFlow> = lazy(ClipSessionProvider(this))
    fun getPageRepository(): ClipByIdFlow = pageRepositoryLazy.value

    ///////////////////////////////////////////////////////////////////////////
    // Flows
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Whether the clip is liked, as the repository holds it now.
     */
    val pagesState: StateFlow<Boolean> =
        getPageRepository().observeClip(clip.id).map { it?.isLiked ?: clip.isLiked }
            .stateIn(viewModelScope, SharingStarted.Eagerly, clip.isLiked)

    /**
     * The clip's like count; holds the count the clip was opened with until the first emission.
     */
    val storiesState: StateFlow<Int> = getPageRepository().observeClip(clip.id)
        .map { it?.likeCount ?: clip.likeCount }
        .stateIn(viewModelScope, SharingStarted.Eagerly, clip.likeCount)

    private val reloadingState = MutableStateFlow(false)
    val isReloading = reloadingState.asStateFlow()

    // The playcard of the clip was hidden (its video started).
    val playcardHiddenEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Runs after the property initializers above, so the repository and component already exist
     * when this logs.
     */
    init {
        LogUtils.log(getSharedComponent(), "${this::class.java.simpleName}: reload, clipId = ${clip.id}")
        updateEmptyState(isPending = clip.isAd, name = clip.id)
    }

    private fun updateEmptyState(name: String, isPending: Boolean) {
        // The like button shows only for a clip that is no ad and has an id.
        reloadingState.value = !isPending && name.isNotEmpty()
    }

    companion object
}
