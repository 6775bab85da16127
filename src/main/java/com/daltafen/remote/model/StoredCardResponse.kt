/*
 * Gson models for a stored payment card. The top-level card holds a required id and nullable
 * display fields. It also nests an optional billing address and optional rewards details.
 * @SerializedName ties each property to its JSON key.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection without Kotlin's null checks, so id is non-null only when the
 * JSON supplies it. Every other field here is declared nullable.
 */
data class StoredCardResponse(
    @SerializedName("billingAddress")
    val billingAddress: BillingAddress?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("cardholderName")
    val cardholderName: String?,
    @SerializedName("expiration")
    val expiration: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("numberLast4")
    val numberLast4: String?,
    @SerializedName("cardArt")
    val cardArt: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("isPreVerified")
    val isPreVerified: Boolean?,
    @SerializedName("rewardsDetails")
    val rewardsDetails: RewardsDetails?
) {
    /**
     * Only zipCode is non-nullable in this class. It is typed as Number, and Gson leaves it null
     * when the key is absent.
     */
    data class BillingAddress(
        @SerializedName("city")
        val city: String?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("line1")
        val line1: String?,
        @SerializedName("line2")
        val line2: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("zipCode")
        val zipCode: Number,
    )

    /**
     * dollarAmount and rewardsBalance are Numbers, while conversionRate and rewardsMin stay
     * Strings, so those two need parsing before any arithmetic.
     */
    data class RewardsDetails(
        @SerializedName("conversionRate")
        val conversionRate: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("dollarAmount")
        val dollarAmount: Number?,
        @SerializedName("rewardsBalance")
        val rewardsBalance: Number?,
        @SerializedName("rewardsCategory")
        val rewardsCategory: String?,
        @SerializedName("rewardsLabel")
        val rewardsLabel: String?,
        @SerializedName("rewardsMin")
        val rewardsMin: String?,
        @SerializedName("rewardsProductType")
        val rewardsProductType: String?
    )
}
