/*
 * Request body confirming a food order, serialized by Gson, with billingAddress written as a
 * nested zipCode object. amount, orderId and wallet are non-null, so equals and hashCode use them
 * without null checks. cardId, cardNonce and billingAddress are nullable and add 0 to the hash
 * when null.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

class ConfirmFoodOrderBody(
    @SerializedName("amount") private val amount: Number,
    @SerializedName("billingAddress") private val billingAddress: BillingAddress?,
    @SerializedName("cardId") private val cardId: String?,
    @SerializedName("cardNonce") private val cardNonce: String?,
    @SerializedName("orderId") private val orderId: String,
    @SerializedName("wallet") private val wallet: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConfirmFoodOrderBody) {
            return false
        }
        // Number equality depends on the runtime class, so an amount of 10 as an Int and 10.0 as a
        // Double make two bodies unequal.
        if (amount != other.amount) {
            return false
        }
        if (billingAddress != other.billingAddress) {
            return false
        }
        if (cardId != other.cardId) {
            return false
        }
        if (cardNonce != other.cardNonce) {
            return false
        }
        if (orderId != other.orderId) {
            return false
        }
        return wallet == other.wallet
    }

    override fun hashCode(): Int {
        // Seeded with amount's hash instead of 0, since amount can never be null.
        var result = amount.hashCode()
        result = 31 * result + if (billingAddress != null) billingAddress.hashCode() else 0
        result = 31 * result + if (cardId != null) cardId.hashCode() else 0
        result = 31 * result + if (cardNonce != null) cardNonce.hashCode() else 0
        result = 31 * result + orderId.hashCode()
        result = 31 * result + wallet.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConfirmFoodOrderBody(amount=" + amount + ", billingAddress=" + billingAddress + ", cardId=" + cardId + ", cardNonce=" + cardNonce + ", orderId=" + orderId + ", wallet=" + wallet + ")"
    }

    /**
     * Unlike AddCardBody's class of the same name, zipCode here is non-null, so Kotlin callers
     * cannot pass null.
     */
    class BillingAddress(@SerializedName("zipCode") private val zipCode: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is BillingAddress) {
                return false
            }
            return zipCode == other.zipCode
        }

        override fun hashCode(): Int {
            return zipCode.hashCode()
        }

        override fun toString(): String {
            return "BillingAddress(zipCode=" + zipCode + ")"
        }
    }
}
