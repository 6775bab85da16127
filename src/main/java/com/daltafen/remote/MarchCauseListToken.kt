package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.MarchCauseResponse
import com.google.gson.reflect.TypeToken

/**
 * Kotlin callers must handle null at wrapper, list and element level.
 */
class MarchCauseListToken internal constructor(): TypeToken<BaseGSWResponse<List<MarchCauseResponse?>?>?>() {
}
