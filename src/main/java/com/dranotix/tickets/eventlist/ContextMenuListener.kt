package com.dranotix.tickets.eventlist

import android.content.Context

/** The host app's handler for the tickets screens' help menu item. */
interface ContextMenuListener {
    fun openHelp(context: Context, eventId: String?)
}
