package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.ExploreThriveCityResponse
import com.google.gson.reflect.TypeToken

/**
 * Nullability markers here are compile-time only; Gson's parsed type is unchanged.
 */
class ExploreThriveCityResponseToken internal constructor() :
    TypeToken<BaseGSWResponse<ExploreThriveCityResponse?>>()
