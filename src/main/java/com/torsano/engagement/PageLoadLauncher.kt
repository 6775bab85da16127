package com.torsano.engagement

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

internal class PageLoadLauncher
(
  private val pageFragment: EngagementFragment
) {
  // Runs a LoadPagesSuspendLambda bound to this fragment in a child scope.
  suspend fun CoroutineScope.load() {
    coroutineScope { LoadPagesSuspendLambda(pageFragment)(this) }
  }
}
