package creators

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.clips.entities.ClipAction
import com.torsano.domain.settings.entities2.NavigationTarget

/**
 * Reads a ClipAction in the order ClipAction.writeToParcel writes it: type name, url, text, bundle id.
 */
class ClipActionCreator : Parcelable.Creator<ClipAction> {

    override fun createFromParcel(parcel: Parcel): ClipAction = ClipAction(
        NavigationTarget.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun newArray(size: Int): Array<ClipAction?> = arrayOfNulls(size)
}
