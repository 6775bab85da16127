package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.SearchResultResponse
import com.google.gson.reflect.TypeToken

/**
 * The concrete subclass records BaseGSWResponse<SearchResultResponse> for Gson's type lookup.
 */
class SearchResultResponseToken internal constructor(): TypeToken<BaseGSWResponse<SearchResultResponse>>() {
}
