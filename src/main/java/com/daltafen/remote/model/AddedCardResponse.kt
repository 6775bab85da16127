/*
 * Holds the Gson-bound fields of a card record, with a nested BillingAddress. id, numberLast4,
 * expiration, billingAddress and zipCode are lateinit. If the JSON leaves any of them out, the
 * first read throws UninitializedPropertyAccessException, and toString, equals and hashCode all
 * read them, so they throw too. The other fields are nullable and stay null when absent.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class AddedCardResponse(
)
{

    @SerializedName("id")
    lateinit var id: String

    /**
     * Nullable, unlike id, so a card without a brand still reads without error.
     */
    @SerializedName("brand")
    var brand: String? = null

    @SerializedName("numberLast4")
    lateinit var numberLast4: String

    @SerializedName("expiration")
    lateinit var expiration: String

    @SerializedName("cardholderName")
    var cardholderName: String? = null

    @SerializedName("billingAddress")
    lateinit var billingAddress: BillingAddress

    @SerializedName("cardArt")
    var cardArt: String? = null

    @SerializedName("cardProductName")
    var cardProductName: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Boxed Boolean, so a missing key stays null rather than false, and equals tells the two
     * apart.
     */
    @SerializedName("isPreVerified")
    var isPreVerified: Boolean? = null



    class BillingAddress() {
        /**
         * Declared as Number, so equality uses whatever concrete class Gson stores; values of
         * different numeric classes compare unequal even when they are numerically the same.
         */
        @SerializedName("zipCode")
        lateinit var zipCode: Number;

        @SerializedName("country")
        var country: String? = null;



        override fun toString(): String {
            return "BillingAddress(zipCode=$zipCode, " +
                    "country=$country)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BillingAddress) return false

            if (zipCode != other.zipCode) return false
            if (country != other.country) return false

            return true
        }

        override fun hashCode(): Int {
            // Read without a null check, so an unset zipCode throws here instead of adding 0.
            var result = zipCode.hashCode()
            result = 31 * result + (country?.hashCode() ?: 0)
            return result
        }

    }


    override fun toString(): String {
        return "AddedCardResponse(id=$id, " +
                "brand=$brand, " +
                "numberLast4=$numberLast4, " +
                "expiration=$expiration, " +
                "cardholderName=$cardholderName, " +
                "billingAddress=$billingAddress, " +
                "cardArt=$cardArt, " +
                "cardProductName=$cardProductName, " +
                "type=$type, " +
                "isPreVerified=$isPreVerified)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddedCardResponse) return false

        if (id != other.id) return false
        if (brand != other.brand) return false
        if (numberLast4 != other.numberLast4) return false
        if (expiration != other.expiration) return false
        if (cardholderName != other.cardholderName) return false
        // Goes through BillingAddress.equals, which reads zipCode and can throw the same way.
        if (billingAddress != other.billingAddress) return false
        if (cardArt != other.cardArt) return false
        if (cardProductName != other.cardProductName) return false
        if (type != other.type) return false
        if (isPreVerified != other.isPreVerified) return false

        return true
    }

    override fun hashCode(): Int {
        // Each lateinit field is hashed directly, while nullable ones add 0 for null; all ten
        // fields feed the result in declaration order.
        var result = id.hashCode()
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + numberLast4.hashCode()
        result = 31 * result + expiration.hashCode()
        result = 31 * result + (cardholderName?.hashCode() ?: 0)
        result = 31 * result + billingAddress.hashCode()
        result = 31 * result + (cardArt?.hashCode() ?: 0)
        result = 31 * result + (cardProductName?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (isPreVerified?.hashCode() ?: 0)
        return result
    }

}
