/*
 * Answers true when the device info's view reference has been cleared, or otherwise when the
 * current story is an ad.
 */
package com.torsano.pager

import com.torsano.ui.pager.StoryPagerActivity

class IsAdOrHiddenLambda(
    private val activity: StoryPagerActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        return activity.viewModel.scope.deviceInfo.get().viewRef.get() == null ||
                activity.viewModel.currentStory.isAd
    }
}
