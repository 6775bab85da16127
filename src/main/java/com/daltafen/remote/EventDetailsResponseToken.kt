package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.EventDetailsResponse
import com.google.gson.reflect.TypeToken

/**
 * Generic argument survives erasure only because this class fixes it concretely.
 */
class EventDetailsResponseToken internal constructor(): TypeToken<BaseGSWResponse<EventDetailsResponse>>() {
}
