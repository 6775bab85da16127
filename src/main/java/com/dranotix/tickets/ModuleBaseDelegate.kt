package com.dranotix.tickets

/** Told when the user presses the action button of a module on the tickets screen. */
interface ModuleBaseDelegate {
    fun userDidPressActionButton(ticketId: String?, buttonLabel: String?)
}
