/*
 * Request body carrying a single device identifier under the key "deviceId".
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

data class NotificationsTokenBody(@SerializedName("deviceId") val deviceId: String)
