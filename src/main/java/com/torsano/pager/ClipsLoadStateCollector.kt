/*
 * Handles each Reporter load state the fragment receives. A completed fetch reports its result to
 * the optional listener, stops refreshing and deactivates the tracker, while DebugReporter only
 * signals a start. ClipsLoadStateCollector wraps this handler as a suspend function.
 */
package com.torsano.pager

import app.inject.DebugReporter
import app.inject.FetchStoriesComplete
import app.inject.NoOpReporter
import app.inject.Reporter
import com.torsano.ui.pager.StorytellerClipsFragment

fun StorytellerClipsFragment.onLoadState(loadState: Reporter) {
   // Any other Reporter matches no branch and is ignored.
   when (loadState) {
      NoOpReporter.INSTANCE -> binding.ptr.isRefreshing = false
      is FetchStoriesComplete -> {
         listener?.onDataLoadComplete(
            loadState.success,
            loadState.error,
            loadState.dataCount
         )
         binding.ptr.isRefreshing = false
         tracker.isActive = false
      }

      DebugReporter.INSTANCE -> {
         listener?.onDataLoadStarted()
      }
   }
}

/** The collector that StorytellerClipsFragment hands each load state to. */
class ClipsLoadStateCollector(private val fragment: StorytellerClipsFragment) : suspend (Reporter) -> Unit {
   override suspend fun invoke(loadState: Reporter) = fragment.onLoadState(loadState)
}
