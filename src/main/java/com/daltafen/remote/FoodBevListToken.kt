package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.FoodBevResponse
import com.google.gson.reflect.TypeToken

/**
 * List form of FoodBevResponseToken; element type is captured for per-entry parsing.
 */
class FoodBevListToken internal constructor(): TypeToken<BaseGSWResponse<List<FoodBevResponse>>>() {
}
