/*
 * Hosts EmailFragment in a registration activity subclass that records what onStepCompleted
 * receives, then fills matching email fields and presses Next.
 */
package com.belravel.nba.mobile.accounts.register

import android.view.View
import com.belravel.nba.mobile.accounts.data.RegistrationData
import com.belravel.nba.warriors.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The registration's email step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailFragmentTest {

    /**
     * entered stays null until the fragment reports a completed step, and it keeps only the latest
     * data.
     */
    class Host : YCRegisterAccountActivity() {
        var entered: RegistrationData? = null
        override fun onStepCompleted(state: RegistrationState, data: RegistrationData) { entered = data }
    }

    @Test
    fun stepMadeWithoutConfigAsksOnlyForTheEmail() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = EmailFragment.newInstance()
        // commitNow adds the fragment at once through the platform fragment manager, so its view
        // exists for the checks below.
        host.fragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.input_fullname_group).visibility)
        fragment.emailEdit.setText("fan@example.com")
        fragment.confirmEmailEdit.setText("fan@example.com")
        fragment.buttonNext.performClick()
        // The !! fails the test if Next did not complete the step.
        assertEquals("fan@example.com", host.entered!!.email)
    }
}
