/*
 * Pairs progress with a flag that is true if muted, paused, buffering or not ended; (0.4, all
 * false) gives 0.4 to true.
 */
package com.torsano.engagement

internal class PlaybackStateSuspendLambda : suspend (Float, Boolean, Boolean, Boolean, Boolean) -> Any {
    override suspend fun invoke(progress: Float, muted: Boolean, paused: Boolean, buffering: Boolean, ended: Boolean): Any = progress to (muted || paused || buffering || ended.not())
}
