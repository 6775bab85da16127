package com.torsano.search

import android.view.View
import layouts.SearchBinding

class BindingVisibilityAction(
    private val binding: SearchBinding
) {

    fun invoke(visible: Boolean) {
        // INVISIBLE, not GONE, so the hidden indicator still keeps its layout space.
        binding.loadingIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
