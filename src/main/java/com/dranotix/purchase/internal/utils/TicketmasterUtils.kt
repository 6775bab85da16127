package com.dranotix.purchase.internal.utils

internal object TicketmasterUtils {

    /** An event id is a non-blank string without spaces. */
    fun isEventIDValid(eventId: String?): Boolean = !eventId.isNullOrBlank() && eventId.none { it.isWhitespace() }
}
