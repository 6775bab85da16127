/*
 * Resets settings and signs in before starting the main activity, then calls the navigator for
 * arena, profile and order history, idling the main looper after each call so that navigation's
 * posted work runs before the next. The screen is read as the home nav host's primary navigation
 * fragment.
 */
package com.daltafen.ui.view.fragment

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment
import app.start.AppStarter
import com.belravel.nba.warriors.R
import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.custom.behaviors.MultiBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in fan goes from home through the arena tab and the profile to the food order history,
 * a screen that fills the shared top bar and hides its order sheet through MultiBottomSheetBehavior.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryScreenTest {

    @After fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun orderHistoryOpensFromTheProfileWithItsTitleAndHiddenSheet() {
        AppStarter.freshSettings()
        AppStarter.signIn()
        val activity = AppStarter.start(null).activity as GSWActivity

        activity.gswNavigator.openArenaFromNavBar()
        shadowOf(Looper.getMainLooper()).idle()
        activity.gswNavigator.openMyProfileFromArena(false)
        shadowOf(Looper.getMainLooper()).idle()
        activity.gswNavigator.openOrderHistory()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        // The cast fails the test if any other screen is on top.
        val screen = host.childFragmentManager.primaryNavigationFragment as FoodOrderHistoryFragment
        val root = screen.requireView()
        assertEquals(activity.getString(R.string.order_history_page_title),
            root.findViewById<AppCompatTextView>(R.id.textViewTopBarHeader).text.toString())
        // The sheet is not looked up by ID: it is the first CoordinatorLayout child with a
        // behavior in its layout params, and it must be a FrameLayout.
        val sheet = (root as CoordinatorLayout).let { c -> (0 until c.childCount).map(c::getChildAt)
            .first { (it.layoutParams as CoordinatorLayout.LayoutParams).behavior != null } as FrameLayout }
        // from() throws unless the view's behavior is a BottomSheetBehavior; the class check then
        // requires the subclass itself.
        val behavior = BottomSheetBehavior.from(sheet)
        assertEquals(MultiBottomSheetBehavior::class.java, behavior.javaClass)
        // The sheet begins hidden, not collapsed or expanded.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.state)
    }
}
