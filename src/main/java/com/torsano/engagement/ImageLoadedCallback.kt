/*
 * When a load succeeds, marks the page model as loaded and makes the image view visible again. The
 * loaded drawable itself is not used.
 */
package com.torsano.engagement

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class ImageLoadedCallback(
    val holder: StoryPageFragment,
    val imageView: AppCompatImageView
) : (Any) -> Unit {
    override fun invoke(drawable: Any) {
        val model = holder.imageViewModelLazy.value
        val currentPageId = holder.imageViewModelLazy.value.pageId
        if (currentPageId == model.pageId) {
            model.loadingState.value = true
        }
        imageView.visibility = View.VISIBLE
    }
}
