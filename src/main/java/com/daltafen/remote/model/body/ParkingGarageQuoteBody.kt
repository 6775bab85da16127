/*
 * Request body Gson serializes for a parking garage quote; keys come from the annotations, so
 * fulfillmentGuest is sent as bookingGuest.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

data class ParkingGarageQuoteBody(
    @SerializedName("quoteId") private val quoteId: String,
    @SerializedName("cardId") private val cardId: String?,
    @SerializedName("addOns") private val addOns: Map<String, String>?,
    @SerializedName("coupon_code") private val couponCode: String?,
    @SerializedName("bookingGuest") private val fulfillmentGuest: FulfillmentGuest?,
) {
    /**
     * Guest contact details, written as a nested object; all three fields are required, non-null
     * strings.
     */
    data class FulfillmentGuest(
        @SerializedName("emailAddress") private val emailAddress: String,
        @SerializedName("firstName") private val firstName: String,
        @SerializedName("lastName") private val lastName: String,
    )
}
