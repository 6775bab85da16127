/*
 * Returns the given duration when fromData is true and zero otherwise; for example, 300 becomes 0
 * for false.
 */
package com.torsano.ui

internal class DurationSelectLambda(private val duration: Long) : (Boolean) -> Long {

    override fun invoke(fromData: Boolean): Long {
        return if (fromData) {
            duration
        } else {
            0
        }
    }

}
