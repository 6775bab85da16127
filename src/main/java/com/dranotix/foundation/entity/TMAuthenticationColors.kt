/*
 * Carries four colour ints across process or bundle boundaries through Parcelable. writeToParcel
 * writes them in declaration order, and CREATOR reads them back in that same order straight into
 * the constructor.
 */
package com.dranotix.foundation.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

/**
 * One colour set (light or dark) of the sign-in screens, as ARGB values.
 */
data class TMAuthenticationColors(
    @ColorInt val primary: Int,
    @ColorInt val primaryVariant: Int,
    @ColorInt val secondary: Int,
    @ColorInt val onPrimary: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order of these writes must match the order of the reads in createFromParcel; changing
     * one without the other would silently swap colours.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(primary)
        out.writeInt(primaryVariant)
        out.writeInt(secondary)
        out.writeInt(onPrimary)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMAuthenticationColors> = object : Parcelable.Creator<TMAuthenticationColors> {
            override fun createFromParcel(parcel: Parcel) = TMAuthenticationColors(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<TMAuthenticationColors?> = arrayOfNulls(size)
        }
    }
}
