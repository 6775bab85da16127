/*
 * Models one ticket order as read from JSON by Gson, with totals, buyer billing location, artist,
 * event, category, venue and payment details, plus a list of OrderDataItem lines. Each property
 * has a private setter and starts as null, so values arrive only through Gson filling the fields
 * reflectively, and a key missing from the payload leaves its property null. equals and hashCode
 * cover the same properties, including three that have no public getter, and delegate to
 * OrderDataItem for the items list. toString prints some values under labels matching their
 * renamed JVM getters rather than their property names.
 */
package order

import com.google.gson.annotations.SerializedName

/**
 * Only this class can assign the properties, and it never does beyond the null initializers, so an
 * instance is effectively read-only after Gson populates it.
 */
class OrderData {
    @SerializedName("orderID")
    @get:JvmName("getOrderID")
    var orderID: String? = null
        private set
    /**
     * Boolean? keeps three states: true, false, or null when the key was absent, which callers
     * must handle separately from false.
     */
    @SerializedName("isResale")
    @get:JvmName("getIsResale")
    var isResale: Boolean? = null
        private set
    @SerializedName("ticketQuantity")
    @get:JvmName("getTicketQuantity")
    var ticketQuantity: Int? = null
        private set
    /**
     * Money values are held as Double, so totals parsed from decimal strings such as 19.99 carry
     * binary rounding.
     */
    @SerializedName("basePriceTotal")
    @get:JvmName("getBasePriceTotal")
    var basePriceTotal: Double? = null
        private set
    @SerializedName("grandTotal")
    @get:JvmName("getGrandTotal")
    var grandTotal: Double? = null
        private set
    @SerializedName("currencyCode")
    @get:JvmName("getCurrencyCode")
    var currencyCode: String? = null
        private set

    @SerializedName("artistID")
    @get:JvmName("getArtistID")
    var artistID: String? = null
        private set
    @SerializedName("artistName")
    @get:JvmName("getArtistName")
    var artistName: String? = null
        private set

    @SerializedName("billingCountry")
    @get:JvmName("getBillingCountry")
    var billingCountry: String? = null
        private set
    @SerializedName("billingPostalCode")
    @get:JvmName("getBillingPostalCode")
    var billingPostalCode: String? = null
        private set
    @SerializedName("billingStateProvince")
    @get:JvmName("getBillingStateProvince")
    var billingStateProvince: String? = null
        private set

    @SerializedName("eventID")
    @get:JvmName("getEventID")
    var eventID: String? = null
        private set
    @SerializedName("eventName")
    @get:JvmName("getEventName")
    var eventName: String? = null
        private set

    /**
     * Private with no getter; outside code cannot read it, and it surfaces only through equals,
     * hashCode and toString, as do minorCategoryID and taxTotal.
     */
    @SerializedName("majorCategoryID")
    private var majorCategoryID: String? = null
    @SerializedName("majorCategoryName")
    @get:JvmName("getMajorCategoryName")
    var majorCategoryName: String? = null
        private set
    @SerializedName("minorCategoryID")
    private var minorCategoryID: String? = null
    @SerializedName("minorCategoryName")
    @get:JvmName("getMinorCategoryName")
    var minorCategoryName: String? = null
        private set

    @SerializedName("orderDateTime")
    @get:JvmName("getOrderDateTime")
    var orderDateTime: String? = null
        private set
    @SerializedName("orderProcessingFee")
    @get:JvmName("getOrderProcessingFee")
    var orderProcessingFee: Double? = null
        private set
    @SerializedName("shippingTotal")
    @get:JvmName("getShippingTotal")
    var shippingTotal: Double? = null
        private set
    @SerializedName("taxTotal")
    private var taxTotal: Double? = null

    @SerializedName("venueID")
    @get:JvmName("getVenueID")
    var venueID: String? = null
        private set
    @SerializedName("venueName")
    @get:JvmName("getVenueName")
    var venueName: String? = null
        private set

    /**
     * From Java this reads as getPromoterIdentifier(), not getPromoterID(), and toString labels it
     * promoterIdentifier.
     */
    @SerializedName("promoterID")
    @get:JvmName("getPromoterIdentifier")
    var promoterID: String? = null
        private set
    @SerializedName("edpType")
    @get:JvmName("getEdpType")
    var edpType: String? = null
        private set
    /**
     * From Java this reads as getTicketType(), and toString labels it ticketType, although the
     * JSON key is productVariant.
     */
    @SerializedName("productVariant")
    @get:JvmName("getTicketType")
    var productVariant: String? = null
        private set

    @SerializedName("paymentMethod")
    @get:JvmName("getPaymentMethod")
    var paymentMethod: String? = null
        private set

    @SerializedName("shippingMethod")
    @get:JvmName("getShippingMethod")
    var shippingMethod: String? = null
        private set

    /**
     * The getter is exposed to Java as getOrderDataItems(); the list is whatever Gson built, and
     * null when the key is absent.
     */
    @SerializedName("items")
    @get:JvmName("getOrderDataItems")
    var items: List<OrderDataItem>? = null
        private set

    /**
     * Returns false at the first differing property, so the order of checks affects only speed,
     * not the result, and every property declared above is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderData) return false
        // Doubles are compared as objects (equals), not by IEEE 754 rules
        if (orderID != other.orderID) return false
        if (isResale != other.isResale) return false
        if (ticketQuantity != other.ticketQuantity) return false
        // Casting to Any? makes the comparison use Double.equals, so NaN equals NaN while 0.0 and
        // -0.0 differ, which matches what Double.hashCode gives below.
        if ((basePriceTotal as Any?) != other.basePriceTotal) return false
        if ((grandTotal as Any?) != other.grandTotal) return false
        if (currencyCode != other.currencyCode) return false
        if (artistID != other.artistID) return false
        if (artistName != other.artistName) return false
        if (billingCountry != other.billingCountry) return false
        if (billingPostalCode != other.billingPostalCode) return false
        if (billingStateProvince != other.billingStateProvince) return false
        if (eventID != other.eventID) return false
        if (eventName != other.eventName) return false
        if (majorCategoryID != other.majorCategoryID) return false
        if (majorCategoryName != other.majorCategoryName) return false
        if (minorCategoryID != other.minorCategoryID) return false
        if (minorCategoryName != other.minorCategoryName) return false
        if (orderDateTime != other.orderDateTime) return false
        if ((orderProcessingFee as Any?) != other.orderProcessingFee) return false
        if ((shippingTotal as Any?) != other.shippingTotal) return false
        if ((taxTotal as Any?) != other.taxTotal) return false
        if (venueID != other.venueID) return false
        if (venueName != other.venueName) return false
        if (promoterID != other.promoterID) return false
        if (edpType != other.edpType) return false
        if (productVariant != other.productVariant) return false
        if (paymentMethod != other.paymentMethod) return false
        if (shippingMethod != other.shippingMethod) return false
        // List equality checks size and then each pair in order through OrderDataItem.equals, so
        // the same items in another order compare unequal, and a null list never equals an empty
        // one.
        if (items != other.items) return false
        return true
    }

    /**
     * Folds the same properties in the same order as equals, multiplying by 31 before each step; a
     * null property contributes 0, so an instance with every property null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = orderID.hashCode()
        result = 31 * result + isResale.hashCode()
        result = 31 * result + ticketQuantity.hashCode()
        result = 31 * result + basePriceTotal.hashCode()
        result = 31 * result + grandTotal.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + artistID.hashCode()
        result = 31 * result + artistName.hashCode()

        result = 31 * result + billingCountry.hashCode()
        result = 31 * result + billingPostalCode.hashCode()
        result = 31 * result + billingStateProvince.hashCode()

        result = 31 * result + eventID.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + majorCategoryID.hashCode()
        result = 31 * result + majorCategoryName.hashCode()
        result = 31 * result + minorCategoryID.hashCode()
        result = 31 * result + minorCategoryName.hashCode()

        result = 31 * result + orderDateTime.hashCode()
        result = 31 * result + orderProcessingFee.hashCode()
        result = 31 * result + shippingTotal.hashCode()
        result = 31 * result + taxTotal.hashCode()

        result = 31 * result + venueID.hashCode()
        result = 31 * result + venueName.hashCode()

        result = 31 * result + promoterID.hashCode()
        result = 31 * result + edpType.hashCode()
        result = 31 * result + productVariant.hashCode()

        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + shippingMethod.hashCode()


        // A null list adds 0 while an empty list's hashCode is 1, so two orders differing only in
        // null versus empty items also hash differently.
        result = 31 * result + items.hashCode()
        return result
    }

    /**
     * Labels baseTotal, promoterIdentifier, ticketType and orderDataItems differ from the property
     * names basePriceTotal, promoterID, productVariant and items, and the items text comes from
     * OrderDataItem.toString for each element.
     */
    override fun toString(): String {
        return "OrderData(orderID=$orderID, isResale=$isResale, ticketQuantity=$ticketQuantity, " +
                "baseTotal=$basePriceTotal, grandTotal=$grandTotal, currencyCode=$currencyCode, " +
                "artistID=$artistID, artistName=$artistName, " +
                "billingCountry=$billingCountry, billingPostalCode=$billingPostalCode, " +
                "billingStateProvince=$billingStateProvince, " +
                "eventID=$eventID, eventName=$eventName, " +
                "majorCategoryID=$majorCategoryID, majorCategoryName=$majorCategoryName, " +
                "minorCategoryID=$minorCategoryID, minorCategoryName=$minorCategoryName, " +
                "orderDateTime=$orderDateTime, orderProcessingFee=$orderProcessingFee, " +
                "shippingTotal=$shippingTotal, taxTotal=$taxTotal, venueID=$venueID, venueName=$venueName, " +
                "promoterIdentifier=$promoterID, edpType=$edpType, ticketType=$productVariant, " +
                "paymentMethod=$paymentMethod, shippingMethod=$shippingMethod, orderDataItems=$items)"
    }
}
