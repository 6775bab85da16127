/*
 * Puts a TmxEventListView into a FragmentActivity, holds it at CREATED, and gives it an adapter
 * built by reflection plus one invite in the accepting state. It then reports an accept error for
 * that invite through InvitesUIActionsImpl and checks the invite's state afterwards.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dranotix.tickets.eventlist.TmxEventListAdapter
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InvitesUIActionsImplTest {

    // A failed accept turns the invite's spinner back into its accept button, to be tapped again.
    @Test
    fun failedAcceptShowsTheAcceptButtonAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FirebaseApp.initializeApp(activity)
        val list = TmxEventListView()
        // Capping the lifecycle at CREATED keeps the fragment from going further while the test
        // drives it directly.
        activity.supportFragmentManager.beginTransaction().add(list, "events")
            .setMaxLifecycle(list, Lifecycle.State.CREATED).commitNow()
        // The adapter's single declared constructor is made accessible and called with the
        // activity, an empty list and two nulls.
        list.mAdapter = TmxEventListAdapter::class.java.declaredConstructors.single().run {
            isAccessible = true
            newInstance(activity, ArrayList<Any>(), null, null) as TmxEventListAdapter
        }
        list.swapInvitesList(listOf(InviteItem("Ann", "i-1", "e-1", InviteItem.State.ACCEPTING)))

        InvitesUIActionsImpl(list).showErrorForAcceptingInvite("i-1", "timed out")

        // The invite is looked up by its id "i-1", not by a list position.
        assertEquals(InviteItem.State.NORMAL, list.getInviteAtPosition("i-1")!!.acceptingState)
    }
}
