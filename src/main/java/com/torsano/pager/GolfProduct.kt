/*
 * Loads the current clip's playcard image as a bitmap and shows it in the fragment's playcard
 * view.
 */
package com.torsano.pager

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda to load image data
 */
class GolfProduct(private val fragment: ClipFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The clip is read when the action runs, not when it is created.
        val clip = fragment.viewModel.clip.value
        val bitmap = fragment.loadingManager.loadBitmap(clip.playcardUrl, fragment.requireContext())
        fragment.binding.storytellerStoryPagerPlaycard.setImageBitmap(bitmap)
    }
}
