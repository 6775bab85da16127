/*
 * Holds a list of category names as an endpoint whose equality, hash and parcel form depend only
 * on that list.
 */
package com.torsano.scope

import android.os.Parcel
import android.os.Parcelable

import app.flow.factory.Endpoint
import app.flow.factory.StringListCreator

class StoriesScope(val categories: MutableList<String>) : Endpoint(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists are compared element by element in order, so the same categories in a different order
     * make a different scope.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StoriesScope) return false

        if (this.categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int = categories.hashCode()

    override fun toString(): String = "StoriesScope(categories=$categories)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.categories)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<com.torsano.scope.StoriesScope> = StringListCreator()
    }
}
