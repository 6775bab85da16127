/*
 * Yields true only when isActive is true and isMuted is false.
 */
package com.torsano.engagement

internal class ActiveAndNotMutedFlow {
    suspend operator fun invoke(isActive: Boolean, isMuted: Boolean): Boolean =
        isActive && !isMuted
}
