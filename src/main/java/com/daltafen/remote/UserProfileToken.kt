package com.daltafen.remote

import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.UserProfileModel
import com.google.gson.reflect.TypeToken

/**
 * Same Java type as UserProfileSecondToken; Gson ignores Kotlin nullability markers.
 */
class UserProfileToken internal constructor(): TypeToken<BaseGSWResponse<UserProfileModel>>() {
}
