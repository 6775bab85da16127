package com.dranotix.discoveryapi.enums

/** The backend environment a purchase runs against. */
enum class TMEnvironment {
    Production
}
