package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.StoredCardResponse
import com.google.gson.reflect.TypeToken

/**
 * List element type is fixed here so entries parse as StoredCardResponse.
 */
class StoredCardListToken internal constructor(): TypeToken<BaseGSWResponse<List<StoredCardResponse>>>() {
}
