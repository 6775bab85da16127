/*
 * Rebuilds a SearchInput from a Parcel: first the query string, with null read as empty, then the
 * filter read from the same parcel by SearchFilter's creator.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import com.torsano.search.SearchFilter
import com.torsano.search.SearchInput

/**
 * Creator for [SearchInput].
 */
class SearchRequestCreator : Parcelable.Creator<SearchInput> {
    override fun createFromParcel(parcel: Parcel): SearchInput = SearchInput(
        parcel.readString().orEmpty(),
        SearchFilter.CREATOR.createFromParcel(parcel),
    )

    override fun newArray(size: Int): Array<SearchInput?> = arrayOfNulls(size)
}
