/*
 * Rebuilds a c from a Parcel by reading four strings, a count-prefixed list, a string, an int flag
 * and a final string, in the exact order they were written.
 */
package storyteller.parcel

import android.os.Parcel
import android.os.Parcelable
import com.torsano.f0.c
import com.torsano.f0.e

class StorytellerConfigCreator : Parcelable.Creator<c> {
    override fun createFromParcel(parcel: Parcel): c {
        return c(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            MutableList(parcel.readInt()) {
                // Runs once for each of the count just read, so the list stays in its written
                // order.
                e.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
        )
    }

    override fun newArray(size: Int): Array<c?> {
        return arrayOfNulls(size)
    }
}
