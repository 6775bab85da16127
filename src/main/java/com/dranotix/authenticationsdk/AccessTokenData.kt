/*
 * Carries four access-token strings, each empty by default, and makes them Parcelable. It writes
 * them as four strings in a fixed order, and CREATOR reads them back positionally in that same
 * order.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

class AccessTokenData(
    val archticsAccessToken: String = "",
    val hostAccessToken: String = "",
    private val sportXRAccessToken: String = "",
    private val mfxAccessToken: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values have no names, so this write order must match the read order in
     * createFromParcel exactly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(archticsAccessToken)
        out.writeString(hostAccessToken)
        out.writeString(sportXRAccessToken)
        out.writeString(mfxAccessToken)
    }

    companion object CREATOR : Parcelable.Creator<AccessTokenData> {
        /**
         * Every field is a non-null String, so a parcel written by writeToParcel yields four
         * non-null strings for the non-null assertions.
         */
        override fun createFromParcel(parcel: Parcel): AccessTokenData {
            return AccessTokenData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccessTokenData?> {
            return arrayOfNulls(size)
        }
    }
}
