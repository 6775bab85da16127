package app.flow.factory

import android.os.Parcel
import android.os.Parcelable
import com.torsano.scope.StoriesScope

class StringListCreator : Parcelable.Creator<StoriesScope> {
    override fun createFromParcel(parcel: Parcel): StoriesScope {
        // createStringArrayList returns null when a null list was written, and StoriesScope
        // rejects that null.
        return StoriesScope(parcel.createStringArrayList()!!)
    }

    override fun newArray(size: Int): Array<StoriesScope?> {
        return arrayOfNulls(size)
    }
}
