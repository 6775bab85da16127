package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.RestaurantDetailsResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson sees BaseGSWResponse<RestaurantDetailsResponse>; the question mark is not visible at
 * runtime.
 */
class RestaurantDetailsResponseToken internal constructor() :
    TypeToken<BaseGSWResponse<RestaurantDetailsResponse?>>()
