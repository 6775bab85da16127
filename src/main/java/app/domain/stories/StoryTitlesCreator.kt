/*
 * Rebuilds StoryTitles from three consecutive strings in a Parcel.
 */
package app.domain.stories

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.stories.StoryTitles

class StoryTitlesCreator : Parcelable.Creator<StoryTitles> {
    /**
     * Each null string read becomes empty, so StoryTitles always gets three non-null values. The
     * three reads must follow the write order.
     */
    override fun createFromParcel(parcel: Parcel): StoryTitles {
        return StoryTitles(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )
    }

    override fun newArray(size: Int): Array<StoryTitles?> {
        return arrayOfNulls(size)
    }
}
