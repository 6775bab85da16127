package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.GetInterestsResponse
import com.google.gson.reflect.TypeToken

/**
 * List element type is kept so entries parse as GetInterestsResponse.
 */
class GetInterestsListToken internal constructor(): TypeToken<BaseGSWResponse<List<GetInterestsResponse>>>() {
}
