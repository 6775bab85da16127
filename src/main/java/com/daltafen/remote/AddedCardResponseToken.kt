package com.daltafen.remote

import com.daltafen.remote.model.AddedCardResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic type readable by Gson at runtime despite erasure.
 */
class AddedCardResponseToken internal constructor(): TypeToken<BaseGSWResponse<AddedCardResponse?>>() {
}
