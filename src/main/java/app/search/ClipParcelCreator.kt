/*
 * Rebuilds a ClipParcel from a Parcel by reading id, title, index and collection id in that order.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import com.torsano.search.ClipParcel

class ClipParcelCreator : Parcelable.Creator<ClipParcel> {
    override fun createFromParcel(parcel: Parcel): ClipParcel {
        val clipId: String? = parcel.readString()
        val clipTitle: String? = parcel.readString()
        val clipIndex = parcel.readInt()
        val collectionId: String? = parcel.readString()
        // Any null string read fails here, and the index goes first, unlike the read order.
        return ClipParcel(clipIndex, clipId!!, clipTitle!!, collectionId!!)
    }

    override fun newArray(size: Int): Array<ClipParcel?> {
        return arrayOfNulls(size)
    }
}
