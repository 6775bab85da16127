/*
 * Rebuilds a StoryCategoryExternalId from two consecutive Parcel strings, either of which may be
 * null.
 */
package app.remote.dtos

import android.os.Parcel
import android.os.Parcelable
import com.torsano.remote.dtos.StoryCategoryExternalId

class StoryCategoryExternalIdCreator : Parcelable.Creator<StoryCategoryExternalId> {
    /**
     * The reads fill the constructor's two parameters in order, so they must match the write
     * order.
     */
    override fun createFromParcel(parcel: Parcel): StoryCategoryExternalId {
        return StoryCategoryExternalId(
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<StoryCategoryExternalId?> {
        return arrayOfNulls(size)
    }
}
