package com.dranotix.purchase

/** The event that the older purchase screens report to the host. */
class Event(
    val discoveryID: String?,
    val legacyID: String?,
    val name: String?,
    val venueName: String?
)
