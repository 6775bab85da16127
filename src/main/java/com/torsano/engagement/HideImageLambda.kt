package com.torsano.engagement

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.functions.Function1

class HideImageLambda(private val imageView: AppCompatImageView) : Function1<a1.d, Unit> {
    
    override fun invoke(it: a1.d) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        imageView.visibility = View.INVISIBLE
    }
}
