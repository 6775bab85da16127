/*
 * Holds analytics batching settings (an enabled flag, a batch size and a batch time) and makes
 * them Parcelable. The settings can also be built from an ApigeeService response.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

class Analytics(val enabled: Boolean = false, val batchSize: Int = 30, private val batchTime: Int = 300): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        out.writeInt(if (enabled) 1 else 0)
        out.writeInt(batchSize)
        out.writeInt(batchTime)
    }

    companion object CREATOR : Parcelable.Creator<Analytics> {
        fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): Analytics {
            // parseBoolean yields true only for "true" in any letter case; any other text, or
            // null, disables analytics.
            val enabled = java.lang.Boolean.parseBoolean(apigeeResponse.analyticsEnabled)
            val batchSize = apigeeResponse.analyticsBatchSize
            // Batch time is not taken from the response; it is always DEFAULT_BATCH_TIME_SEC,
            // which is 5 * 60 = 300 seconds, the same as the constructor default.
            return Analytics(enabled = enabled, batchSize = batchSize, batchTime = DEFAULT_BATCH_TIME_SEC)
        }

        override fun createFromParcel(parcel: Parcel): Analytics {
            return Analytics(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<Analytics?> {
            return arrayOfNulls(size)
        }

        private const val DEFAULT_BATCH_TIME_SEC = 5 * 60
    }
}
