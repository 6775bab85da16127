/*
 * Writes host authorization tokens into TokenManager, then opens an order upgrade page for the
 * path "team". It checks the activity that was started and the cookie set for the host.
 */
package com.dranotix.tickets.orderupgrade

import android.webkit.CookieManager
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.SimpleWebView
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderUpgradeTest {

    // A signed-in fan's page opens in the app's web view, the one that holds the token's cookie.
    @Test
    fun pageOpensInTheWebViewThatHoldsTheTokenCookie() {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        // The expiry is one minute ahead, so the token written here is unexpired when the page is
        // opened.
        TokenManager.getInstance(context).writeAuthorizationTokens(
            TMLoginApi.BackendName.HOST, "abc", "r", System.currentTimeMillis() + 60_000, "c")

        OrderUpgrade().openOrderUpgradeWebView(context, "team")

        // The cookie holds the access token "abc" under the name amsotc, readable from the global
        // CookieManager for the host.
        assertEquals("amsotc=abc", CookieManager.getInstance().getCookie(TmxGlobalConstants.HOST_AM_TICKETMASTER))
        // Robolectric's shadow of the application records started intents, and nextStartedActivity
        // returns the earliest one not yet taken.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(SimpleWebView::class.java.name, opened.component?.className)
        // The page URL is the host constant with the path appended directly, with no separator
        // added.
        assertEquals(TmxGlobalConstants.HOST_AM_TICKETMASTER + "team", opened.getStringExtra(SimpleWebView.PARAM_URL))
    }
}
