/*
 * Rebuilds a Story from a Parcel by reading its fields in one fixed order, which must match the
 * order in which the Story was written. Nested titles, thumbnails, pages and categories are read
 * through their own CREATORs.
 */
package app.domain.stories

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.Category
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.remote.dtos.ReadStatus

class StoryCreator : Parcelable.Creator<Story> {
    override fun createFromParcel(parcel: Parcel): Story {
        // Reads are positional, so inserting or reordering one shifts every later field. Non-null
        // strings use !! and throw on null, and ReadStatus.valueOf throws on an unknown name.
        // Booleans are ints where any non-zero value means true. A nullable Int or Long comes as a
        // flag int, followed by the value only when the flag is non-zero.
        return Story(
            parcel.readString()!!,
            StoryTitles.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            ReadStatus.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            Thumbnails.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { count ->
                ArrayList<Page>(count).apply {
                    // A count int comes before the pages. For example, a count of 3 reads three
                    // Page records in a row, and 0 gives an empty list. Categories use the same
                    // scheme.
                    repeat(count) { add(Page.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<Category>(count).apply {
                    repeat(count) { add(Category.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<Story?> {
        return arrayOfNulls(size)
    }
}
