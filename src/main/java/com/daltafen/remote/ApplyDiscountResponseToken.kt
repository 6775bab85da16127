package com.daltafen.remote

import com.daltafen.remote.model.ApplyDiscountResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.google.gson.reflect.TypeToken

/**
 * The nullable payload marker is Kotlin-only; Gson may still leave it null.
 */
class ApplyDiscountResponseToken internal constructor() :
    TypeToken<BaseGSWResponse<ApplyDiscountResponse?>>()
