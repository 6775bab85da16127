package com.dranotix.discoveryapi.enums

/** The markets a user can pick; each maps to one [MarketDomain]. */
enum class TMMarketDomain {
    US,
    CA,
    MX,
    UK,
    IE,
    AU,
    NZ
}
