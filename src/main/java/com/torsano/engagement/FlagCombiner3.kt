/*
 * True only when both active and paused but not yet played.
 */
package com.torsano.engagement

class FlagCombiner3 {

  suspend operator fun invoke(
    activeFlow: Boolean,
    pausedFlow: Boolean,
    hasBeenPlayed: Boolean
  ): Boolean =
    activeFlow && pausedFlow && !hasBeenPlayed
}
