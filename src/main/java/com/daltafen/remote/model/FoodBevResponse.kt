/*
 * Gson-mapped model of a JSON record holding a customer, an order wrapped in
 * BaseGSWResponse.ResponseClass, a payment list and identifying strings; every property is
 * nullable, so absent keys stay null.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A plain class, unlike its nested data classes, so equality between instances is by reference.
 */
class FoodBevResponse(
    @SerializedName("customer")
    val customer: Customer?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("locationName")
    val locationName: String?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("order")
    val order: BaseGSWResponse.ResponseClass<FoodOrderQuoteResponse>?,
    @SerializedName("payments")
    val payments: List<Payment>?,
    @SerializedName("uniqueId")
    val uniqueId: String?
) {
    data class Customer(
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("userId")
        val userId: String?,
        @SerializedName("firstName")
        val firstName: String?
    )

    /**
     * details uses the same ResponseClass wrapper as order, here around a StoredCardResponse.
     */
    data class Payment(
        @SerializedName("type")
        val type: String?,
        @SerializedName("isFinalized")
        val isFinalized: Boolean?,
        @SerializedName("amount")
        val amount: Double?,
        @SerializedName("details")
        val details: BaseGSWResponse.ResponseClass<StoredCardResponse>?
    )
}
