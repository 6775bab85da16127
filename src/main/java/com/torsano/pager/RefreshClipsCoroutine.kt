package com.torsano.pager

import app.flow.factory.AdsRequestManager
import com.torsano.ui.pager.StoryPagerViewModel
import kotlinx.coroutines.delay

suspend fun StoryPagerViewModel.refreshClips() {
   // Waits 500 ms first; a cancellation during the wait skips the whole refresh.
   delay(500L)

   val list = storyState.storyItems.value.map { it.story }
   storyState.stories.value = list

      val adsRepository = lazyStoryList.value
      val repository = adsRepository.storyAdsRepository as AdsRequestManager
      // Clears both the requested and the failed ad ids, so the ads are asked for again.
      repository.requestedIds.clear()
      repository.failedIds.clear()
}
