/*
 * Requests a client ad for one page through the Storyteller delegate and suspends until the
 * delegate answers. On success it builds an ad item for the page with no segments; on failure it
 * logs and yields null.
 */
package com.torsano.scope

import app.flow.factory.AdsRequestManager

import ads2.Ad

import com.torsano.Storyteller
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.StoriesAdRequestInfo
import com.torsano.domain.entities.pages.Page

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PageAdFetcher(
  private val owner: AdsRequestManager,
  private val info: StoriesAdRequestInfo,
  private val page: Page
) {

  /**
   * suspendCoroutine allows only one resume, so the delegate must call only one of the two
   * callbacks, once.
   */
  suspend fun fetch(): Ad? = suspendCoroutine { resume ->
    Storyteller.storytellerDelegate?.getAd(
      info,
      { adData ->
        owner.failedIds.add(page.id)
        val processedAd = owner.buildAdItem(
          ad = adData,
          info = info,
          page = page,
          segments = emptyList()
        )
        resume.resume(processedAd)
      },
      {
        owner.loggingService.log(
          "Error fetching page client ads",
          "Storyteller"
        )
        resume.resume(null)
      }
    )
  }
}
