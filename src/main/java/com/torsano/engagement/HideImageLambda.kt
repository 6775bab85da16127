/*
 * On an image load error, sets the image view to INVISIBLE, so it keeps its layout space.
 */
package com.torsano.engagement

import coil.request.ErrorResult
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class HideImageLambda(private val imageView: AppCompatImageView) : Function1<ErrorResult, Unit> {
    
    override fun invoke(it: ErrorResult) {
        imageView.visibility = View.INVISIBLE
    }
}
