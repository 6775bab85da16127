package com.torsano.engagement

import kotlinx.coroutines.j
import kotlinx.coroutines.CoroutineScope

internal class PageLoadLauncher
(
  private val pageFragment: EngagementFragment
) {
  // Passes a LoadPagesSuspendLambda bound to this fragment to j.e.
  suspend fun CoroutineScope.load() {
    j.e(LoadPagesSuspendLambda(pageFragment))
  }
}
