package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.GetSubscriptionsResponse
import com.google.gson.reflect.TypeToken

/**
 * Each list element is parsed as GetSubscriptionsResponse using this token.
 */
class GetSubscriptionsListToken internal constructor(): TypeToken<BaseGSWResponse<List<GetSubscriptionsResponse>>>() {
}
