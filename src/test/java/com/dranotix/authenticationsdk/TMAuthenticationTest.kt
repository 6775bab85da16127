/*
 * Writes a TMAuthentication to an Android Parcel and reads it back under Robolectric, checking
 * that the API key and client name set on its builder both survive the trip.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An authentication put in an intent or saved state comes back with its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TMAuthenticationTest {

    @Test
    fun anUnparcelledAuthenticationKeepsItsKeyAndClientName() {
        val parcel = Parcel.obtain()
        TMAuthentication(TMAuthentication.Builder().setApiKey("key-1").setClientName("Arena"))
            .writeToParcel(parcel, 0)
        // Rewinding to position zero makes createFromParcel read from the start rather than past
        // the written data.
        parcel.setDataPosition(0)

        val restored = TMAuthentication.CREATOR.createFromParcel(parcel)
        // Comparing both values as one list reports both of them in a single failure message.
        assertEquals(listOf("key-1", "Arena"), listOf(restored.apiKey, restored.clientName))
        parcel.recycle()
    }
}
