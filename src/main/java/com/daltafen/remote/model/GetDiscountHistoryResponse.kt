/*
 * Models one entry of a discount history, with its money value nested in AmountMoney.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so instances compare by reference. percentage is
 * a non-null Int, while every other field may be null.
 */
class GetDiscountHistoryResponse(@SerializedName("amountMoney") val amountMoney: AmountMoney?,
                                 @SerializedName("date") val date: String?,
                                 @SerializedName("discountType") val discountType: String?,
                                 @SerializedName("id") val id: String?,
                                 @SerializedName("name") val name: String?,
                                 @SerializedName("percentage") val percentage: Int,
                                 @SerializedName("type") val type: String?) {
    /**
     * Pairs an optional amount with an optional currency string.
     */
    data class AmountMoney(@SerializedName("amount") val amount: Double?,
                           @SerializedName("currency") val currency: String?)
}
