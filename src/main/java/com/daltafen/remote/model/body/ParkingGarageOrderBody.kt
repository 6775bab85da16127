/*
 * Request body that Gson turns into JSON for ordering parking against a quote; each private field
 * is written under its annotated key, so couponCode is sent as coupon_code.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

data class ParkingGarageOrderBody(
    @SerializedName("quoteId") private val quoteId: String,
    @SerializedName("addOns") private val addOns: Map<String, String>?,
    @SerializedName("cardId") private val cardId: String?,
    @SerializedName("cardNonce") private val cadNonce: String?,
    @SerializedName("billingAddress") private val billingAddress: BillingAddress?,
    @SerializedName("licensePlate") private val licencePlate: String?,
    @SerializedName("coupon_code") private val couponCode: String?,
    @SerializedName("finalPrice") private val finalPrice: Number,
    @SerializedName("orderId") private val orderId: String,
    @SerializedName("wallet") private val wallet: String,
) {
    /**
     * Has no annotation, so its single field is written under the key zipCode.
     */
    data class BillingAddress(private val zipCode: String?)
}
