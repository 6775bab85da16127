/*
 * Holds the sort, content type, date and direction choices for a search, defaulting to relevance,
 * all content, all dates and descending, and passes them through a Parcel.
 */
package com.torsano.search

import android.os.Parcel
import android.os.Parcelable
import app.search.SearchFiltersCreator
import com.torsano.ui.search.ContentType
import com.torsano.ui.search.SortOrder

data class SearchFilter(
    val sortOrder: SortOrder = SortOrder.RELEVANCE,
    val contentType: ContentType = ContentType.All,
    val datePosted: DateFilter = DateFilter.ALL,
    val searchOrder: SortDirection = SortDirection.DESCENDING
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enum names are written in this fixed order, and SearchFiltersCreator must read them back
        // in the same order.
        dest.writeString(sortOrder.name)
        dest.writeString(contentType.name)
        dest.writeString(datePosted.name)
        dest.writeString(searchOrder.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFilter> = SearchFiltersCreator()
    }
}
