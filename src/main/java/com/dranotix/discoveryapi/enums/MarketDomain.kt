package com.dranotix.discoveryapi.enums

/** The discovery API host and the site URL of each market (NA serves the US). */
enum class MarketDomain(val discoveryBaseApiDomain: String, val domain: String) {
    NA("app.vendor.example", "https://www.vendor.example"),
    CA("app.vendor.example", "https://www.vendor-ca.example"),
    MX("app.vendor.example", "https://www.vendor-mx.example"),
    UK("app.vendor-uk.example", "https://www.vendor-uk.example"),
    IE("app.vendor-uk.example", "https://www.vendor-ie.example"),
    AU("app.vendor-au.example", "https://www.vendor-au.example"),
    NZ("app.vendor-au.example", "https://www.vendor-nz.example")
}
