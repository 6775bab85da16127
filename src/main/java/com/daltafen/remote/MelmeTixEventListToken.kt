package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.MelmeTixEventResponse
import com.google.gson.reflect.TypeToken

/**
 * Kotlin callers must null-check the response, the list and each entry.
 */
class MelmeTixEventListToken internal constructor(): TypeToken<BaseGSWResponse<List<MelmeTixEventResponse?>?>?>() {
}
