package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.ParkingGaragesResponse
import com.google.gson.reflect.TypeToken

/**
 * The internal constructor limits instances to this module; parsing needs a subclass.
 */
class ParkingGaragesListToken internal constructor(): TypeToken<BaseGSWResponse<List<ParkingGaragesResponse>>>() {
}
