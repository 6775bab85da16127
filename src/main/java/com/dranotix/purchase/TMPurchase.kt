/*
 * Holds purchase settings (API key, environment, resale and banner flags, an optional color) and
 * carries them between components as a Parcelable. writeToParcel and createFromParcel must handle
 * the same fields in the same order. toBundle packs this object together with a website
 * configuration and authentication params, each under its class name as the key.
 */
package com.dranotix.purchase

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.foundation.entity.TMAuthenticationParams

class TMPurchase(
    val apiKey: String,
    private val environment: TMEnvironment = TMEnvironment.Production,
    private val allowResale: Boolean = false,
    private val showSoftLanding: Boolean = false,
    private val showMessageBanner: Boolean = true,
    @ColorInt val color: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMPurchase> = TMPurchaseParcelCreator()
    }

    class TMPurchaseParcelCreator : Parcelable.Creator<TMPurchase> {

        /**
         * Reads the fields in the order writeToParcel writes them. The environment is restored by
         * enum name, and a zero color marker means no second int follows.
         */
        override fun createFromParcel(parcel: Parcel): TMPurchase {
            return TMPurchase(
                apiKey = parcel.readString()!!,
                environment = TMEnvironment.valueOf(parcel.readString()!!),
                allowResale = parcel.readInt() != 0,
                showSoftLanding = parcel.readInt() != 0,
                showMessageBanner = parcel.readInt() != 0,
                color = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TMPurchase?> {
            return arrayOfNulls(size)
        }
    }

    fun toBundle(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        tmAuthenticationParams: TMAuthenticationParams
    ): Bundle {
        return bundleOf(
            TMPurchase::class.java.name to this,
            TMPurchaseWebsiteConfiguration::class.java.name to tmPurchaseWebsiteConfiguration,
            TMAuthenticationParams::class.java.name to tmAuthenticationParams
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiKey)
        out.writeString(environment.name)
        out.writeInt(if (allowResale) 1 else 0)
        out.writeInt(if (showSoftLanding) 1 else 0)
        out.writeInt(if (showMessageBanner) 1 else 0)
        val colorVal = color
        // The inner writeInt(1) runs first as a presence marker, so color 0xFF0000 writes 1 and
        // then 16711680, while null writes a single 0.
        out.writeInt(colorVal?.let { out.writeInt(1); it } ?: 0)
    }
}
