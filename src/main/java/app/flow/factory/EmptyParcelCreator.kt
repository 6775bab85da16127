/*
 * Parcelable creator that reads and ignores one int, then always returns the shared EmptyScope
 * instance.
 */
package app.flow.factory

import android.os.Parcel
import android.os.Parcelable
import com.torsano.scope.EmptyScope

class EmptyParcelCreator : Parcelable.Creator<EmptyScope> {
    override fun createFromParcel(parcel: Parcel): EmptyScope {
        parcel.readInt()
        return EmptyScope.instance
    }

    override fun newArray(size: Int): Array<EmptyScope?> {
        return arrayOfNulls(size)
    }
}
