/*
 * Hides the image view when an image result arrives, whatever the result; INVISIBLE still keeps
 * its layout space.
 */
package com.torsano.pager

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.image.result.ImageResult
class HideViewAction(
    private val imageView: AppCompatImageView
) : (ImageResult) -> Unit {
    override fun invoke(result: ImageResult) {
        imageView.setVisibility(View.INVISIBLE)
    }
}
