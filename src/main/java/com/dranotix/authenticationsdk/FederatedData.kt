/*
 * Holds one set of federated login credentials, consumer key, consumer secret, redirect URL and
 * api key, all nullable strings. The two factories build it from an ApigeeResponse: create uses
 * the current accessors, while createWithoutApiKey uses the legacy ones and leaves apiKey null.
 * Parcelling writes the four strings in declaration order, and FederatedDataCreator reads them
 * back in that same order, so both sides must change together.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Federated data Class
 *
 * @property consumerKey to set the consumer key
 * @property consumerSecret to set the consumer secret
 * @property redirectURL to set the redirect URL
 * @property apiKey to set the api key
 */
@StabilityInferred(parameters = 0)
class FederatedData(
    val consumerKey: String? = null,
    val consumerSecret: String? = null,
    val redirectURL: String? = null,
    val apiKey: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // writeString accepts null, and readString on the reading side returns null for it, so
        // absent values survive a round trip without extra markers.
        writeString(consumerKey)
        writeString(consumerSecret)
        writeString(redirectURL)
        writeString(apiKey)
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<FederatedData> = FederatedDataCreator()

        fun create(apigeeResponse: ApigeeService.ApigeeResponse): FederatedData {
            return FederatedData(
                apigeeResponse.consumerKey(),
                apigeeResponse.consumerSecret(),
                apigeeResponse.redirectURL(),
                apigeeResponse.apiKey()
            )
        }

        /**
         * Federated.create uses this to build its host entry.
         */
        fun createWithoutApiKey(apigeeResponse: ApigeeService.ApigeeResponse): FederatedData {
            return FederatedData(
                apigeeResponse.legacyConsumerKey(),
                apigeeResponse.legacyConsumerSecret(),
                apigeeResponse.legacyRedirectURL(),
                null
            )
        }
    }

    class FederatedDataCreator : Parcelable.Creator<FederatedData> {

        override fun createFromParcel(parcel: Parcel): FederatedData = with(parcel) {
            FederatedData(
                consumerKey = readString(),
                consumerSecret = readString(),
                redirectURL = readString(),
                apiKey = readString()
            )
        }

        override fun newArray(size: Int): kotlin.Array<FederatedData?> = arrayOfNulls(size)
    }
}
