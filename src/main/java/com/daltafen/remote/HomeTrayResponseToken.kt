package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.HomeTrayResponse
import com.google.gson.reflect.TypeToken

/**
 * Generic payload type is recorded in the superclass signature for Gson.
 */
class HomeTrayResponseToken internal constructor(): TypeToken<BaseGSWResponse<HomeTrayResponse>>() {
}
