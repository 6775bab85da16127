/*
 * Groups two FederatedData configurations, host and archtics, and parcels them as nested optional
 * records. create fills host from the legacy response fields with no api key, and archtics from
 * the current fields including the api key. Each entry is written as a presence int followed by
 * its fields, and FederatedCreator reads that marker before deciding whether to rebuild the entry.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Federated Class
 *
 * Holds the host and archtics [FederatedData] keys
 *
 * @property host to set the data of key
 * @property archtics to set the data of key
 */
@StabilityInferred(parameters = 0)
class Federated(
    val host: FederatedData? = null,
    val archtics: FederatedData? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (host == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The fields are written inline rather than with writeParcelable, so no class name
            // precedes them and the reader must call FederatedData.CREATOR directly.
            host.writeToParcel(this, flags)
        }
        if (archtics == null) {
            writeInt(0)
        } else {
            writeInt(1)
            archtics.writeToParcel(this, flags)
        }
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<Federated> = FederatedCreator()

        fun create(apigeeResponse: ApigeeService.ApigeeResponse): Federated {
            return Federated(
                FederatedData.Factory.createWithoutApiKey(apigeeResponse),
                FederatedData.Factory.create(apigeeResponse)
            )
        }
    }

    class FederatedCreator : Parcelable.Creator<Federated> {

        override fun createFromParcel(parcel: Parcel): Federated = with(parcel) {
            Federated(
                host = if (readInt() == 0) {
                    // A 0 marker means host was null when written, and the marker must be consumed
                    // before the archtics marker is read.
                    null
                } else {
                    FederatedData.CREATOR.createFromParcel(this)
                },
                archtics = if (readInt() == 0) {
                    null
                } else {
                    FederatedData.CREATOR.createFromParcel(this)
                }
            )
        }

        override fun newArray(size: Int): kotlin.Array<Federated?> = arrayOfNulls(size)
    }
}
