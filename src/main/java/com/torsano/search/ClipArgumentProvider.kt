/*
 * Reads the ClipParcel stored under "ARG_CLIP_PARCEL" in the search fragment's arguments, yielding
 * null when that key holds no ClipParcel.
 */
package com.torsano.search

import androidx.core.os.BundleCompat
import com.torsano.ui.search.SearchFragment

class ClipArgumentProvider(
    private val fragment: SearchFragment
) : Function0<ClipParcel?> {

    override fun invoke(): ClipParcel? {
        // requireArguments throws if the fragment was created without an arguments bundle.
        return BundleCompat.getParcelable(
            fragment.requireArguments(),
            "ARG_CLIP_PARCEL",
            ClipParcel::class.java
        )
    }
}
