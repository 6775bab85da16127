/*
 * Converts seat sections between a domain object and an (Int, String) pair, with the status stored
 * as its enum name.
 */
package app.mapper2

import com.daltafen.domain.model.SeatSectionObject
import com.daltafen.domain.model.SeatSectionObject.Status.FROM_CACHE
import com.daltafen.domain.model.SeatSectionObject.Status.FROM_TICKET
import com.daltafen.domain.model.SeatSectionObject.Status.FROM_USER_INPUT
import com.daltafen.domain.model.SeatSectionObject.Status.SKIPPED
import javax.inject.Inject

class SeatSectionMapper @Inject constructor() {

    fun toSeatSection(entity: Pair<Int, String>): SeatSectionObject {
        with(entity) {
            return SeatSectionObject(
                number = first,
                status = when (second) {
                    SKIPPED.name -> SKIPPED
                    FROM_CACHE.name -> FROM_CACHE
                    FROM_TICKET.name -> FROM_TICKET
                    FROM_USER_INPUT.name -> FROM_USER_INPUT
                    else -> SeatSectionObject.Status.UNKNOWN
                }
            )
        }
    }

    fun toPair(domain: SeatSectionObject): Pair<Int, String> {
        // toSeatSection reads back the status name written here, so the four listed statuses and
        // UNKNOWN survive a round trip.
        return domain.number to domain.status.name
    }
}
