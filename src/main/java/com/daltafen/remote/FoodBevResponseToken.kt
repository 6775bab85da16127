package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.FoodBevResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson reads the full type argument from this class's generic superclass.
 */
class FoodBevResponseToken internal constructor(): TypeToken<BaseGSWResponse<FoodBevResponse>>() {
}
