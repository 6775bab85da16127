/*
 * Returns the ClipParcel stored under ARG_CLIP_PARCEL in the search activity's launch intent, or
 * null when that extra is absent.
 */
package com.torsano.search

import androidx.core.content.IntentCompat
import com.torsano.ui.search.SearchActivity

class ClipParcelExtractor(
    private val activity: SearchActivity
) : () -> ClipParcel? {
    override fun invoke(): ClipParcel? {
        val intent = activity.intent
        return IntentCompat.getParcelableExtra<ClipParcel>(
            intent,
            "ARG_CLIP_PARCEL",
            ClipParcel::class.java
        )
    }
}
