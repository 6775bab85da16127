package com.dranotix.analytics.google

/** The purchase-flow steps that analytics hits name. */
enum class Event(private val value: String) {
    EDP("EDP"),
    SQ("Smart Queue"),
    PURCHASE("Purchase"),
    CART("Cart"),
    CHECKOUT("Checkout");

    fun getValue(): String = value
}
