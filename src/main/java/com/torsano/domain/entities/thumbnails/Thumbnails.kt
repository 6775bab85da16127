/*
 * Holds three thumbnail strings, one per size, and returns one for a given SizeClass. It writes
 * the three strings to a Parcel, and ThumbnailsParcelCreator, exposed as CREATOR, reads them back.
 */
package com.torsano.domain.entities.thumbnails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torsano.size.SizeClass
import thumbnails.ThumbnailsParcelCreator

@Keep
data class Thumbnails(
    private val small: String,
    private val medium: String,
    private val large: String
) : Parcelable {
    fun getThumbnail(thumbnailSize: SizeClass): String {
        // Any SizeClass other than SMALL or LARGE falls back to medium.
        return when (thumbnailSize) {
            SizeClass.SMALL -> small
            SizeClass.LARGE -> large
            else -> medium
        }
    }

    override fun describeContents(): Int = 0

    // Written in the order ThumbnailsParcelCreator reads: small, medium, large.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
    }

    companion object {
        @JvmField
        val CREATOR = ThumbnailsParcelCreator()

        val EMPTY = Thumbnails("", "", "")
    }
}
