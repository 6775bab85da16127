package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.StreamingTokenResponse
import com.google.gson.reflect.TypeToken

/**
 * The outer nullable marker changes nothing for Gson; it lets Kotlin callers receive null.
 */
class StreamingTokenResponseToken internal constructor() :
    TypeToken<BaseGSWResponse<StreamingTokenResponse?>?>()
