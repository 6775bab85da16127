/*
 * Reads ARG_IS_ANIMATED from the activity's launch intent, false when absent.
 */
package com.torsano.pager

class IsAnimatedArgument(val activity: StoryPagerBaseActivity) : () -> Boolean {

    override fun invoke(): Boolean {
        return activity.intent.getBooleanExtra("ARG_IS_ANIMATED", false)
    }
}
