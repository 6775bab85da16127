package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.RestaurantMenuResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson resolves this token to BaseGSWResponse<RestaurantMenuResponse>; nullability is not seen at
 * runtime.
 */
class RestaurantMenuResponseToken internal constructor(): TypeToken<BaseGSWResponse<RestaurantMenuResponse?>>() {
}
