package com.dranotix.tickets.util.locale

/** The host prefix a web action goes to (see applyWebActionPrefix). */
enum class WebActionPrefix {
    ORDERS,
    IOMEDIA,
    OTHERS
}
