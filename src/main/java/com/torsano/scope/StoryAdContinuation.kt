/*
 * Completes a pending story ad request. On success it records the story id, builds an ad item
 * segmented by the story's category names, and resumes the waiting coroutine with it.
 */
package com.torsano.scope

import app.flow.factory.AdsRequestManager

import ads2.Ad

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.StoriesAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.stories.Story

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class StoryAdContinuation(
  private val owner: AdsRequestManager,
  private val story: Story,
  private val info: StoriesAdRequestInfo,
  private val continuation: Continuation<Ad?>
) : (StorytellerAd) -> Unit {

  override fun invoke(adData: StorytellerAd) {
    owner.pageAdIds.add(story.id)
    val processedAd = owner.buildAdItem(
      ad = adData,
      info = info,
      page = null,
      segments = story.categoryNames
    )
    // A continuation can be resumed only once, so a second call to invoke on the same instance
    // would throw.
    continuation.resume(processedAd)
  }
}
