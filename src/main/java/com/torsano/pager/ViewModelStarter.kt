/*
 * Starts story-view tracking for a pager view model. It binds the tracker to the view model's
 * scope and picks the opened reason from whether a search query exists. It then seeds a state flow
 * with the current story and page, and reports story-opened and page-opened events when both
 * exist. Finally it stamps the page start time and launches collectors for page changes, story
 * changes and paired page keys. The collector and throwable parameters are never read.
 */
package com.torsano.pager

import com.torsano.analytics.FlowForwarder
import com.torsano.analytics.PairEmitLambda
import com.torsano.analytics.PlaybackEventHandler
import com.torsano.analytics.StoryStateUpdater
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.StoryPagerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.analytics2.PageOpenKey
import app.analytics2.StoryAnalytics
import app.analytics2.StoryViewTracker

public class ViewModelStarter(private val viewModel: StoryPagerViewModel) {
  public suspend fun invoke(collector: FlowCollector<Any?>, e: Throwable?): Unit {
    // Reading lazyStartStoryId.value resolves the tracker on first access; the cast fails if it
    // holds another type.
    val storyViewTracker = viewModel.lazyStartStoryId.value as StoryViewTracker
    val storyViewTracker2 = storyViewTracker
    val currentCoroutineScope = viewModel.coroutineScope
    // The tracker shares the view model's scope, which the collectors below also run in.
    storyViewTracker2.coroutineScope = currentCoroutineScope
    val source = storyViewTracker2.dataSource
    val flow1 = source.searchInput
    val transform = flow1?.searchQuery
    // A null searchInput or a null query gives STORY_LIST_TAPPED; only a present query gives
    // SEARCH_TAP.
    if (transform == null) {
      val openedReason = OpenedReason.STORY_LIST_TAPPED
      storyViewTracker2.openedReason = openedReason
    } else {
      val openedReason2 = OpenedReason.SEARCH_TAP
      storyViewTracker2.openedReason = openedReason2
    }
    val storyFlow = storyViewTracker2.storyState.currentStory
    // A missing current story or active page falls back to the EMPTY placeholders, so the key is
    // always built.
    val expression = storyFlow.value ?: Story.EMPTY
    val pageFlow = storyViewTracker2.storyState.storiesData[expression.id]?.activePage
    val expression2 = pageFlow?.value ?: Page.EMPTY
    val pageOpenKey = PageOpenKey(
        story = expression,
        page = expression2,
        reason = storyViewTracker2.openedReason
    )
    // The key seeds a state flow stored on the tracker; FlowForwarder turns it into the pageFlow
    // of key pairs that the last collector consumes.
    val pendingJob = MutableStateFlow(pageOpenKey)
    storyViewTracker2.pendingJob = pendingJob
    val flowForwarder = FlowForwarder(pendingJob)
    @Suppress("UNCHECKED_CAST")
    val shareIn = flow(flowForwarder) as Flow<Pair<PageOpenKey, PageOpenKey>>
    storyViewTracker2.pageFlow = shareIn
    storyViewTracker2.navigationCount = 1
    val storyFlow2 = storyViewTracker2.storyState.currentStory
    val expression3 = storyFlow2.value ?: Story.EMPTY
    val pageFlow2 = storyViewTracker2.storyState.storiesData[expression3.id]?.activePage
    val expression4 = pageFlow2?.value ?: Page.EMPTY
    // Story and page are read again, and open events are tracked only when neither is an EMPTY
    // placeholder; otherwise no analytics fire.
    if (expression3 != Story.EMPTY && expression4 != Page.EMPTY) {
      val analytics = storyViewTracker2.analytics
      val analytics2 = analytics as StoryAnalytics
      val i = storyViewTracker2.storyState.isStoryFullyRead(expression3)
      val genericStoryMetadata = storyViewTracker2.storyState.getStoryNumber(expression3)
      val genericEventMetadata = storyViewTracker2.storyState.getPageNumber(expression4)
      val openedReason3 = storyViewTracker2.openedReason
      val playbackMode = storyViewTracker2.playbackMode
      val list = source.categories.toList()
      val searchInput = source.searchInput
      analytics2.trackStoryOpened(
          story = expression3,
          storyIndex = genericStoryMetadata,
          storyRead = i,
          currentPage = expression4,
          currentPageIndex = genericEventMetadata,
          openedReason = openedReason3,
          playbackMode = playbackMode,
          categories = list,
          searchState = searchInput
      )
      // The page-opened event repeats the story, the page numbers and the reason, but not the read
      // flag.
      val analytics3 = storyViewTracker2.analytics
      val analytics4 = analytics3 as StoryAnalytics
      val genericStoryMetadata2 = storyViewTracker2.storyState.getStoryNumber(expression3)
      val genericEventMetadata2 = storyViewTracker2.storyState.getPageNumber(expression4)
      val openedReason4 = storyViewTracker2.openedReason
      val list2 = source.categories.toList()
      val playbackMode2 = storyViewTracker2.playbackMode
      val searchInput2 = source.searchInput
      analytics4.trackPageOpened(
          story = expression3,
          storyIndex = genericStoryMetadata2,
          currentPage = expression4,
          currentPageIndex = genericEventMetadata2,
          openedReason = openedReason4,
          categories = list2,
          playbackMode = playbackMode2,
          searchState = searchInput2
      )
    }
    // The page start time is stamped after the open events, whether or not they fired.
    val currentTimeMillis = System.currentTimeMillis()
    storyViewTracker2.pageStartTime = currentTimeMillis
    val storiesNavigator = storyViewTracker2.storiesNavigator
    val screenEventsFlow = storiesNavigator.pageChangeRequestFlow
    val storyStateUpdater = StoryStateUpdater(storyViewTracker2)
    // Page change requests update story state through StoryStateUpdater; this collector's job is
    // not kept.
    val flow4 = screenEventsFlow.onEach(storyStateUpdater)
    flow4.launchIn(currentCoroutineScope)
    val storiesNavigator2 = storyViewTracker2.storiesNavigator
    val ioScope = storiesNavigator2.storyChangeRequestFlow
    val playbackEventHandler = PlaybackEventHandler(storyViewTracker2)
    val flow2 = ioScope.onEach(playbackEventHandler)
    // Only the story-change collector's job is stored on the tracker, as storyChangeJob.
    val job1 = flow2.launchIn(currentCoroutineScope)
    storyViewTracker2.storyChangeJob = job1
    val pageFlow3 = storyViewTracker2.pageFlow
    if (pageFlow3 == null) {
      return Unit
    }
    // Each pair from pageFlow goes to PairEmitLambda; the method returns after launching, without
    // waiting for collection.
    val pairEmitLambda = PairEmitLambda(storyViewTracker2)
    val flow = pageFlow3.onEach(pairEmitLambda)
    flow.launchIn(currentCoroutineScope)
  }
}
