package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.ShopDistrictResultResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson needs this token; a plain class literal loses the type argument.
 */
class ShopDistrictResultResponseToken internal constructor(): TypeToken<BaseGSWResponse<ShopDistrictResultResponse>>() {
}
