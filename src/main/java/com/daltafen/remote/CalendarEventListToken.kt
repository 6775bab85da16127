package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.CalendarEventResponse
import com.google.gson.reflect.TypeToken

/**
 * List element type is captured so Gson builds CalendarEventResponse objects per entry.
 */
class CalendarEventListToken internal constructor(): TypeToken<BaseGSWResponse<List<CalendarEventResponse>>>() {
}
