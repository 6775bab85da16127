package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.MarchByCityResponse
import com.google.gson.reflect.TypeToken

/**
 * Nullable markers cover wrapper, list and entries; Gson ignores all three.
 */
class MarchByCityListToken internal constructor(): TypeToken<BaseGSWResponse<List<MarchByCityResponse?>?>?>() {
}
