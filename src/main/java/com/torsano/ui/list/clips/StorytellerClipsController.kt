package com.torsano.ui.list.clips

import com.torsano.clips.NoClipsException
import android.graphics.drawable.Drawable
import android.view.View
import ads.OrderClipsUseCase
import app.analytics2.ClipAnalyticsTracker
import app.clips2.ClipFeedState
import app.clips2.ClipLoadState
import app.clips4.ClipOpener
import app.clips4.ClipStateWriter
import app.clips4.ClipsCounter
import app.clips4.ClipsHolder
import app.clips4.ClipsListFlow
import app.clips4.ClipsReader
import app.clips4.CollectionRemover
import app.clips4.ResolveClipUseCase
import app.factory2.LoggingStatusHolder
import app.factory2.ReadStatusUseCase
import app.flow.factory.Endpoint
import app.stories.ContentStatusRepository
import com.torsano.domain.entities.OpenedReason
import com.torsano.scope.ClipsScope
import com.torsano.scope.SearchScope
import com.torsano.theme.UiTheme
import com.torsano.ui.list.StorytellerClipsView
import com.torsano.ui.list.delegate.ClipDelegateController
import kotlinx.coroutines.CoroutineScope
import com.torsano.domain.entities.clips.Clip
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import theme2.ThemeHolder

/**
 * The clips of one scope as a list shows them and the pager opens them: their feed state, opening
 * a tapped tile or a clip from outside, and reloading.
 */
class StorytellerClipsController(
    private val clipDelegateController: ClipDelegateController,
    private val clipPagerAnalyticsTracker: ClipAnalyticsTracker,
    private val refreshClipFeedUseCase: ClipsHolder,
    private val openClipByIdUseCase: ClipOpener,
    private val sortedClipFeedUseCase: ClipsReader,
    private val selectDifferentClipUseCase: ResolveClipUseCase,
    private val getClipByIdUseCase: ClipsCounter,
    private val markClipAsViewedUseCase: LoggingStatusHolder,
    private val syncLocalSavedStatusUseCase: ReadStatusUseCase,
    private val orderClipsUseCase: OrderClipsUseCase,
    private val storiesRepo: ContentStatusRepository,
    private val coroutineScope: CoroutineScope,
    private val scope: Endpoint,
    private val getClipFeedUseCase: ClipsListFlow,
    private val themeHolder: ThemeHolder,
    private val setCollectionUseCase: CollectionRemover,
    private val setSearchQueryUseCase: ClipStateWriter,
) {

    init {
        // The scope names what the feed loads: a collection's clips, or a search's.
        when (scope) {
            is ClipsScope -> setCollectionUseCase.deleteCollection(scope.collectionId)
            is SearchScope -> setSearchQueryUseCase.writeClipState(scope.searchInput)
        }
    }

    /**
     * The scope's clips as they change.
     */
    val clipListState: Flow<ClipFeedState> =
        getClipFeedUseCase.observeClips().map { clips -> ClipFeedState.IDLE(clips) }

    /**
     * Selects a tapped tile's clip and reports it ready to open in the pager, drawn with the list's
     * theme.
     */
    fun openTile(clipId: String, itemView: View, theme: UiTheme): Flow<ClipLoadState.ViewState> = flow<ClipLoadState.ViewState> {
        emit(ClipLoadState.ViewState.Loading(itemView, clipId))
        val openedId = openClipByIdUseCase.openClip(clipId, false, false)
        themeHolder.theme = theme
        emit(ClipLoadState.ViewState.Prepared(openedId, itemView, scope))
    }.catch { error -> emit(ClipLoadState.ViewState.Failed(error as? Exception ?: Exception(error))) }

    /**
     * Opens a clip from outside a list, by its id or, with [useIdentifier], its external id. A
     * missing clip falls back to the first one when [fallbackToFirstClip] is set.
     */
    fun openClip(
        clipId: String?,
        useIdentifier: Boolean,
        fallbackToFirstClip: Boolean,
        titleDrawable: Drawable?,
    ): Flow<ClipLoadState.ExternalState> = flow<ClipLoadState.ExternalState> {
        emit(ClipLoadState.ExternalState.Loading(clipId, useIdentifier))
        val openedId = openClipByIdUseCase.openClip(clipId, useIdentifier, fallbackToFirstClip)
        emit(ClipLoadState.ExternalState.Prepared(openedId, scope))
    }.catch { error -> emit(ClipLoadState.ExternalState.Failed(error as? Exception ?: Exception(error))) }

    /**
     * The clip of the scope's feed with this id.
     */
    fun getClip(clipId: String): Clip = getClipFeedUseCase.observeClips().value.first { it.id == clipId }

    /**
     * Selects the clip with this id; the job ends once it is selected.
     */
    fun openClip(clipId: String): Job = coroutineScope.launch {
        openClipByIdUseCase.openClip(clipId, false, false)
    }

    /**
     * Selects a visible clip other than this one.
     */
    fun selectDifferentClipById(clipId: String?): Job = coroutineScope.launch {
        selectDifferentClipUseCase.resolveAndSelectClip(clipId)
    }

    /**
     * Reloads the feed from its first clip, then runs [onReloadEnd].
     */
    fun reloadData(onReloadEnd: () -> Unit) {
        coroutineScope.launch {
            try {
                openClipByIdUseCase.openClip(null, false, true)
            } catch (empty: NoClipsException) {
                // A feed with no clips (a search that finds none) has no first clip to select.
            } finally {
                onReloadEnd()
            }
        }
    }

    /**
     * Records the clip as seen in the read status that the tiles show.
     */
    fun markClipAsViewed(clipId: String) {
        markClipAsViewedUseCase.statusRepo.markPageRead(clipId)
    }

    fun onClipTapped(view: StorytellerClipsView) {
        clipPagerAnalyticsTracker.setOpenedReason(OpenedReason.CLIP_LIST_TAPPED)
        clipDelegateController.bind(view)
    }

    fun onDeepLinkOpened() {
        clipPagerAnalyticsTracker.setOpenedReason(OpenedReason.STORY_CLIP_DEEPLINK)
    }

    /**
     * Lets this controller's delegates reach the list view that [other] is bound to.
     */
    fun syncWith(other: StorytellerClipsController) {
        clipDelegateController.bindViewFrom(other.clipDelegateController)
    }
}
