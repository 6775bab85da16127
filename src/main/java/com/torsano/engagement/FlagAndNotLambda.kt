/*
 * True only when active and not yet played.
 */
package com.torsano.engagement

class FlagAndNotLambda {

  suspend operator fun invoke(activeFlow: Boolean, hasBeenPlayed: Boolean): Boolean =
    activeFlow && !hasBeenPlayed
}
