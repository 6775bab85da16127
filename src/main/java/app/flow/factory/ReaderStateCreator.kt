/*
 * Rebuilds a SearchScope from a Parcel. A leading int of zero means there is no search input. Any
 * other value means a SearchInput follows, read by its own creator.
 */
package app.flow.factory

import android.os.Parcel
import android.os.Parcelable
import com.torsano.scope.SearchScope
import com.torsano.search.SearchInput

internal class ReaderStateCreator : Parcelable.Creator<SearchScope> {
    override fun createFromParcel(parcel: Parcel): SearchScope {
        val data = parcel.readInt()
        return SearchScope(
            searchInput = if (data == 0) null else SearchInput.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<SearchScope?> {
        return arrayOfNulls(size)
    }
}
