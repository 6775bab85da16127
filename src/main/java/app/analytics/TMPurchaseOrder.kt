/*
 * Holds one purchase order as a flat record of event, attraction, venue, category, billing,
 * payment and shipping details, money totals and line items. Every field is nullable, so any
 * detail may be absent.
 */
package app.analytics

import com.dranotix.discoveryapi.models.DiscoveryEvent
import java.util.Date

/**
 * The totals are separate fields from the items list, and nothing here derives one from the other,
 * so the two can disagree.
 */
data class TMPurchaseOrder(
    val identifier: String?,
    val date: Date?,
    val discoveryEvent: DiscoveryEvent?,
    val eventIdentifier: String?,
    val eventName: String?,
    val attractionIdentifier: String?,
    val attractionName: String?,
    val venueIdentifier: String?,
    val venueName: String?,
    val majorCategoryName: String?,
    val minorCategoryName: String?,
    val promoterIdentifier: String?,
    val edpType: String?,
    val isResale: Boolean?,
    val ticketQuantity: Int?,
    val currencyCode: String?,
    val basePriceTotal: Double?,
    val shippingTotal: Double?,
    val orderProcessingFeeTotal: Double?,
    val upsellTotal: Double?,
    val voucherDiscountTotal: Double?,
    val taxTotal: Double?,
    val grandTotal: Double?,
    val items: List<Item>?,
    val billingCountry: String?,
    val billingPostalCode: String?,
    val billingStateProvince: String?,
    val paymentMethod: String?,
    val shippingMethod: String?,
    val ticketType: String?
)
