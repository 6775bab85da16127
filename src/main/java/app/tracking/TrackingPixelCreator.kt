/*
 * Rebuilds a TrackingPixel from a Parcel by reading, in order, a string, an event-type name and an
 * int flag.
 */
package app.tracking

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.UserActivity
import com.torsano.remote.ads.TrackingPixel

class TrackingPixelCreator : Parcelable.Creator<TrackingPixel> {

    /**
     * The read order must match the order the writer used. A null string fails the !! check. An
     * unknown name makes valueOf throw IllegalArgumentException. Any nonzero int becomes true, for
     * example 1 gives true and 0 gives false.
     */
    override fun createFromParcel(parcel: Parcel): TrackingPixel {
        return TrackingPixel(
            parcel.readString()!!,
            UserActivity.EventType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<TrackingPixel?> = arrayOfNulls(size)
}
