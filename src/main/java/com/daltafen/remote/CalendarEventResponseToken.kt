package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.CalendarEventResponse
import com.google.gson.reflect.TypeToken

/**
 * Single-event payload; CalendarEventListToken covers the list form of this type.
 */
class CalendarEventResponseToken internal constructor(): TypeToken<BaseGSWResponse<CalendarEventResponse>>() {
}
