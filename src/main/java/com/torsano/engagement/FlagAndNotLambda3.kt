/*
 * True only when active, not paused, and not yet played.
 */
package com.torsano.engagement

class FlagAndNotLambda3 {

  suspend operator fun invoke(
    activeFlow: Boolean,
    pausedFlow: Boolean,
    hasBeenPlayed: Boolean
  ): Boolean =
    activeFlow && !pausedFlow && !hasBeenPlayed
}
