/*
 * Holds the result of applying a discount as Gson-mapped fields, with amount and currency grouped
 * in AmountMoney; only AmountMoney defines value equality, so whole responses compare by identity.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class ApplyDiscountResponse {

    @SerializedName("amountMoney")
    var amountMoney: AmountMoney? = null

    @SerializedName("discountType")
    var discountType: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Unlike the other fields this is a non-null primitive defaulting to 0.0, so a percentage
     * absent from the JSON reads back as 0.0 and cannot be told apart from a real zero.
     */
    @SerializedName("percentage")
    var percentage = 0.0

    class AmountMoney {

        @SerializedName("amount")
        var amount: Double? = null

        @SerializedName("currency")
        var currency: String? = null

        /**
         * With Double.equals, NaN equals NaN and 0.0 is unequal to -0.0, which matches how
         * hashCode below treats the same values.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is AmountMoney) return false
            // Boxed comparison via equals(), not IEEE 754
            return if (amount as Any? != o.amount as Any?) false else currency == o.currency
        }

        override fun hashCode(): Int {
            var result = if (amount != null) amount.hashCode() else 0
            result = 31 * result + if (currency != null) currency.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "AmountMoney(amount=$amount, currency=$currency)"
        }

    }

}
