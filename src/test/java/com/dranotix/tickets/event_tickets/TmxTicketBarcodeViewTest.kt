/*
 * Adds a TmxTicketBarcodeView created with a null argument to a set-up activity, and checks that
 * the fragment still creates its view.
 */
package com.dranotix.tickets.event_tickets

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A ticket's barcode page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TmxTicketBarcodeViewTest {

    @Test
    fun pageMadeWithoutArgumentsOpensWithNoTicket() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TmxTicketBarcodeView.newInstance(null)
        // commitNow runs the transaction at once, so the view exists when the assertion reads it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        assertNotNull(page.view)
    }
}
