/*
 * Lists tickets with an attending flag, and the seat number, row and section may each be null.
 */
package app.model2

import androidx.annotation.Keep

@Keep
data class TicketDataEntity(
    val tickets: List<TicketData>
) {

    data class TicketData(
        val attending: Boolean,
        val seatNumber: Int?,
        val seatRow: Int?,
        val seatSection: Int?
    )
}
