package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.GeoCodeResponse
import com.google.gson.reflect.TypeToken

/**
 * Both question marks exist only in Kotlin; Gson sees BaseGSWResponse<GeoCodeResponse>.
 */
class GeoCodeResponseToken internal constructor() :
    TypeToken<BaseGSWResponse<GeoCodeResponse?>?>()
