package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.ParkingGarageOrderResponse
import com.google.gson.reflect.TypeToken

/**
 * Single-order payload; ParkingGarageOrderListToken covers the list form of this type.
 */
class ParkingGarageOrderResponseToken internal constructor(): TypeToken<BaseGSWResponse<ParkingGarageOrderResponse>>() {
}
