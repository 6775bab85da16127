/*
 * On a null page id, resets pollStartMillis to zero; otherwise starts playback with the poll view
 * model.
 */
package com.torsano.engagement

class PageIdChangeLambda(private val fragment: ImagePageFragment) {
    suspend operator fun invoke(pageId: String?) {
        if (pageId == null) {
            fragment.pollStartMillis = 0
        } else {
            fragment.startPlayback(pageId, fragment.getPollViewModel())
        }
    }
}
