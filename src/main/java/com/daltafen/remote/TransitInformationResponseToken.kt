package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.TransitInformationResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson resolves this token to BaseGSWResponse<TransitInformationResponse>; nullability is not
 * visible to it.
 */
class TransitInformationResponseToken internal constructor() :
    TypeToken<BaseGSWResponse<TransitInformationResponse?>?>()
