/*
 * Rebuilds a PlacementDto from two consecutive Parcel strings, in write order, passing nulls
 * through unchanged.
 */
package app.remote.dtos

import android.os.Parcel
import android.os.Parcelable
import com.torsano.remote.dtos.PlacementDto

class PlacementDtoCreator : Parcelable.Creator<PlacementDto> {
    override fun createFromParcel(parcel: Parcel): PlacementDto {
        return PlacementDto(
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<PlacementDto?> {
        return arrayOfNulls(size)
    }
}
