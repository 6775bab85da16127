package app.flow.factory

import android.os.Parcel
import android.os.Parcelable
import com.torsano.scope.StoriesScope

internal class StringListCreator : Parcelable.Creator<StoriesScope?> {
    override fun createFromParcel(parcel: Parcel): StoriesScope? {
        // createStringArrayList returns null when a null list was written, and that null is passed
        // to StoriesScope.
        return StoriesScope(parcel.createStringArrayList())
    }

    override fun newArray(size: Int): Array<StoriesScope?> {
        return arrayOfNulls(size)
    }
}
