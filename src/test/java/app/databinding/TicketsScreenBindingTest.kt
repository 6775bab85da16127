/*
 * Binds a recorder of every TicketClickListener callback to the tickets layout as its actions. It
 * then clicks three buttons and compares the recorded calls, in order, with the callbacks
 * expected.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.inject.TicketClickListener
import com.belravel.nba.warriors.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The my-tickets tab: its layout binds the screen's actions, which TicketsFragment implements. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketsScreenBindingTest {

    /**
     * Each callback appends a string that includes its arguments, so an unexpected call or a wrong
     * argument shows up in the final list.
     */
    private class Recorder : TicketClickListener {
        val calls = mutableListOf<String>()
        override fun onUtilityTrayEvent(eventId: String, gameId: String?, ticketProviderId: String?) {
            calls += "event $eventId $gameId $ticketProviderId"
        }
        override fun onSiteLink(url: String?, site: String) { calls += "site $site $url" }
        override fun onSeatMap() { calls += "seatMap" }
        override fun onManageTickets() { calls += "manage" }
        override fun openClearApp() { calls += "clear" }
        override fun onSeatUpgrade() { calls += "upgrade" }
        override fun onRefresh() { calls += "refresh" }
        override fun onReportProblem() { calls += "report" }
        override fun onSettingsChanged() { calls += "settings" }
        override fun onChatRequested() { calls += "chat" }
        override fun onManageOrAdd() { calls += "manageOrAdd" }
        override fun onSuitExchange() { calls += "suit" }
        override fun onCloseRequested() { calls += "close" }
    }

    @Test
    fun ticketsLayoutClicksReachTheScreensActions() {
        val binding = DataBindingUtil.inflate<TicketsFragmentBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_tickets, null, false)
        // fragment_tickets must yield the FragmentTicketsBinding subclass, not just the
        // TicketsFragmentBinding type that was requested.
        assertTrue(binding is FragmentTicketsBinding)
        val recorder = Recorder()
        binding.setActions(recorder)
        // This pass applies the actions variable to the views; clicks made before it would reach
        // no recorder.
        binding.executePendingBindings()

        binding.refreshButton.performClick()
        binding.addTicketsButton.performClick()
        binding.helpButton.performClick()

        // refreshButton gives onRefresh, addTicketsButton gives onManageOrAdd and helpButton gives
        // onReportProblem; no other callback may fire.
        assertEquals(listOf("refresh", "manageOrAdd", "report"), recorder.calls)
    }
}
