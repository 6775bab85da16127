package com.dranotix.analytics.google

/** The purchase screens that analytics hits name. */
enum class ScreenName(private val value: String) {
    EDP_PAGE("EDP"),
    PURCHASE_PAGE("Purchase"),
    CHECKOUT_PAGE("Checkout");

    fun getValue(): String = value
}
