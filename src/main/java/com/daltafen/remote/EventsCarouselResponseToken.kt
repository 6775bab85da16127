package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.EventsCarouselResponse
import com.google.gson.reflect.TypeToken

/**
 * This subclass fixes the payload type that BaseGSWResponse wraps for parsing.
 */
class EventsCarouselResponseToken internal constructor(): TypeToken<BaseGSWResponse<EventsCarouselResponse>>() {
}
