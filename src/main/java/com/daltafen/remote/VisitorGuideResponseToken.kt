package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.VisitorGuideResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson obtains BaseGSWResponse<VisitorGuideResponse> from this subclass's generic superclass at
 * construction.
 */
class VisitorGuideResponseToken internal constructor(): TypeToken<BaseGSWResponse<VisitorGuideResponse>>() {
}
