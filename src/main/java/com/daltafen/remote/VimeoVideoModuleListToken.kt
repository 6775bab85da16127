package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.VimeoVideoModuleResponse
import com.google.gson.reflect.TypeToken

/**
 * Nullable list and elements require Kotlin callers to handle null at each level.
 */
class VimeoVideoModuleListToken internal constructor(): TypeToken<BaseGSWResponse<List<VimeoVideoModuleResponse?>?>?>() {
}
