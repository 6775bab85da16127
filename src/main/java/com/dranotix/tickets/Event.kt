/*
 * Holds one event's details as a flat data class, reusing nested types from the event-list
 * response body for images, dates, venue, attraction, host orders and ticket management.
 */
package com.dranotix.tickets

import com.dranotix.tickets.eventlist.TmxEventListResponseBody

/**
 * All twenty-four properties are nullable with no defaults, so every value must be passed, and
 * each Boolean has three states, with null distinct from false.
 */
data class Event(
    val identifier: String?,
    val uniqueIdentifier: String?,
    val hostIdentifier: String?,
    val name: String?,
    val imageInfo: TmxEventListResponseBody.EventImage?,
    val url: String?,
    val code: String?,
    val status: String?,
    val color: String?,
    val dateInfo: TmxEventListResponseBody.EventDate?,
    val isPastEvent: Boolean?,
    val isHostEvent: Boolean?,
    val isSeriesChild: Boolean?,
    val isStreaming: Boolean?,
    val isSportXREvent: Boolean?,
    val promoterBranding: TmxEventListResponseBody.PromoterBranding?,
    val healthCheck: TmxEventListResponseBody.HealthCheck?,
    val venue: TmxEventListResponseBody.Venue?,
    val attraction: TmxEventListResponseBody.Attraction?,
    val hostOrderInfos: List<TmxEventListResponseBody.HostOrder>?,
    val hostOrderIDs: List<String>?,
    val ticketCount: Int?,
    val isF2FExchangeEnabled: Boolean?,
    val ticketManagement: TmxEventListResponseBody.TicketManagement?
)
