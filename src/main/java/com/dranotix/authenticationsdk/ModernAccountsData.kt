/*
 * Holds the client credentials and display settings for one modern accounts flow. The two
 * factories fill the same ten fields from different groups of APIGEE response fields:
 * fromApigeeResponse uses the archtics fields, and fromLegacyApigeeResponse uses the general
 * modern accounts fields. writeToParcel writes the fields in constructor order, and the creator
 * reads them back in that same order.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

@StabilityInferred(parameters = 0)
class ModernAccountsData(
    val clientId: String = "",
    val mfaEnabled: Boolean = false,
    val mfaClientId: String? = null,
    val scope: String? = null,
    val siteToken: String? = null,
    val redirectScheme: String? = null,
    val visualPresets: String? = null,
    val integratorId: String? = null,
    val placementId: String? = null,
    val consumerKey: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // clientId is non-null, so the first string in the parcel is never null, which the
        // creator's !! depends on.
        parcel.writeString(clientId)
        parcel.writeInt(if (mfaEnabled) 1 else 0)
        parcel.writeString(mfaClientId)
        parcel.writeString(scope)
        parcel.writeString(siteToken)
        parcel.writeString(redirectScheme)
        parcel.writeString(visualPresets)
        parcel.writeString(integratorId)
        parcel.writeString(placementId)
        parcel.writeString(consumerKey)
    }

    companion object factory {
        @JvmField
        val CREATOR: Parcelable.Creator<ModernAccountsData> = ModernAccountsDataCreator()

        fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): ModernAccountsData {
            return ModernAccountsData(
                apigeeResponse.archticsClientId ?: "",
                apigeeResponse.mfaArchticsEnabled.toBoolean(),
                apigeeResponse.mfaAndroidClientId,
                apigeeResponse.archticsScope,
                apigeeResponse.archticsSiteToken,
                apigeeResponse.modernAccountsRedirectScheme,
                apigeeResponse.archticsVisualPresets,
                apigeeResponse.archticsIntegratorId,
                apigeeResponse.archticsPlacementId,
                apigeeResponse.archticsConsumerKey
            )
        }

        /**
         * The same shape as fromApigeeResponse, but it takes mfaHostEnabled, the modernAccounts*
         * fields and consumerKey. redirectScheme and mfaClientId come from the same response
         * fields in both factories.
         */
        fun fromLegacyApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): ModernAccountsData {
            return ModernAccountsData(
                apigeeResponse.modernAccountsClientId ?: "",
                apigeeResponse.mfaHostEnabled.toBoolean(),
                apigeeResponse.mfaAndroidClientId,
                apigeeResponse.modernAccountsScope,
                apigeeResponse.modernAccountsIntSiteToken,
                apigeeResponse.modernAccountsRedirectScheme,
                apigeeResponse.modernAccountsVisualPresets,
                apigeeResponse.modernAccountsIntegratorId,
                apigeeResponse.modernAccountsPlacementId,
                apigeeResponse.consumerKey
            )
        }

    }

    class ModernAccountsDataCreator : Parcelable.Creator<ModernAccountsData> {
        override fun createFromParcel(parcel: Parcel): ModernAccountsData {
            // The first readString uses !!, so a parcel whose first string is null throws instead
            // of building an object. Parcels written by writeToParcel always carry a non-null
            // clientId there.
            return ModernAccountsData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModernAccountsData?> {
            return arrayOfNulls(size)
        }
    }


}
