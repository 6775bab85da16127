package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.FoodOrderQuoteResponse
import com.google.gson.reflect.TypeToken

/**
 * Captured type lets Gson parse the payload as FoodOrderQuoteResponse, not a map.
 */
class FoodOrderQuoteResponseToken internal constructor(): TypeToken<BaseGSWResponse<FoodOrderQuoteResponse>>() {
}
