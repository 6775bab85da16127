package com.dranotix.tickets.event_tickets

/**
 * A module the host app hands to the tickets screen; the screen builds each known kind into a
 * [ModuleBase] (see TmxTicketsPagerView.populateCustomModules).
 */
interface TicketsSDKModule
