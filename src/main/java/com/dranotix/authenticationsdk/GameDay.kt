/*
 * Holds the game day settings, an enabled flag, a redirect URL and a team consumer key, built from
 * an ApigeeResponse and passed through Android parcels. The parcel layout is the int flag, then
 * the redirect URL, then the consumer key, and GameDayCreator must read them in exactly that
 * order.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * GameDay
 *
 * @property isEnabled to enable the game day
 * @property redirectURL to provide the redirect domain
 * @property teamConsumerKey to provide the Team Consumer Key
 */
@StabilityInferred(parameters = 0)
class GameDay(
    val isEnabled: Boolean = false,
    val redirectURL: String? = null,
    private val teamConsumerKey: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isEnabled) 1 else 0)
        writeString(redirectURL)
        // Although teamConsumerKey is private, it is still parcelled, so it survives a round trip.
        writeString(teamConsumerKey)
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<GameDay> = GameDayCreator()

        /**
         * The key comes from consumerKey(), the same accessor that FederatedData.create uses for
         * its consumer key.
         */
        fun create(apigeeResponse: ApigeeService.ApigeeResponse): GameDay {
            return GameDay(
                apigeeResponse.enabled().toBoolean(),
                apigeeResponse.gameDayRedirectURL(),
                apigeeResponse.consumerKey()
            )
        }
    }

    class GameDayCreator : Parcelable.Creator<GameDay> {

        override fun createFromParcel(parcel: Parcel): GameDay = with(parcel) {
            GameDay(
                isEnabled = readInt() != 0,
                redirectURL = readString(),
                teamConsumerKey = readString()
            )
        }

        override fun newArray(size: Int): kotlin.Array<GameDay?> = arrayOfNulls(size)
    }
}
