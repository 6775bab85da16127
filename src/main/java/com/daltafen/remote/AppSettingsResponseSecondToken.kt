package com.daltafen.remote

import com.daltafen.remote.model.AppSettingsResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.google.gson.reflect.TypeToken

/**
 * Same declared type as AppSettingsResponseToken, so both tokens parse identically.
 */
class AppSettingsResponseSecondToken internal constructor() :
    TypeToken<BaseGSWResponse<AppSettingsResponse?>?>()
