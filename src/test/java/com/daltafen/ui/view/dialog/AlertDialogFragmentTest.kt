/*
 * Shows a notice on the main activity with a literal title and resource IDs for the body and
 * button, saves the activity's state and builds a new activity from it. The dialog found under the
 * "Alert Dialog" tag must show the same three texts. Each test stops AppStarter and signs out, so
 * no started app or signed-in user carries into the next one.
 */
package com.daltafen.ui.view.dialog

import android.os.Bundle
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.test.platform.app.InstrumentationRegistry
import app.databinding.PromoBinding
import app.start.AppStarter
import com.belravel.nba.warriors.R
import com.daltafen.ui.utils.showAlert
import com.daltafen.ui.view.GSWActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's notice dialog: a title, a body and a button that closes it. */
@RunWith(RobolectricTestRunner::class)
class AlertDialogFragmentTest {

    @After
    fun signOut() {
        AppStarter.stop()
        FirebaseAuth.getInstance().signOut()
    }

    // Android makes the shown notice again from the saved state, as after a rotation: it keeps its words.
    @Test
    fun aNoticeMadeAgainKeepsItsWords() {
        val activity = AppStarter.start(null).activity as GSWActivity
        activity.showAlert("Section 101 is for club members only", R.string.restaurant_club_access_subtile, R.string.i_understand, activity.supportFragmentManager)
        // Lets the posted fragment transaction run, so the dialog is added before the state is
        // saved.
        shadowOf(Looper.getMainLooper()).idle()
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        val restored = Robolectric.buildActivity(GSWActivity::class.java).setup(state).get()
        shadowOf(Looper.getMainLooper()).idle()
        val notice = DataBindingUtil.getBinding<PromoBinding>(restored.supportFragmentManager.findFragmentByTag("Alert Dialog")!!.requireView())!!
        assertEquals("Section 101 is for club members only", notice.titleView.text.toString())
        // Body and button are compared with the resolved strings, since showAlert was given their
        // resource IDs.
        assertEquals(restored.getString(R.string.restaurant_club_access_subtile), notice.bodyView.text.toString())
        assertEquals(restored.getString(R.string.i_understand), notice.cancelButton.text.toString())
    }
}
