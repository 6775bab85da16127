/*
 * Refreshes a clip pager's header from a loaded SuccessState. In order of preference it shows the
 * category title, a ready drawable, a remotely loaded image or the plain title. Before choosing,
 * it passes the state to the fragment, disposes any earlier image load and clears the title text,
 * so each call starts from an empty header.
 */
package com.torsano.pager

import android.view.View
import imageloading.ImageLoadListener
import app.pager.PagerBase
import app.pager.SuccessState

internal class ClipInfoUpdater(
  private val fragment: ClipPagerFragment,
  private val clipInfo: PagerBase,
) {
  suspend fun update() {
    // clipInfo must be a SuccessState; any other PagerBase throws ClassCastException here.
    fragment.handleClipInfo(fragment, clipInfo as SuccessState)
    val imageDrawable = fragment.clipListStateNoRead.titleDrawableFlow.value
    val titleString = (clipInfo as SuccessState).title
    val imageUrl = (clipInfo as SuccessState).imageUrl
    val category = fragment.clip.category.value
    // The old job is disposed before a new load may be stored in clipLoadJob below.
    fragment.clipLoadJob?.dispose()
    fragment.titleView.text = ""

    // Category title first, then the controller's drawable, then the remote image, then the plain title.
    if (!category?.displayTitle.isNullOrBlank()) {
      fragment.titleView.setText(category?.displayTitle)
    } else if (imageDrawable != null) {
      fragment.imageView.setImageDrawable(imageDrawable)
      fragment.imageView.visibility = View.VISIBLE
    } else if (!imageUrl.isNullOrBlank()) {
      val helper = ClipBackListenerHolder(fragment, titleString)

      val content = helper
      val callback = ImageLoadListener(content)
      val loadingManager = fragment.loadingManager
      fragment.clipLoadJob = loadingManager.loadImage(
        target = fragment.imageView,
        url = imageUrl,
        callback = callback,
      )
    } else if (!titleString.isNullOrBlank()) {
      fragment.titleView.setText(titleString)
    }
  }
}
