package com.torsano.engagement

import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.pages.ImageViewModel

/**
 * An image page that comes into view starts its timer again from the beginning.
 */
class ImageVisibilityAction(
    private val imageModel: ImageViewModel,
    private val storyViewModel: StoryViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isVisible: Boolean) {
        if (isVisible) imageModel.progressTimer.reset()
    }
}
