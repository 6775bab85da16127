/*
 * Checks how PurchaseViewModel routes the ticket selection page's URLs. A checkout link is claimed
 * and asks for sign-in through the reset live data. A token that arrives before the event has
 * loaded yields an error instead of a checkout. A queue link is claimed and published as the
 * selection-clearing value. The main looper is idled after each shouldHandleUrl call so that
 * posted live-data values are set before they are read.
 */
package com.dranotix.purchase.internal.ui.ticket

import android.app.Application
import android.os.Looper
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.purchase.internal.MarketPlaceDI
import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.VoltronConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ticket-selection page's links, as the purchase screen's view model routes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseViewModelTest {

    /**
     * Sets up Voltron and the Koin Android context, then gets a PurchaseViewModel from the
     * marketplace Koin graph.
     */
    private fun viewModel(): PurchaseViewModel {
        // What the purchase fragment does before it asks for its view model.
        Voltron.with(RuntimeEnvironment.getApplication(), VoltronConfig.Builder().build(), GoogleAnalytics(0))
        MarketPlaceDI.koinApplication.androidContext(RuntimeEnvironment.getApplication())
        return MarketPlaceDI.koinApplication.koin.get()
    }

    @Test
    fun checkoutLinkAsksForSignInAndTheTokenNeedsTheEvent() {
        val viewModel = viewModel()

        assertTrue(viewModel.shouldHandleUrl("https://www.tixhub.example/checkout/order?cartId=1"))
        shadowOf(Looper.getMainLooper()).idle()
        // A non-null consumed value shows that a sign-in reset event was posted for the checkout
        // link.
        assertNotNull(viewModel.getResetLiveData().value?.consume())

        // The token comes back before the event's details have loaded: no checkout opens.
        viewModel.onAccessTokenReceived(AccessTokenData(hostAccessToken = "token"))
        assertEquals(null, viewModel.getCheckoutLiveData().value)
        assertEquals("Can't go to checkout. Please try again.", viewModel.getErrorLiveData().value?.message)

        assertTrue(viewModel.shouldHandleUrl("https://queue.tixhub.example/?c=1"))
        shadowOf(Looper.getMainLooper()).idle()
        // The queue URL comes back unchanged as the clear-selection value.
        assertEquals("https://queue.tixhub.example/?c=1", viewModel.clearSelectionState().value)
    }
}
