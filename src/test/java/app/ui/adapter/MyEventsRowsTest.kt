/*
 * Inflates each my-events row layout through DataBindingUtil and checks which generated binding
 * class it produces, so a layout edit that changes its binding type fails here.
 */
package app.ui.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.RightContainerBindingBase
import app.databinding.PlayerStatsBinding
import com.belravel.nba.warriors.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The my-events rows that MyEventsAdapter inflates give the bindings their holders bind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyEventsRowsTest {

    /**
     * The layout is inflated with no parent and no attach, since only the binding type matters.
     * The result is nullable, so an is-check on a missing binding simply fails.
     */
    private fun inflate(layout: Int): ViewDataBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false)

    @Test
    fun gameRowBindsTheGameCardAndEventRowTheEventRow() {
        // EventCardViewHolder binds PlayerStatsBinding, EventViewHolder binds RightContainerBindingBase.
        assertTrue(inflate(R.layout.item_row_my_events_game) is PlayerStatsBinding)
        assertTrue(inflate(R.layout.item_row_my_events_event) is RightContainerBindingBase)
    }
}
