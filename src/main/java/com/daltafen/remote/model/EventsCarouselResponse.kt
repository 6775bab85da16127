/*
 * Maps the "content" array to calendar events, each wrapped in BaseGSWResponse.ResponseClass.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class EventsCarouselResponse {
    @SerializedName("content")
    val content: List<BaseGSWResponse.ResponseClass<CalendarEventResponse>>? = null
}
