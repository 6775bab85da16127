/*
 * Adds an ImageFragment to the main activity and taps the image's centre by dispatching DOWN and
 * UP from the root view, so the touch goes through normal dispatch rather than a direct click. A
 * second of simulated time passes after adding the fragment and after the tap, letting delayed
 * main-thread work run.
 */
package com.daltafen.ui.view.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ImageFullscreenBindingBase
import app.start.AppStarter
import com.daltafen.ui.view.GSWActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The full-screen image viewer opens with its controls shown; a tap on the image hides them. */
@RunWith(RobolectricTestRunner::class)
class ImageFragmentTest {

    @After
    fun signOut() {
        AppStarter.stop()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun theFirstTapOnTheImageHidesTheControls() {
        val activity = AppStarter.start(null).activity as GSWActivity
        val viewer = ImageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, viewer).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val binding = DataBindingUtil.getBinding<ImageFullscreenBindingBase>(viewer.requireView())!!
        assertEquals(View.VISIBLE, binding.zoomInButton.visibility)
        // A finger's tap at the image's centre, through its window.
        val image = binding.imageView
        // Guards the tap: an unshown or zero-sized image would be missed, and the test would fail
        // for another reason.
        assertTrue(image.isShown && image.width > 0 && image.height > 0)
        val at = IntArray(2).also { image.getLocationInWindow(it) }
        // DOWN and UP share one time, making a single tap with no delay between them.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // The last argument is the meta state, 0 for no modifier keys.
            image.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + image.width / 2f, at[1] + image.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, binding.zoomInButton.visibility)
    }
}
