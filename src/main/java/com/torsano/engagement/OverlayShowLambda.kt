/*
 * Makes the view with id overlay inside the given parent visible, and does nothing if the parent
 * has no such view.
 */
package com.torsano.engagement

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.functions.Function1
import res.R

object OverlayShowLambda : Function1<ViewGroup, Unit> {
    
    override fun invoke(parent: ViewGroup) {
        parent.findViewById<View?>(R.id.overlay)?.setVisibility(View.VISIBLE)
    }
}
