/*
 * Models one line of an order as read from JSON by Gson, holding price, fee, tax, quantity and
 * ticket-type values that are all nullable and assignable only from inside the class. OrderData's
 * equals and hashCode call this class's equals and hashCode for each element of its items list, so
 * the two methods here must stay consistent with each other.
 */
package order

import com.google.gson.annotations.SerializedName

class OrderDataItem {
    @SerializedName("basePrice")
    @get:JvmName("getBasePrice")
    var basePrice: Double? = null
        private set
    @SerializedName("convenienceFee")
    @get:JvmName("getConvenienceFee")
    var convenienceFee: Double? = null
        private set
    @SerializedName("facilityFee")
    @get:JvmName("getFacilityFee")
    var facilityFee: Double? = null
        private set
    @SerializedName("quantity")
    @get:JvmName("getQuantity")
    var quantity: Int? = null
        private set
    @SerializedName("tax")
    @get:JvmName("getTax")
    var tax: Double? = null
        private set
    @SerializedName("ticketTypeID")
    @get:JvmName("getTicketTypeID")
    var ticketTypeID: String? = null
        private set
    @SerializedName("ticketTypeName")
    @get:JvmName("getTicketTypeName")
    var ticketTypeName: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDataItem) return false
        // Doubles are compared as objects (equals), not by IEEE 754 rules
        if ((basePrice as Any?) != other.basePrice) return false
        if ((convenienceFee as Any?) != other.convenienceFee) return false
        if ((facilityFee as Any?) != other.facilityFee) return false
        if (quantity != other.quantity) return false
        if ((tax as Any?) != other.tax) return false
        if (ticketTypeID != other.ticketTypeID) return false
        if (ticketTypeName != other.ticketTypeName) return false
        return true
    }

    /**
     * Mirrors equals over the same seven properties, with null adding 0. An item with only
     * quantity = 2 goes 0, 0, 0, 2, then 62, 1922 and 59582, which is 2 times 31 cubed.
     */
    override fun hashCode(): Int {
        var result = basePrice.hashCode()
        result = 31 * result + convenienceFee.hashCode()
        result = 31 * result + facilityFee.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + tax.hashCode()
        result = 31 * result + ticketTypeID.hashCode()
        result = 31 * result + ticketTypeName.hashCode()
        return result
    }

    /**
     * Prints every property, including nulls as "null", and OrderData.toString embeds this output
     * once per item.
     */
    override fun toString(): String {
        return "OrderDataItem(basePrice=$basePrice, convenienceFee=$convenienceFee, facilityFee=$facilityFee, quantity=$quantity, tax=$tax, ticketTypeID=$ticketTypeID, ticketTypeName=$ticketTypeName)"
    }
}
