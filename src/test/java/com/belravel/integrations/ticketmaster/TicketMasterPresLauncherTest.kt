/*
 * Resolves a yc URL into a launcher intent and starts the launcher activity from it. The
 * resolver's colour must reach both the intent extra and the activity, and the URL's hostKey must
 * reach the shared Presence login initializer; while signed out, the sign-out button stays hidden.
 */
package com.belravel.integrations.ticketmaster

import android.view.View
import com.belravel.common.android.util.YCUrl
import com.dranotix.pres.sdk.v1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The older ticket launcher: a yc URL opens it with its Presence parameters and branding colour. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketMasterPresLauncherTest {

    @Test
    fun urlOpensLauncherWithoutSignOutWhileSignedOut() {
        val context = RuntimeEnvironment.getApplication()
        val intent = TicketMasterPresUrlResolver(0x3366CC).resolve(
            YCUrl("yc://tm?hostKey=host-1&teamDisplayName=Team&expAppID=app-7"), context)

        // -1 is the fallback when the extra is missing, so the check cannot pass by accident.
        assertEquals(0x3366CC, intent.getIntExtra(TicketMasterPresLauncherActivity.BRANDINGCOLOR, -1))
        // The initializer is a singleton, read right after resolve() with no activity started yet.
        assertEquals("host-1", YCTMPresenceLoginAPIInitializer.instance.params.getHostKey())

        val activity = Robolectric.buildActivity(TicketMasterPresLauncherActivity::class.java, intent).setup().get()
        assertEquals(0x3366CC, activity.branding_color)
        val signOut = activity.findViewById<View>(R.id.signOutButtonPresence)
        assertEquals(View.GONE, signOut.visibility)

        // Signed out, a tap neither signs out nor closes the screen.
        signOut.performClick()
        assertFalse(activity.isFinishing)
    }
}
