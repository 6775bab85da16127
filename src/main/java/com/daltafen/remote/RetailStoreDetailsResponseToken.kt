package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.RetailStoreDetailsResponse
import com.google.gson.reflect.TypeToken

/**
 * Nullable payload type forces callers to null-check before use in Kotlin.
 */
class RetailStoreDetailsResponseToken internal constructor() :
    TypeToken<BaseGSWResponse<RetailStoreDetailsResponse?>>()
