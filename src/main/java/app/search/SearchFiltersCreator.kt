/*
 * Rebuilds a SearchFilter from a Parcel as four enum names read in order: sort order, content
 * type, date filter, sort direction.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import com.torsano.search.DateFilter
import com.torsano.search.SearchFilter
import com.torsano.search.SortDirection
import com.torsano.ui.search.ContentType
import com.torsano.ui.search.SortOrder

/**
 * Creator for [SearchFilter].
 */
class SearchFiltersCreator : Parcelable.Creator<SearchFilter> {
    /**
     * A null name fails the non-null assertion, and an unknown one makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel): SearchFilter = SearchFilter(
        SortOrder.valueOf(parcel.readString()!!),
        ContentType.valueOf(parcel.readString()!!),
        DateFilter.valueOf(parcel.readString()!!),
        SortDirection.valueOf(parcel.readString()!!),
    )

    override fun newArray(size: Int): Array<SearchFilter?> = arrayOfNulls(size)
}
