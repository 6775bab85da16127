/*
 * Request body for adding a card, serialized by Gson under the @SerializedName keys, with
 * billingAddress written as a nested object holding only zipCode. With Gson's default settings,
 * null fields are left out of the JSON. isGameModeCard is a non-null Boolean and is always
 * written. The constructor fixes every value, and equals and hashCode cover all five fields.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

class AddCardBody(
    @SerializedName("nonce") private val nonce: String?,
    @SerializedName("cardholderName") private val cardholderName: String?,
    @SerializedName("billingAddress") private val billingAddress: BillingAddress?,
    @SerializedName("bin") private val bin: String?,
    @SerializedName("isGameModeCard") private val isGameModeCard: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddCardBody) {
            return false
        }
        if (nonce != other.nonce) {
            return false
        }
        if (cardholderName != other.cardholderName) {
            return false
        }
        if (billingAddress != other.billingAddress) {
            return false
        }
        if (bin != other.bin) {
            return false
        }
        return isGameModeCard == other.isGameModeCard
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + if (nonce != null) nonce.hashCode() else 0
        result = 31 * result + if (cardholderName != null) cardholderName.hashCode() else 0
        result = 31 * result + if (billingAddress != null) billingAddress.hashCode() else 0
        result = 31 * result + if (bin != null) bin.hashCode() else 0
        // The Boolean adds 1 or 0 here, not Boolean.hashCode; with every nullable field null and
        // the flag true, the result is 1.
        result = 31 * result + if (isGameModeCard) 1 else 0
        return result
    }

    override fun toString(): String {
        return "AddCardBody(nonce=" + nonce + ", cardholderName=" + cardholderName + ", billingAddress=" + billingAddress + ", bin=" + bin + ", isGameModeCard=" + isGameModeCard + ")"
    }

    /**
     * Distinct from ConfirmFoodOrderBody's BillingAddress: here zipCode is nullable, and the is
     * check keeps the two types from ever being equal.
     */
    class BillingAddress(@SerializedName("zipCode") private val zipCode: String?) {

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
            // Uses zipCode's hash alone, or 0 when zipCode is null.
            return if (zipCode != null) zipCode.hashCode() else 0
        }

        override fun toString(): String {
            return "BillingAddress(zipCode=" + zipCode + ")"
        }
    }
}
