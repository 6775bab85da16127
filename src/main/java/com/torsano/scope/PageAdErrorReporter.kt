/*
 * Logs a failed page ad request and resumes the waiting coroutine with no ad.
 */
package com.torsano.scope

import app.flow.factory.AdsRequestManager

import ads2.Ad

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PageAdErrorReporter(
  private val owner: AdsRequestManager,
  private val continuation: Continuation<Ad?>
) : () -> Unit {
  override fun invoke() {
    owner.loggingService.log(
      "Error fetching page client ads",
      "Storyteller"
    )
    continuation.resume(null)
  }
}
