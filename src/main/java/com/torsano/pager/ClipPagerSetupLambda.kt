/*
 * Prepares the clip tracker for a newly shown pager and logs its opening analytics. invoke first
 * snapshots the tracker's previous clip, index and search input. It then points the tracker's
 * flows at the fragment's view model and builds a filtered stream of clip changes. Category list
 * and back taps record watch time for the snapshotted clip, plus a dismissal on back taps, and
 * then a category opening for the new clip. Every run then counts a view and logs the clip
 * opening. Last, it collects the clip changes in the fragment's lifecycle scope and hands each one
 * to ClipNavigationLambda.
 */
package com.torsano.pager

import app.analytics2.ClipActivityTracker
import app.analytics2.TransformingFlow
import app.analytics2.ClipChange
import app.analytics2.ClipActivityTracker.Companion.nullIfShared
import androidx.lifecycle.lifecycleScope
import com.torsano.domain.entities.clips.Clip
import com.torsano.analytics.ClipNavigationLambda
import com.torsano.analytics.FlowSubscriber
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.UserActivity
import com.torsano.scope.SearchScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.search.toQueryString

/**
 * Suspend setup for a ClipPagerFragment. It snapshots the tracker's state, logs the opening events,
 * then starts listening for clip changes.
 */
class ClipPagerSetupLambda(
    private val fragment: ClipPagerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clipsAnalyticsTracker = fragment.clipPagerViewModel.clipsAnalyticsTracker
        val clipPagerViewModel = fragment.clipPagerViewModel
        val lifecycleScope = fragment.lifecycleScope
        // These are read before currentClipFlow is replaced further down, so currentClip and
        // clipIndex describe the clip the tracker held before this pager. The watch-time and
        // dismissal events report that clip.
        clipsAnalyticsTracker.currentClip = clipsAnalyticsTracker.currentClipFlow.value
        clipsAnalyticsTracker.clipIndex =
            clipsAnalyticsTracker.indexOfClip(clipsAnalyticsTracker.currentClip)
        // searchInput is null unless the fragment's scopeId is a SearchScope, so every search
        // field logged below is null for other scopes.
        clipsAnalyticsTracker.searchInput = (fragment.scopeId as? SearchScope)?.searchInput
        val selectedClip = clipPagerViewModel.selectedClip
        // From here on, currentClipFlow.value reads the pager's selected clip rather than the
        // snapshot taken above.
        clipsAnalyticsTracker.currentClipFlow = selectedClip
        clipsAnalyticsTracker.clipListFlow = clipPagerViewModel.clipsState
        // Flow of clip changes built from the selected clip, starting from the empty clip, which
        // gives no change (null)
        @Suppress("UNCHECKED_CAST")
        val clipChange = (TransformingFlow(flow(FlowSubscriber(selectedClip, Clip.EMPTY)), clipsAnalyticsTracker)
            as Flow<ClipChange?>).filterNotNull().distinctUntilChanged()
        // The tracker keeps the same null-free stream that is collected at the end, with
        // consecutive equal changes dropped.
        clipsAnalyticsTracker.clipFlow = clipChange
        // Only these two reasons log category events; any other reason goes straight to the view
        // count and the clip-opened event.
        if (clipsAnalyticsTracker.openedReason in
            setOf(
                OpenedReason.CATEGORY_LIST_TAP,
                OpenedReason.CATEGORY_BACK_TAP,
            )
        ) {
            // This is read after the flows were swapped, so it is the pager's selected clip, not
            // the snapshot in currentClip.
            val currentClip = clipsAnalyticsTracker.currentClipFlow.value
            val index = clipsAnalyticsTracker.indexOfClip(currentClip)
            when (clipsAnalyticsTracker.openedReason) {
                OpenedReason.CATEGORY_LIST_TAP -> {
                    clipsAnalyticsTracker.trackWatchTime(
                        clipsAnalyticsTracker.currentClip,
                        clipsAnalyticsTracker.clipIndex,
                    )
                }

                // A back tap also logs a DISMISSED_CATEGORY activity for the earlier clip.
                OpenedReason.CATEGORY_BACK_TAP -> {
                    // Both branches record watch time for the earlier clip, and only the back tap
                    // also logs the dismissal.
                    clipsAnalyticsTracker.trackWatchTime(
                        clipsAnalyticsTracker.currentClip,
                        clipsAnalyticsTracker.clipIndex,
                    )
                    (clipsAnalyticsTracker.clipAnalyticsUseCases as ClipActivityTracker).logActivity(
                        UserActivity(
                            type = UserActivity.EventType.DISMISSED_CATEGORY,
                            clipId = clipsAnalyticsTracker.currentClip.id,
                            storyId = clipsAnalyticsTracker.currentClip.storyId,
                            clipIndex = clipsAnalyticsTracker.clipIndex,
                            clipActionType = clipsAnalyticsTracker.currentClip.action?.type?.name,
                            clipActionText = clipsAnalyticsTracker.currentClip.action?.text,
                            clipActionUrl = clipsAnalyticsTracker.currentClip.action?.url?.nullIfShared(
                                clipsAnalyticsTracker.currentClip,
                            ),
                            contentLength = clipsAnalyticsTracker.currentClip.duration.toLong(),
                            searchTerm = clipsAnalyticsTracker.searchInput?.searchQuery,
                            searchSort = clipsAnalyticsTracker.searchInput?.filterSettings?.sortOrder?.serializedValue,
                            searchFilter = clipsAnalyticsTracker.searchInput?.filterSettings?.let { filters ->
                                filters.toQueryString()
                            },
                            categoryId = clipsAnalyticsTracker.feedSource,
                            location = clipsAnalyticsTracker.searchQuery,
                            categoryName = clipsAnalyticsTracker.currentClip.categories
                                .find {
                                    // categoryName is the name of the first category on the
                                    // earlier clip whose externalId equals feedSource, or null if
                                    // none matches. categoryDetails still carries the full list.
                                    it.externalId == clipsAnalyticsTracker.feedSource
                                }?.name,
                            categoryDetails = clipsAnalyticsTracker.currentClip.categories,
                        ),
                    )
                }
                // The enclosing check admits only the two reasons above.
                else -> {}
            }
            (clipsAnalyticsTracker.clipAnalyticsUseCases as ClipActivityTracker).trackOpenedCategory(
                currentClip,
                index,
                clipsAnalyticsTracker.searchQuery,
                clipsAnalyticsTracker.screenName,
                clipsAnalyticsTracker.searchInput,
            )
        }
        // This is read again after the category branch and gives the selected clip, whose index is
        // looked up afresh for the open event.
        val currentClip = clipsAnalyticsTracker.currentClipFlow.value
        // It is incremented once per setup run, before the clip-opened event is logged.
        clipsAnalyticsTracker.viewedCount++
        (clipsAnalyticsTracker.clipAnalyticsUseCases as ClipActivityTracker).trackOpenedClip(
            currentClip,
            clipsAnalyticsTracker.indexOfClip(currentClip),
            clipsAnalyticsTracker.openedReason,
            clipsAnalyticsTracker.searchQuery,
            clipsAnalyticsTracker.searchInput,
            false,
        )
        // Collection runs in the fragment's lifecycleScope, so it stops when that lifecycle is
        // destroyed.
        clipChange
            .onEach(ClipNavigationLambda(clipsAnalyticsTracker))
            .launchIn(lifecycleScope)
    }
}
