package com.dranotix.tickets.event_tickets

/** What the ticket screens ask of the activity that holds them. */
interface EventTicketsInterface {
    val isAddToPhoneBannerDisplayed: Boolean

    fun calcSoftKeyboardSize(): Int
}
