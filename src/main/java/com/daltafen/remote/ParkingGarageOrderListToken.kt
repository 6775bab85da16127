package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.ParkingGarageOrderResponse
import com.google.gson.reflect.TypeToken

/**
 * A List payload needs the element type here; erasure otherwise loses it.
 */
class ParkingGarageOrderListToken internal constructor(): TypeToken<BaseGSWResponse<List<ParkingGarageOrderResponse>>>() {
}
