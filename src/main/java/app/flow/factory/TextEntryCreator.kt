package app.flow.factory

import android.os.Parcel
import android.os.Parcelable
import com.torsano.scope.ClipsScope

internal class TextEntryCreator : Parcelable.Creator<ClipsScope> {
    /**
     * Fields are read as collectionId, category, categories; the writer must use that order.
     */
    override fun createFromParcel(parcel: Parcel): ClipsScope {
        return ClipsScope(
            collectionId = parcel.readString()!!, category = parcel.readString(), categories = parcel.createStringArrayList()!!
        )
    }

    override fun newArray(size: Int): Array<ClipsScope?> {
        return arrayOfNulls(size)
    }
}
