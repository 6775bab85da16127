package com.dranotix.tickets.resale.posting

import android.os.Looper
import app.start.StandInServerRule
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

/** The resale posting policies of a fan's tickets, from the host and the Archtics backends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostingPolicyRepoImplTest {

    @get:Rule
    val server = StandInServerRule("posting")

    /**
     * Records a short label for each answer or error callback into the list it is given; the
     * request callback records nothing, so it never counts toward the wait.
     */
    private class Heard(val heard: MutableList<String>) : PostingPolicyListener {
        override fun onPostingPolicyRequested() {}
        override fun onHostPolicyReceived() { heard += "host" }
        override fun onArchticsPolicyReceived() { heard += "archtics" }
        override fun onHostPolicyError(statusCode: Int, error: String?) { heard += "host error" }
        override fun onArchticsPolicyError(statusCode: Int, error: String?) { heard += "archtics error" }
    }

    // Each answer goes to the request that asked for it, even when both are out at once.
    @Test
    fun hostAndArchticsRequestsInFlightEachHearTheirOwnAnswer() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        server.server.on("POST", "tmx-prod/v1/postings/policy") { _, _ -> StandInServer.Answer(200, "[]") }
        server.server.on("GET", "tmx-prod/v1/postings/policy") { _, _ -> StandInServer.Answer(200, "[]") }
        val hostListener = Heard(mutableListOf())
        val archticsListener = Heard(mutableListOf())
        val repo = PostingPolicyRepoImpl(RuntimeEnvironment.getApplication())

        // The true flag selects the host request and false the Archtics one, as the expected
        // labels show.
        repo.getPostingPolicy(true, null, hostListener)
        repo.getPostingPolicy(false, null, archticsListener)
        val until = System.nanoTime() + 10_000_000_000L
        // Stops once two labels exist, which is one per request if each answer is routed to its
        // own listener.
        while (hostListener.heard.size + archticsListener.heard.size < 2 && System.nanoTime() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf(listOf("host"), listOf("archtics")),
            listOf(hostListener.heard, archticsListener.heard))
    }
}
