/*
 * Rebuilds ScopeHandle objects from parcels for Android's Parcelable mechanism.
 */
package app.flow.factory

import android.os.Parcel
import android.os.Parcelable
import com.torsano.scope.ScopeHandle
import java.util.UUID

class HandleCreator : Parcelable.Creator<ScopeHandle> {
    /**
     * Reads the string, then the UUID; writing must use this same order.
     */
    override fun createFromParcel(parcel: Parcel): ScopeHandle =
        ScopeHandle(parcel.readString(), parcel.readSerializable() as UUID)

    override fun newArray(size: Int): Array<ScopeHandle?> =
        arrayOfNulls(size)
}
