/*
 * Maps the JSON "events" array to calendar events wrapped in ResponseClass, and stays null when
 * the key is absent.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class EventsSearchResponse {
    @SerializedName("events")
    val events: List<BaseGSWResponse.ResponseClass<CalendarEventResponse>>? = null
}
