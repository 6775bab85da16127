/*
 * Logs a clip-viewed event for the model's clip on each call and ignores the Boolean it receives.
 */
package com.torsano.pager

import com.torsano.ui.pager.ClipViewModel

class ClipViewModelEmitLambda(
    private val model: ClipViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        model.clipPagerAnalyticsTracker.trackClipViewed(
            clipId = model.clip.id,
        )
    }
}
