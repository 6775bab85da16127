package com.dranotix.purchase

/** The completed order that the older checkout screen reports to the host. */
class Order(
    val id: String?,
    val ticketQuantity: Int?,
    val grandTotal: Double?,
    val currencyCode: String?
)
