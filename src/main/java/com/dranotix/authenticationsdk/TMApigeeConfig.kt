/*
 * Groups the configuration sections built from one ApigeeService.ApigeeResponse and moves them
 * across Android parcels. fromApigeeResponse hands the same response to the factory of each
 * section. writeToParcel writes the sections one after another in a fixed order and puts an int
 * flag before each nullable one. CREATOR reads them back in exactly that order, so both methods
 * must change together.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

@StabilityInferred(parameters = 0)
class TMApigeeConfig internal constructor(
    val base: Base,
    val modernAccounts: ModernAccounts?,
    val mfaConfiguration: MFAConfiguration?,
    val federated: Federated?,
    val sportXR : SportXR?,
    val analytics: Analytics,
    val fanEducation: FanEducation,
    val gameday:GameDay,
    val launchAction: LaunchAction?,
    val googleStartBindingURL: String?,
    val googleStartBindingMarket: String?,
) : Parcelable {
    companion object {
        /**
         * Each section takes what it needs from the response; this method only passes the response
         * on and copies the two binding strings.
         */
        fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): TMApigeeConfig {

            return TMApigeeConfig(
                Base.Factory.create(apigeeResponse),
                ModernAccounts.factory.fromApigeeResponse(apigeeResponse),
                MFAConfiguration.factory.fromApigeeResponse(apigeeResponse),
                Federated.Factory.create(apigeeResponse),
                SportXR.fromApigeeResponse(apigeeResponse),
                Analytics.fromApigeeResponse(apigeeResponse),
                FanEducation.Factory.create(apigeeResponse),
                GameDay.Factory.create(apigeeResponse),
                LaunchAction.factory.fromApigeeResponse(apigeeResponse),
                apigeeResponse.googleStartBindingURL,
                apigeeResponse.googleStartBindingMarket,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TMApigeeConfig> =
            object : Parcelable.Creator<TMApigeeConfig> {
                override fun createFromParcel(parcel: Parcel): TMApigeeConfig {
                    // Mirrors writeToParcel: a flag of 0 yields null without reading any section
                    // data, and any other value means the section follows; Base, Analytics,
                    // FanEducation and GameDay have no flag and are always read.
                    return TMApigeeConfig(
                        Base.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) ModernAccounts.CREATOR.createFromParcel(parcel)
                        else null,
                        if (parcel.readInt() != 0) MFAConfiguration.CREATOR.createFromParcel(parcel)
                        else null,
                        if (parcel.readInt() != 0) Federated.CREATOR.createFromParcel(parcel)
                        else null,
                        if (parcel.readInt() != 0) SportXR.CREATOR.createFromParcel(parcel)
                        else null,
                        Analytics.CREATOR.createFromParcel(parcel),
                        FanEducation.CREATOR.createFromParcel(parcel),
                        GameDay.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) LaunchAction.CREATOR.createFromParcel(parcel)
                        else null,
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<TMApigeeConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Non-null sections are written without a flag, so the reader calls their CREATOR
        // directly.
        base.writeToParcel(out, flags)
        // Writes 0 for a missing section, or 1 followed by its data; for example a null
        // modernAccounts writes a single 0, and the next data belongs to mfaConfiguration.
        if (modernAccounts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            modernAccounts.writeToParcel(out, flags)
        }
        if (mfaConfiguration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mfaConfiguration.writeToParcel(out, flags)
        }
        if (federated == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            federated.writeToParcel(out, flags)
        }
        if (sportXR == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sportXR.writeToParcel(out, flags)
        }

        analytics.writeToParcel(out, flags)
        fanEducation.writeToParcel(out, flags)
        gameday.writeToParcel(out, flags)
        if (launchAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            launchAction.writeToParcel(out, flags)
        }
        // The two strings go last and are read last; writeString accepts null and readString
        // returns it as null.
        out.writeString(googleStartBindingURL)
        out.writeString(googleStartBindingMarket)
    }
}
