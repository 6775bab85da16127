package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.PrideDistanceListResponse
import com.google.gson.reflect.TypeToken

/**
 * Element type is captured here so each list entry parses as PrideDistanceListResponse.
 */
class PrideDistanceListToken internal constructor(): TypeToken<BaseGSWResponse<List<PrideDistanceListResponse>>>() {
}
