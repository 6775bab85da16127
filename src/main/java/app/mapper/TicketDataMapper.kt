/*
 * Turns ticket responses into a TicketDataEntity, one TicketData per response in input order.
 */
package app.mapper

import com.daltafen.remote.model.TicketDataResponse
import com.daltafen.remote.utils.booleanOrFalse
import app.model2.TicketDataEntity
import javax.inject.Inject

class TicketDataMapper @Inject constructor() {
    fun mapTickets(model: List<TicketDataResponse>): TicketDataEntity {
        // Presized to the input count, because exactly one entry is added per response.
        val list = ArrayList<TicketDataEntity.TicketData>(model.size)
        for (i in model) {
            // Only attending is defaulted through booleanOrFalse; seat number, row and section are
            // copied as they are.
            list.add(
                TicketDataEntity.TicketData(
                    attending = i.ticket.attending.booleanOrFalse(),
                    seatNumber = i.ticket.seatNumber,
                    seatRow = i.ticket.seatRow,
                    seatSection = i.ticket.seatSection
                )
            )
        }
        return TicketDataEntity(list)
    }
}
