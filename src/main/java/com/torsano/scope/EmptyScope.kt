/*
 * A Parcelable endpoint scope with no parameters, written to a parcel as one int, with a shared
 * instance in its companion.
 */
package com.torsano.scope

import android.os.Parcel
import android.os.Parcelable
import app.flow.factory.Endpoint
import app.flow.factory.EmptyParcelCreator

/**
 * Scope without any parameters.
 */
class EmptyScope : Endpoint(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // There are no fields, so only this constant marker int is written.
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyScope> = EmptyParcelCreator()

        val instance = EmptyScope()
    }

}
