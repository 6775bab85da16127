/*
 * Returns true only when both buffering and preparing are false.
 */
package com.torsano.engagement

internal class BufferingFlagsCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(isBuffering: Boolean, isPreparing: Boolean): Boolean =
        !isBuffering && !isPreparing
}
