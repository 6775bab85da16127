package com.torsano.scope

import android.os.Parcel
import android.os.Parcelable
import app.flow.factory.Endpoint
import app.flow.factory.ReaderStateCreator
import com.torsano.search.SearchInput

/**
 * Scope of a search, described by an optional [SearchInput].
 */
data class SearchScope internal constructor(
    /**
     * Search input of this scope, if any.
     */
    val searchInput: SearchInput?
) : Endpoint(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A 1 or 0 presence marker comes before the input, so CREATOR must read the int first and read
     * the input only after a 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val input = searchInput
        if (input == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            input.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchScope> = ReaderStateCreator()
    }

}
