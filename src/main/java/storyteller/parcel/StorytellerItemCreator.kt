/*
 * Rebuilds an e from a Parcel by reading a string, an int and two strings in written order, then
 * passes them to the constructor in its own order.
 */
package storyteller.parcel

import android.os.Parcel
import android.os.Parcelable
import com.torsano.f0.e

class StorytellerItemCreator : Parcelable.Creator<e> {

    override fun createFromParcel(parcel: Parcel): e {
        // read in parcel order; the constructor takes the int first
        val id = parcel.readString()
        val position = parcel.readInt()
        val text = parcel.readString()
        val color = parcel.readString()
        return e(position, id, text, color)
    }

    override fun newArray(size: Int): Array<e?> {
        return arrayOfNulls(size)
    }
}
