package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.RestaurantsResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson sees the same type as RestaurantsResponseToken; payload typed nullable here.
 */
class RestaurantsResponseSecondToken internal constructor(): TypeToken<BaseGSWResponse<RestaurantsResponse?>>() {
}
