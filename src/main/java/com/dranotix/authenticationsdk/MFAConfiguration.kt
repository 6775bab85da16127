/*
 * Holds the MFA settings taken from the APIGEE response and moves them through a Parcel.
 * fromApigeeResponse turns the response's string flags into Booleans and copies the string fields
 * unchanged. writeToParcel stores each Boolean as an int, 1 or 0, and the creator reads it back as
 * non-zero, so the write order and the read order must match the constructor's parameter order.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

@StabilityInferred(parameters = 0)
class MFAConfiguration(
    val language: String? = null,
    val mfaHostEnabled: Boolean = false,
    val mfaArchticsEnabled: Boolean = false,
    val mfaAndroidClientId: String? = null,
    val modernAccountsIntSiteToken: String? = null,
    val modernAccountsVisualPresets: String? = null,
    val mfaBarcodeEnabled: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * If you reorder or add a write here, change createFromParcel the same way. A mismatch shifts
     * every later value, so a string slot could be read as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(language)
            writeInt(if (mfaHostEnabled) 1 else 0)
            writeInt(if (mfaArchticsEnabled) 1 else 0)
            writeString(mfaAndroidClientId)
            writeString(modernAccountsIntSiteToken)
            writeString(modernAccountsVisualPresets)
            writeInt(if (mfaBarcodeEnabled) 1 else 0)
        }
    }

    companion object factory {
        /**
         * Each flag becomes true only when its string is "true" in any case, so "True" gives true
         * while null or "1" gives false.
         */
        fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): MFAConfiguration {
            return MFAConfiguration(
                language = apigeeResponse.language,
                mfaHostEnabled = apigeeResponse.mfaHostEnabled.toBoolean(),
                mfaArchticsEnabled = apigeeResponse.mfaArchticsEnabled.toBoolean(),
                mfaAndroidClientId = apigeeResponse.mfaAndroidClientId,
                modernAccountsIntSiteToken = apigeeResponse.modernAccountsIntSiteToken,
                modernAccountsVisualPresets = apigeeResponse.modernAccountsVisualPresets,
                mfaBarcodeEnabled = apigeeResponse.mfaBarcodeEnabled.toBoolean()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MFAConfiguration> = MFAConfigurationCreator()
    }

    class MFAConfigurationCreator : Parcelable.Creator<MFAConfiguration> {
        override fun createFromParcel(parcel: Parcel): MFAConfiguration {
            return MFAConfiguration(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MFAConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
