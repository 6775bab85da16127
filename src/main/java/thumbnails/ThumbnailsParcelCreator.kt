/*
 * Rebuilds Thumbnails by reading three non-null strings in the order they were written. A null
 * string throws from the !! checks.
 */
package thumbnails

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.thumbnails.Thumbnails

class ThumbnailsParcelCreator : Parcelable.Creator<Thumbnails> {
    override fun createFromParcel(parcel: Parcel) = Thumbnails(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<Thumbnails>(size)
}
