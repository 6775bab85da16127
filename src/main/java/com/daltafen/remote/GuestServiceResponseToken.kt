package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.GuestServiceResponse
import com.google.gson.reflect.TypeToken

/**
 * Nullable outer and inner types only affect how Kotlin callers must handle results.
 */
class GuestServiceResponseToken internal constructor() :
    TypeToken<BaseGSWResponse<GuestServiceResponse?>?>()
