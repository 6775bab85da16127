/*
 * Starts the image load for a story page. It hides the image view, then asks the loading manager
 * to load the page's URI, with a callback that shows the view again on success.
 */
package com.torsano.engagement

import android.view.View
import kotlinx.coroutines.CoroutineScope
import app.inject.SuccessListener

class ImageLoadCoroutine(
    val holder: StoryPageFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = holder.imageViewModelLazy.value
        val imageUrl = model.page.uri
        val binding = holder.binding
        // Throws if the binding is already null.
        val imageView = binding!!.storytellerImagePageImageView
        imageView.visibility = View.INVISIBLE
        val callback = ImageLoadedCallback(holder, imageView)
        val successListener = SuccessListener(callback)
        holder.loadingManager.loadImage(imageView, imageUrl, successListener)
    }
}
