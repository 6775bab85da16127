/*
 * Groups up to three per-flow settings objects, host, mfx and archtics. fromApigeeResponse fills
 * each one only when that flow's flag in the APIGEE response reads "true", and leaves it null
 * otherwise. withOverrides builds a new instance in which selected string fields are replaced from
 * maps keyed by parameter name, and it leaves the receiver unchanged. Parceling writes a presence
 * int before each nested object, always in host, mfx, archtics order, and the creator reads them
 * back in that same order.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

@StabilityInferred(parameters = 0)
class ModernAccounts(
    val host: ModernAccountsData? = null,
    val mfx: ModernAccountsData? = null,
    val archtics: ModernAccountsData? = null
) : Parcelable {

    /**
     * Create a copy of this [ModernAccounts] object with per-flow parameter overrides applied.
     * [archtics] takes the archtics overrides, [host] and [mfx] take the host overrides.
     */
    fun withOverrides(
        hostMap: Map<String, String>,
        archticsMap: Map<String, String>
    ): ModernAccounts {

        // A null flow stays null, so an override map never creates data for a flow that is
        // disabled.
        val overriddenArchticsData = archtics?.let { applyOverrides(it, archticsMap) }
        val overriddenHostData = host?.let { applyOverrides(it, hostMap) }
        // mfx uses the host map, so one host override changes both host and mfx.
        val overriddenMfxData = mfx?.let { applyOverrides(it, hostMap) }

        return ModernAccounts(
            host = overriddenHostData,
            mfx = overriddenMfxData,
            archtics = overriddenArchticsData
        )
    }

    /**
     * Helper method to apply overrides to a [ModernAccountsData] object
     */
    private fun applyOverrides(
        data: ModernAccountsData,
        overrides: Map<String, String?>
    ): ModernAccountsData {
        // Only the listed keys are read. For example, overrides {"scope" to "x"} give a copy whose
        // scope is "x" and whose other fields are copied from data. mfaEnabled, mfaClientId and
        // consumerKey are never overridden. A key mapped to null also falls back to the existing
        // value.
        return ModernAccountsData(
            clientId = overrides["client_id"] ?: data.clientId,
            mfaEnabled = data.mfaEnabled,
            mfaClientId = data.mfaClientId,
            scope = overrides["scope"] ?: data.scope,
            siteToken = overrides["intSiteToken"] ?: data.siteToken,
            redirectScheme = overrides["redirect_uri"] ?: data.redirectScheme,
            visualPresets = overrides["visualPresets"] ?: data.visualPresets,
            integratorId = overrides["integratorId"] ?: data.integratorId,
            placementId = overrides["placementId"] ?: data.placementId,
            consumerKey = data.consumerKey
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 means null and writes nothing more. 1 is followed by the nested object's own fields,
        // which the creator uses to decide whether to read them.
        if (host == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            host.writeToParcel(parcel, flags)
        }
        if (mfx == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mfx.writeToParcel(parcel, flags)
        }
        if (archtics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            archtics.writeToParcel(parcel, flags)
        }
    }

    companion object factory {
        /**
         * Defined as `ModernAccounts` instances depending on modern accounts featureFlags, if a featureFlag is not active it sets a `null` object
         */
        fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): ModernAccounts {
            // Archtics is built from the archtics-specific response fields. Host and mfx both use
            // the legacy factory on the same response, so when both are enabled they hold equal
            // field values.
            val archticsModernAccountsData = if (apigeeResponse.modernAccountsArchticsEnabled.toBoolean()) {
                ModernAccountsData.factory.fromApigeeResponse(apigeeResponse = apigeeResponse)
            } else null
            val hostModernAccountsData = if (apigeeResponse.modernAccountsHostEnabled.toBoolean()) {
                ModernAccountsData.factory.fromLegacyApigeeResponse(
                    apigeeResponse = apigeeResponse
                )
            } else null
            val mfxModernAccountsData = if (apigeeResponse.modernAccountsMfxEnabled.toBoolean()) {
                ModernAccountsData.factory.fromLegacyApigeeResponse(
                    apigeeResponse = apigeeResponse
                )
            } else null
            return ModernAccounts(
                hostModernAccountsData,
                mfxModernAccountsData,
                archticsModernAccountsData
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ModernAccounts> = ModernAccountsCreator()
    }

    class ModernAccountsCreator : Parcelable.Creator<ModernAccounts> {
        override fun createFromParcel(parcel: Parcel): ModernAccounts {
            // The reads must follow writeToParcel's order of host, mfx, archtics. Each presence
            // int decides whether the nested fields that follow are consumed.
            val hostModernAccountsData: ModernAccountsData? =
                if (parcel.readInt() == 0) null else ModernAccountsData.CREATOR.createFromParcel(
                    parcel
                )
            val mfxModernAccountsData: ModernAccountsData? =
                if (parcel.readInt() == 0) null else ModernAccountsData.CREATOR.createFromParcel(
                    parcel
                )
            val archticsModernAccountsData: ModernAccountsData? =
                if (parcel.readInt() == 0) null else ModernAccountsData.CREATOR.createFromParcel(
                    parcel
                )
            return ModernAccounts(
                hostModernAccountsData,
                mfxModernAccountsData,
                archticsModernAccountsData
            )
        }

        override fun newArray(size: Int): Array<ModernAccounts?> {
            return arrayOfNulls(size)
        }
    }
}
