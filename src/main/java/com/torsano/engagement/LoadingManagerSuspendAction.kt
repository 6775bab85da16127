/*
 * Suspends while the fragment's loading manager loads the bitmap for the key; the result may be
 * null.
 */
package com.torsano.engagement

import android.graphics.Bitmap

internal class LoadingManagerSuspendAction(private val fragment: EngagementFragment, private val key: String) {
    suspend operator fun invoke(): Bitmap? =
        fragment.loadingManager.loadBitmap(key, fragment.requireContext())
}
