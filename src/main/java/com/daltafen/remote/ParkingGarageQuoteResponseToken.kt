package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.ParkingGarageQuoteResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclass captures BaseGSWResponse<ParkingGarageQuoteResponse> so Gson can build the nested
 * payload.
 */
class ParkingGarageQuoteResponseToken internal constructor(): TypeToken<BaseGSWResponse<ParkingGarageQuoteResponse>>() {
}
