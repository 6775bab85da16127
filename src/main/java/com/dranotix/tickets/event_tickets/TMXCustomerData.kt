/*
 * Holds a customer's reference number and name parts, and builds an uppercase display name from
 * them.
 */
package com.dranotix.tickets.event_tickets

import java.util.Locale

data class TMXCustomerData (
    val customerReferenceNumber: String?,
    val customerDisplayName: CustomerDisplayName?
) {
    data class CustomerDisplayName (
        val title: String?,
        val name: String?,
        val surname: String?
    ) {
        /**
         * Built as title, dot, given name, space, family name in the default locale; for example
         * "mr", "ann", "lee" gives "MR. ANN LEE". A missing part becomes empty text but the middle
         * space stays.
         */
        val displayName: String
            get() {
                val titleText = if (title.isNullOrBlank()) {
                    ""
                } else {
                    "${title.uppercase(Locale.getDefault())}. "
                }
                val givenName = name?.uppercase(Locale.getDefault()) ?: ""
                val familyName = surname?.uppercase(Locale.getDefault()) ?: ""
                return "$titleText$givenName $familyName"
            }
    }
}
