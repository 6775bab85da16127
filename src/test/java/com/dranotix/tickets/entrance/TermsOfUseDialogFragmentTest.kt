package com.dranotix.tickets.entrance

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import app.start.StandInServerRule
import com.dranotix.tickets.R
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

/** The ticketing terms of use that a fan agrees to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TermsOfUseDialogFragmentTest {

    @get:Rule
    val server = StandInServerRule("terms")

    /**
     * Polls the condition every 50 ms and runs posted main-looper work each time. It gives up
     * after the deadline without failing, so a timeout surfaces in the assertions that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        // 10_000_000_000 nanoseconds is ten seconds.
        val until = System.nanoTime() + 10_000_000_000L
        while (!done() && System.nanoTime() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun agreeThatTheServerFailsToRecordIsNoAcceptance() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        server.server.on("GET", "tmx-prod/v1/member/account/termsOfUse.json") { _, _ ->
            StandInServer.Answer(200, """{"text": "<p>Terms</p>", "version": "2"}""") }
        server.server.on("POST", "tmx-prod/v1/member/account/termsOfUse/accept") { _, _ ->
            StandInServer.Answer.error(500, "down") }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val dialog = TermsOfUseDialogFragment.newInstance()
        dialog.setListener(object : TermsOfUseDialogFragment.TermsOfUseListener {
            override fun onTermsAccepted() { answers += "accepted" }
            override fun onTermsRejected() { answers += "rejected" }
        })
        // The flag is read through the class rather than the dialog instance, so it is cleared
        // first to keep a value left by earlier code from affecting the result.
        TermsOfUseDialogFragment.clearJustAcceptedFlag()
        dialog.show(activity.supportFragmentManager, "terms")
        val agree = { dialog.requireView().findViewById<Button>(R.id.tickets_agreeBtn) }
        // The click waits until the dialog has a view and its agree button reports enabled.
        waitFor { dialog.view != null && agree().isEnabled }

        agree().performClick()
        waitFor { answers.isNotEmpty() }

        assertEquals(listOf("rejected"), answers)
        assertFalse(TermsOfUseDialogFragment.justAccepted)
    }
}
