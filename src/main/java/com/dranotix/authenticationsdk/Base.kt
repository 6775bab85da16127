package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Base is basic details class for loginFlow
 *
 * @property loginFlow login flow configuration
 * @property uwdKey key value
 * @property localeString current locale
 * @property isQuickLoginDisabled flag for quick login
 * @property isVenueNextDisabled flag for venueNextDisabled
 * @property externalModulesEnabled enable or disable external modules
 * @property isAccountSwitchEnabled enable or disable account switch
 * @property isBarcodeV2Enabled enable or disable barcodeV2
 * @property isFanWalletEnabled enable or disable fan wallet
 * @property isPrefetchTicketsEnabled enable or disable pre fetch tickets
 * @property timePool contains timePool
 * @property venueIdFilter list of venue
 * @property attractionIdFilter list of attractionFilter
 * @property logoURL logoURL
 * @property isAndroidShowNewTicketsScreen show the new tickets screen
 */
@StabilityInferred(parameters = 0)
class Base(
    val loginFlow: LoginFlow,
    val uwdKey: String? = null,
    val localeString: String? = "en-US",
    val isQuickLoginDisabled: Boolean = false,
    val isVenueNextDisabled: Boolean = true,
    private val externalModulesEnabled: Boolean = false,
    val isAccountSwitchEnabled: Boolean = false,
    val isBarcodeV2Enabled: Boolean = false,
    val isFanWalletEnabled: Boolean = false,
    val isPrefetchTicketsEnabled: Boolean = false,
    val timePool:String? =null,
    val venueIdFilter:List<String>? = null,
    val attractionIdFilter:List<String>? = null,
    val logoURL:String? = null,
    val isAndroidShowNewTicketsScreen:Boolean= false

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one, so adding,
     * removing or reordering a field here needs the same change there. Booleans go out as 1 or 0
     * and come back as "not 0".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(loginFlow, flags)
        writeString(uwdKey)
        writeString(localeString)
        writeInt(if (isQuickLoginDisabled) 1 else 0)
        writeInt(if (isVenueNextDisabled) 1 else 0)
        writeInt(if (externalModulesEnabled) 1 else 0)
        writeInt(if (isAccountSwitchEnabled) 1 else 0)
        writeInt(if (isBarcodeV2Enabled) 1 else 0)
        writeInt(if (isFanWalletEnabled) 1 else 0)
        writeInt(if (isPrefetchTicketsEnabled) 1 else 0)
        writeString(timePool)
        // A null list is written as a length of -1, which createStringArrayList reads back as
        // null, so an absent filter stays null rather than becoming empty.
        writeStringList(venueIdFilter)
        writeStringList(attractionIdFilter)
        writeString(logoURL)
        writeInt(if (isAndroidShowNewTicketsScreen) 1 else 0)
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<Base> = BaseCreator()

        /**
         * Each flag is true only when the text is "true" in any letter case; any other value gives
         * false, so the default of true for isVenueNextDisabled does not carry over here. The
         * filters split on comma plus space: "a, b" gives [a, b], but "a,b" gives the single item
         * "a,b", and an empty string gives [""].
         */
        fun create(apigeeResponse: ApigeeService.ApigeeResponse): Base {
            return Base(
                LoginFlow.factory.resolve(apigeeResponse),
                apigeeResponse.uwdKey(),
                apigeeResponse.localeString(),
                apigeeResponse.quickLoginDisabled().toBoolean(),
                apigeeResponse.venueNextDisabled().toBoolean(),
                apigeeResponse.externalModulesEnabled().toBoolean(),
                apigeeResponse.accountSwitchEnabled().toBoolean(),
                apigeeResponse.barcodeV2Enabled().toBoolean(),
                apigeeResponse.fanWalletEnabled().toBoolean(),
                apigeeResponse.prefetchTicketsEnabled().toBoolean(),
                apigeeResponse.timePool(),
                apigeeResponse.venueIdFilter()?.split(", "),
                apigeeResponse.attractionIdFilter()?.split(", "),
                apigeeResponse.logoURL(),
                apigeeResponse.androidShowNewTicketsScreen().toBoolean()
            )
        }
    }

    class BaseCreator : Parcelable.Creator<Base> {

        override fun createFromParcel(parcel: Parcel): Base = with(parcel) {
            // The !! throws if loginFlow reads back as null; writeToParcel always writes the
            // non-null loginFlow.
            Base(
                loginFlow = readParcelable(Base::class.java.classLoader)!!,
                uwdKey = readString(),
                localeString = readString(),
                isQuickLoginDisabled = readInt() != 0,
                isVenueNextDisabled = readInt() != 0,
                externalModulesEnabled = readInt() != 0,
                isAccountSwitchEnabled = readInt() != 0,
                isBarcodeV2Enabled = readInt() != 0,
                isFanWalletEnabled = readInt() != 0,
                isPrefetchTicketsEnabled = readInt() != 0,
                timePool = readString(),
                venueIdFilter = createStringArrayList(),
                attractionIdFilter = createStringArrayList(),
                logoURL = readString(),
                isAndroidShowNewTicketsScreen = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Base?> = arrayOfNulls(size)
    }
}
