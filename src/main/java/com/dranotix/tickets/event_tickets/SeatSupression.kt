/*
 * Groups section, row and seat, each an optional title/value pair that defaults to nulls, with
 * special-case GA banner flags that default to false.
 */
package com.dranotix.tickets.event_tickets

data class SeatSupression(
    val section: Item = Item(),
    val row: Item = Item(),
    val seat: Item = Item(),
    val specialCase: SpecialCase = SpecialCase()
) {
    data class Item(
        val title: String? = null,
        val value: String? = null
    )

    data class SpecialCase(
        val showGAFullWidthBanner: Boolean = false,
        val showGASideBanner: Boolean = false,
        val sectionAsGATitleForBarcode: Item? = null
    )
}
