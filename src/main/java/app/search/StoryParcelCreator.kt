/*
 * Rebuilds a SearchSelection by reading a story, an int, a page, an int, a string list and a flag
 * from one Parcel in that order; each nested creator advances the shared read position, and the
 * last int means true when nonzero.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.search.SearchSelection

/**
 * Creator for [SearchSelection].
 */
class StoryParcelCreator : Parcelable.Creator<SearchSelection> {
    override fun createFromParcel(parcel: Parcel): SearchSelection = SearchSelection(
        Story.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        Page.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
    )

    override fun newArray(size: Int): Array<SearchSelection?> = arrayOfNulls(size)
}
