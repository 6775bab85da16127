package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.GetDiscountHistoryResponse
import com.google.gson.reflect.TypeToken

/**
 * The nullable List marker only affects Kotlin callers, not Gson parsing.
 */
class GetDiscountHistoryListToken internal constructor(): TypeToken<BaseGSWResponse<List<GetDiscountHistoryResponse>?>>() {
}
