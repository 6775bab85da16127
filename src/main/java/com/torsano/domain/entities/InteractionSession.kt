/*
 * Holds a total duration and a page count; EMPTY gives an instance with both set to zero.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep

@Keep
data class InteractionSession(
    val totalDuration: Float,
    val pageCount: Int,
) {

    @Keep
    companion object {
        @JvmField
        internal val EMPTY = InteractionSession(0f, 0)
    }
}
