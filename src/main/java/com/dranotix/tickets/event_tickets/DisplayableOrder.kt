/*
 * An order id with section pairs; two or more pairs mean additional sections.
 */
package com.dranotix.tickets.event_tickets

import kotlin.Pair

data class DisplayableOrder(
        val orderId: String,
        val sections: List<Pair<String, String>>
) {

    fun hasAdditionalSections(): Boolean {
        return sections.size > 1
    }
}
