package com.torsano.engagement

import kotlinx.coroutines.j
import on.b0

internal class PageLoadLauncher
(
  private val pageFragment: EngagementFragment
) {
  // Passes a LoadPagesSuspendLambda bound to this fragment to j.e.
  suspend fun b0.load() {
    j.e(LoadPagesSuspendLambda(pageFragment))
  }
}
