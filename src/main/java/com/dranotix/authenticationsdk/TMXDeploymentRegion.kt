/*
 * Defines a closed set of two stateless deployment regions, US and UK, each a singleton that can
 * pass through an Android Parcel. Writing stores only an int marker, and reading consumes that int
 * and returns the same object. Because of that, identity checks and exhaustive `when` over the
 * sealed type still work after unparceling. Each object has its own CREATOR, since the Parcelable
 * contract looks it up on the concrete class.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

sealed class TMXDeploymentRegion : Parcelable {

    /**
     * The US deployment region.
     */
    object US : TMXDeploymentRegion() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only a marker is written; the singleton carries no state
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<US> = object : Parcelable.Creator<US> {
            override fun createFromParcel(parcel: Parcel): US {
                // The marker is read only so the parcel's read position matches what writeToParcel
                // wrote; its value is never checked.
                @Suppress("UNUSED_VARIABLE")
                val size = parcel.readInt()
                return US
            }

            override fun newArray(size: Int): Array<US?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The UK deployment region.
     */
    object UK : TMXDeploymentRegion() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only a marker is written; the singleton carries no state
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UK> = object : Parcelable.Creator<UK> {
            override fun createFromParcel(parcel: Parcel): UK {
                @Suppress("UNUSED_VARIABLE")
                val size = parcel.readInt()
                return UK
            }

            override fun newArray(size: Int): Array<UK?> {
                return arrayOfNulls(size)
            }
        }
    }
}
