/*
 * Applies each received height as the header group's top margin.
 */
package com.torsano.pager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

class HeaderTopMarginLambda(
    private val fragment: ClipFragment,
) : suspend (Int) -> Unit {
    override suspend fun invoke(height: Int) {
        val view = fragment.binding.storytellerClipFragmentHeaderGroup
        view.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // updateLayoutParams sets the changed params back on the view, which triggers a new
            // layout with this margin.
            topMargin = height
        }
    }
}
