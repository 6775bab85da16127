package com.daltafen.ui.view.fragment

import android.os.Looper
import app.start.AppStarter
import com.daltafen.ui.view.GSWActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The march's share dialog renders the donation into an image and offers it to other apps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrideShareFragmentTest {

    @After
    fun signOut() {
        AppStarter.stop()
        FirebaseAuth.getInstance().signOut()
    }

    // Closed with Back before its image is ready: nothing is shared later, and the app goes on.
    @Test
    fun aShareClosedBeforeItsImageIsReadySharesNothingLater() {
        val activity = AppStarter.start(null).activity as GSWActivity
        val share = PrideShareFragment()
        share.show(activity.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        share.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
