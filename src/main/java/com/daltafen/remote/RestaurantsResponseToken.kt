package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.RestaurantsResponse
import com.google.gson.reflect.TypeToken

/**
 * Same runtime type as RestaurantsResponseSecondToken; only Kotlin nullability differs between
 * them.
 */
class RestaurantsResponseToken internal constructor(): TypeToken<BaseGSWResponse<RestaurantsResponse>>() {
}
