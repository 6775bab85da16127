/*
 * Runs the target's selection animation only when called with true; false does nothing.
 */
package com.torsano.engagement

import poll.ui.PollPageView

class BooleanTriggerAction(private val target: PollPageView) {
    suspend fun invoke(shouldTrigger: Boolean) {
        if (shouldTrigger) {
            target.animateSelection()
        }
    }
}
