/*
 * Carries the attraction id, title and image that the module's header displays.
 */
package com.dranotix.tickets.event_tickets.modules.next_home_game.model

data class NextHomeGame(
        val attractionId: String,
        val title: String,
        val image: String
)
