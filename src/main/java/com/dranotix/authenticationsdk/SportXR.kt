/*
 * Holds six optional strings of a sign-in configuration and carries them across Android parcels.
 * The companion builds an instance from an ApigeeService.ApigeeResponse. CREATOR rebuilds an
 * instance from a parcel that writeToParcel filled, reading the fields in the same order they were
 * written.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

@StabilityInferred(parameters = 0)
class SportXR internal constructor(
    val consumerKey : String? = null,
    val redirectScheme : String? = null,
    val tenantId : String? = null,
    val scope : String? = null,
    val cookieName : String? = null,
    val host : String? = null
) : Parcelable {
    companion object {
        fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): SportXR {

            // Strips the "tenant:" prefix and uses the rest as a path segment of the host, so
            // tenantId "tenant:abc" gives a host ending in "/abc/"; a null tenantId leaves that
            // segment empty.
            val url = "https://web-identity.example/${apigeeResponse.tenantId?.replace("tenant:", "") ?: ""}/"

            return SportXR(
                apigeeResponse.consumerKey,
                "${apigeeResponse.redirectScheme}://login",
                apigeeResponse.tenantId,
                apigeeResponse.scope,
                apigeeResponse.cookieName,
                url
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SportXR> = object : Parcelable.Creator<SportXR> {
            // Reads in the order writeToParcel writes: consumerKey, redirectScheme, tenantId,
            // scope, cookieName, host; reordering either side shifts every value into the wrong
            // field.
            override fun createFromParcel(parcel: Parcel): SportXR =
                SportXR(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )

            override fun newArray(size: Int): Array<SportXR?> {
                return arrayOfNulls(size)
            }

        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(consumerKey)
            writeString(redirectScheme)
            writeString(tenantId)
            writeString(scope)
            writeString(cookieName)
            writeString(host)
        }
    }
}
