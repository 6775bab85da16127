package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.UserProfileModel
import com.google.gson.reflect.TypeToken

/**
 * Same Java type as UserProfileToken; only Kotlin-side nullability differs.
 */
class UserProfileSecondToken internal constructor(): TypeToken<BaseGSWResponse<UserProfileModel?>?>() {
}
