package com.daltafen.remote

import com.daltafen.remote.model.AppSettingsResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.google.gson.reflect.TypeToken

/**
 * Identical runtime type to AppSettingsResponseSecondToken; either yields the same parse result.
 */
class AppSettingsResponseToken internal constructor() : TypeToken<BaseGSWResponse<AppSettingsResponse?>?>() {
}
