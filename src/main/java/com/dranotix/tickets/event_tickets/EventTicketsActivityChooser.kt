/*
 * Picks which tickets screen to launch: EventTicketsView when the config's enableNewTicketsScreen
 * flag is on, otherwise TmxEventTicketsView, returning an unstarted Intent for the caller to
 * start.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import com.dranotix.tickets.login.ConfigManager

class EventTicketsActivityChooser {
    companion object {
        fun chooseActivity(launchFrom: Context, configManager: ConfigManager): Intent {
            return if (configManager.enableNewTicketsScreen) {
                Intent(launchFrom, EventTicketsView::class.java)
            } else {
                Intent(launchFrom, TmxEventTicketsView::class.java)
            }
        }
    }
}
