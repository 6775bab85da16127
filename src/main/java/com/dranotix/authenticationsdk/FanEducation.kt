/*
 * Carries the fan education settings, two optional hex colour strings and two tip flags, between
 * the configuration response and Android parcels. Factory.create reads the four values from an
 * ApigeeResponse. writeToParcel writes them in a fixed order, and FanEducationCreator reads them
 * back in that same order, so both sides must change together.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Fan Education Class
 *
 * @property hexTintColor to set the tint color
 * @property hexBackgroundColor to set the background color
 * @property isTransferTipEnabled to enable transfer tips
 * @property isResaleTipEnabled to enable resale tips
 */
@StabilityInferred(parameters = 0)
class FanEducation(
    val hexTintColor: String? = null,
    val hexBackgroundColor: String? = null,
    val isTransferTipEnabled: Boolean = true,
    val isResaleTipEnabled: Boolean = true

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(hexTintColor)
        writeString(hexBackgroundColor)
        // Booleans travel as 1 or 0 ints, and the creator treats any non-zero int as true, so true
        // becomes 1 and is read back as true.
        writeInt(if (isTransferTipEnabled) 1 else 0)
        writeInt(if (isResaleTipEnabled) 1 else 0)
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<FanEducation> = FanEducationCreator()

        /**
         * The constructor defaults of true for both tips apply only to direct construction; here
         * each flag is whatever toBoolean() yields for the response value.
         */
        fun create(apigeeResponse: ApigeeService.ApigeeResponse): FanEducation {
            return FanEducation(
                apigeeResponse.hexTintColor(),
                apigeeResponse.hexBackgroundColor(),
                apigeeResponse.transferTipEnabled().toBoolean(),
                apigeeResponse.resaleTipEnabled().toBoolean()
            )
        }
    }

    class FanEducationCreator : Parcelable.Creator<FanEducation> {

        override fun createFromParcel(parcel: Parcel): FanEducation = with(parcel) {
            FanEducation(
                hexTintColor = readString(),
                hexBackgroundColor = readString(),
                isTransferTipEnabled = readInt() != 0,
                isResaleTipEnabled = readInt() != 0
            )
        }

        override fun newArray(size: Int): kotlin.Array<FanEducation?> = arrayOfNulls(size)
    }
}
