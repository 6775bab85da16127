package com.torsano.remote.ads

import android.os.Parcel
import android.os.Parcelable
import app.tracking.TrackingPixelCreator
import com.torsano.domain.entities.UserActivity

/**
 * An ad's tracking URL, fired when the given event happens. With hasServerIdReplacement the URL
 * carries a placeholder for the server's id.
 */
data class TrackingPixel(
    val url: String,
    val eventType: UserActivity.EventType,
    val hasServerIdReplacement: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    // Written in the order TrackingPixelCreator reads: url, event type name, replacement flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(eventType.name)
        parcel.writeInt(if (hasServerIdReplacement) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = TrackingPixelCreator()
    }
}
