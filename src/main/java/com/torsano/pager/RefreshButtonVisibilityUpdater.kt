package com.torsano.pager

/**
 * Shows or hides the refresh button of [ClipFragment].
 */
class RefreshButtonVisibilityUpdater(
    private val visible: Boolean,
    private val owner: ClipFragment,
) {

    fun update() {
        // Throws if the binding has already been cleared.
        val binding = owner.binding!!
        // 0 and 8 are View.VISIBLE and View.GONE.
        binding.storytellerClipFragmentRefreshBtn.visibility = if (visible) 0 else 8
    }
}
