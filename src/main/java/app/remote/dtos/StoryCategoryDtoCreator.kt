/*
 * Rebuilds a StoryCategoryDto from a Parcel, reading fields in write order and handing nested
 * external ids and the placement to their own CREATORs.
 */
package app.remote.dtos

import android.os.Parcel
import android.os.Parcelable
import com.torsano.remote.dtos.PlacementDto
import com.torsano.remote.dtos.StoryCategoryDto
import com.torsano.remote.dtos.StoryCategoryExternalId

class StoryCategoryDtoCreator : Parcelable.Creator<StoryCategoryDto> {
    override fun createFromParcel(parcel: Parcel): StoryCategoryDto {
        // The first two strings are required and throw through !! when null. The optional Long and
        // PlacementDto each come after an int flag; a zero flag yields null, and nothing more is
        // read for that field.
        return StoryCategoryDto(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { count ->
                ArrayList<StoryCategoryExternalId>(count).apply {
                    // A leading count gives the number of external ids. For example, 2 reads two
                    // records back to back.
                    repeat(count) { add(StoryCategoryExternalId.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) PlacementDto.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<StoryCategoryDto?> {
        return arrayOfNulls(size)
    }
}
