/*
 * Request body pairing a discount code name with a card id.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

class ApplyDiscountCardBody(
    @SerializedName("codeName") private val codeName: String?,
    @SerializedName("cardId") private val cardId: String?
)
