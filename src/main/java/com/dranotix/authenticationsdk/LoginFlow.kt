/*
 * Chooses which authentication flow the SDK uses from the APIGEE response and lets that choice
 * travel through a Parcel. Every flow is a stateless singleton object. Its writeToParcel writes
 * one int, 1, and its creator reads that int back and returns the same singleton, so an unparceled
 * flow is the identical object and compares equal by reference. resolve checks SportXR first, then
 * the three modern accounts flags, and otherwise falls back to Federated. resolve never returns
 * MicroFlex.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Authentication flow used by the SDK, resolved from the APIGEE configuration:
 * 1. `SportXR` when the SportXR value is a non empty string
 * 2. `ModernAccounts` when any modern accounts featureFlag (host, archtics or mfx) is on
 * 3. if no other authentication process matches, `Federated`
 */
@StabilityInferred(parameters = 0)
sealed class LoginFlow : Parcelable {
    @StabilityInferred(parameters = 0)
    object ModernAccounts : LoginFlow() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The object has no state, but its creator reads this int back, so the write and the
            // read must change together or later values in the parcel shift.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ModernAccounts> = LoginFlowModernAccountsCreator()
    }

    //Microflex
    @StabilityInferred(parameters = 0)
    object MicroFlex : LoginFlow() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MicroFlex> = LoginFlowMicroFlexCreator()
    }

    @StabilityInferred(parameters = 0)
    object SportXR : LoginFlow() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SportXR> = LoginFlowSportXRCreator()
    }

    @StabilityInferred(parameters = 0)
    object Federated : LoginFlow() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Federated> = LoginFlowFederatedCreator()
    }

    companion object factory {
        /**
         * To get proper authentication process in SDK based on Apigee configurations.
         * @param apigeeResponse Hydrated APIGEE response
         */
        fun resolve(apigeeResponse: ApigeeService.ApigeeResponse): LoginFlow {
            // The branches are tried in order. With sportXRConfiguration " ", which is blank, and
            // modernAccountsArchticsEnabled "TRUE", the result is ModernAccounts. toBoolean is
            // true only for "true" in any case, so "1", "yes" or null count as off.
            return when {
                // SportXR takes precedence over the modern accounts featureFlags
                apigeeResponse.sportXRConfiguration.isNullOrBlank().not() -> {
                    SportXR
                }
                apigeeResponse.modernAccountsHostEnabled.toBoolean()
                        || apigeeResponse.modernAccountsArchticsEnabled.toBoolean()
                        || apigeeResponse.modernAccountsMfxEnabled.toBoolean() -> ModernAccounts
                else -> Federated
            }
        }
    }

    class LoginFlowModernAccountsCreator : Parcelable.Creator<ModernAccounts> {
        override fun createFromParcel(parcel: Parcel): ModernAccounts {
            // This consumes the marker written by writeToParcel so the next read starts after it,
            // then hands back the shared object instead of building a new one.
            parcel.readInt()
            return ModernAccounts
        }

        override fun newArray(size: Int): Array<ModernAccounts?> {
            return arrayOfNulls(size)
        }
    }

    class LoginFlowFederatedCreator : Parcelable.Creator<Federated> {
        override fun createFromParcel(parcel: Parcel): Federated {
            parcel.readInt()
            return Federated
        }

        override fun newArray(size: Int): Array<Federated?> {
            return arrayOfNulls(size)
        }
    }

    class LoginFlowMicroFlexCreator : Parcelable.Creator<MicroFlex> {
        override fun createFromParcel(parcel: Parcel): MicroFlex {
            parcel.readInt()
            return MicroFlex
        }

        override fun newArray(size: Int): Array<MicroFlex?> {
            return arrayOfNulls(size)
        }
    }

    class LoginFlowSportXRCreator : Parcelable.Creator<SportXR> {
        override fun createFromParcel(parcel: Parcel): SportXR {
            parcel.readInt()
            return SportXR
        }

        override fun newArray(size: Int): Array<SportXR?> {
            return arrayOfNulls(size)
        }
    }
}
