/*
 * Parcelable pairing a search query with filter settings; a separate creator rebuilds it, and
 * EMPTY stands for no search.
 */
package com.torsano.search

import android.os.Parcel
import android.os.Parcelable
import app.search.SearchRequestCreator

data class SearchInput(val searchQuery: String, val filterSettings: SearchFilter) : Parcelable {
    /**
     * The query is written before the filter's own fields, so the creator must read it first.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchQuery)
        filterSettings.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchInput> = SearchRequestCreator()

        /**
         * Data class equality lets callers skip any input equal to this blank query with default
         * filter.
         */
        val EMPTY = SearchInput(
            searchQuery = "",
            filterSettings = SearchFilter()
        )
    }
}
