/*
 * Two invoke overloads turn either the page's OrderData or a web transaction with its products and
 * custom attributes into a TMPurchaseOrder tied to the given DiscoveryEvent. The first copies the
 * order's own fields and falls back to the event only for the event id and name. The second takes
 * ids and the venue from the event, derives quantity and base price from the products, and reads
 * billing, payment and shipping from the attribute map. Neither overload keeps state, so calls may
 * come in any order.
 */
package mapper

import app.analytics.Item
import app.analytics.TMPurchaseOrder
import app.analytics.payload.Product
import app.analytics.payload.Transaction
import com.dranotix.discoveryapi.models.DiscoveryEvent
import order.OrderData
import java.time.OffsetDateTime
import java.util.Date

/** Builds the order handed to the analytics listener, from the page's order or its transaction. */
class PurchaseOrderMapper {

    /**
     * Upsell, voucher discount and tax totals are always null on this path; eventIdentifier and
     * eventName come from the order unless it lacks them.
     */
    operator fun invoke(orderData: OrderData, event: DiscoveryEvent) = TMPurchaseOrder(
        identifier = orderData.orderID,
        date = orderData.orderDateTime?.let {
            // A missing timestamp, or one OffsetDateTime.parse rejects, leaves date null instead
            // of throwing.
            runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull()
        },
        discoveryEvent = event,
        eventIdentifier = orderData.eventID ?: event.discoveryId,
        eventName = orderData.eventName ?: event.name,
        attractionIdentifier = orderData.artistID,
        attractionName = orderData.artistName,
        venueIdentifier = orderData.venueID,
        venueName = orderData.venueName,
        majorCategoryName = orderData.majorCategoryName,
        minorCategoryName = orderData.minorCategoryName,
        promoterIdentifier = orderData.promoterID,
        edpType = orderData.edpType,
        isResale = orderData.isResale,
        ticketQuantity = orderData.ticketQuantity,
        currencyCode = orderData.currencyCode,
        basePriceTotal = orderData.basePriceTotal,
        shippingTotal = orderData.shippingTotal,
        orderProcessingFeeTotal = orderData.orderProcessingFee,
        upsellTotal = null,
        voucherDiscountTotal = null,
        taxTotal = null,
        grandTotal = orderData.grandTotal,
        items = orderData.items?.map {
            // Every item gets the order-wide productVariant rather than a value of its own, and a
            // missing basePrice becomes 0.0 while the fees and tax stay nullable.
            Item(it.ticketTypeID, it.ticketTypeName, it.basePrice ?: 0.0, it.convenienceFee,
                it.facilityFee, it.tax, it.quantity, orderData.productVariant, null)
        },
        billingCountry = orderData.billingCountry,
        billingPostalCode = orderData.billingPostalCode,
        billingStateProvince = orderData.billingStateProvince,
        paymentMethod = orderData.paymentMethod,
        shippingMethod = orderData.shippingMethod,
        ticketType = orderData.productVariant
    )

    /**
     * Quantity is the sum of product quantities and base price the sum of price times quantity, so
     * products at 25.0 x 2 and 10.0 x 1 give 3 tickets and 60.0. With no products both sums are
     * zero and category and ticketType are null. The venue and category come only from the first
     * venue and the first product. The date is the moment of the call.
     */
    operator fun invoke(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String>,
        event: DiscoveryEvent
    ) = TMPurchaseOrder(
        identifier = transaction.transactionId,
        date = Date(),
        discoveryEvent = event,
        eventIdentifier = event.discoveryId,
        eventName = event.name,
        attractionIdentifier = null,
        attractionName = null,
        venueIdentifier = event.venues?.firstOrNull()?.discoveryId,
        venueName = event.venues?.firstOrNull()?.name,
        majorCategoryName = products.firstOrNull()?.category,
        minorCategoryName = null,
        promoterIdentifier = null,
        edpType = null,
        isResale = null,
        ticketQuantity = products.sumOf { it.quantity },
        currencyCode = transaction.currency,
        basePriceTotal = products.sumOf { it.price * it.quantity },
        shippingTotal = transaction.shipping,
        orderProcessingFeeTotal = null,
        upsellTotal = null,
        voucherDiscountTotal = null,
        taxTotal = transaction.tax,
        grandTotal = transaction.totalAmount,
        items = products.map {
            // Product items carry no fee or tax values, but each keeps its own variant and
            // category.
            Item(it.id, it.name, it.price, null, null, null, it.quantity, it.variant, it.category)
        },
        billingCountry = customAttributes["billingCountry"],
        billingPostalCode = customAttributes["billingPostalCode"],
        billingStateProvince = customAttributes["billingStateProvince"],
        paymentMethod = customAttributes["paymentMethod"],
        shippingMethod = customAttributes["shippingMethod"],
        ticketType = products.firstOrNull()?.variant
    )
}
