/*
 * Saves selection ids into this Activity's private preferences so they can be read back later. One
 * function stores an event id and the other a ticket id.
 */
@file:JvmName("PersistDataKt")

package com.dranotix.tickets.util

import android.app.Activity
import android.content.Context
import com.dranotix.tickets.eventlist.TmxEventListModel

fun Activity.persistEventId(eventItem: TmxEventListModel.EventInfo?) {
    val persistedData = this.getPreferences(Context.MODE_PRIVATE) ?: return
    with(persistedData.edit()) {
        // Only the first non-empty id is written, in the order host event id, tap event id, then
        // event id. A null event or all-empty ids write nothing, although apply still runs.
        when {
            eventItem?.mHostEventId.isNullOrEmpty().not() -> {
                putString(
                    "JUMPTOEVENT_search_string",
                    eventItem?.mHostEventId
                )
            }

            eventItem?.tapEventId.isNullOrEmpty().not() -> {
                putString(
                    "JUMPTOEVENT_search_string",
                    eventItem?.tapEventId
                )
            }

            eventItem?.mEventId.isNullOrEmpty().not() -> {
                putString(
                    "JUMPTOEVENT_search_string",
                    eventItem?.mEventId
                )
            }
        }
        apply()
    }
}

fun Activity.persistTicketId(ticketId: String) {
    val persistedData = this.getPreferences(Context.MODE_PRIVATE) ?: return
    with(persistedData.edit()) {
        when {
            // An empty ticket id leaves any earlier stored value untouched.
            ticketId.isNotEmpty() -> putString("ticket_to_select", ticketId)
        }
        apply()
    }
}
