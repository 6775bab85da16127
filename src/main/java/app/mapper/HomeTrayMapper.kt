/*
 * Assembles the home tray from three optional response sections, each converted by its own
 * injected mapper, into one HomeTrayEntity.
 */
package app.mapper

import com.daltafen.remote.model.HomeTrayResponse
import com.daltafen.remote.model.ParkingGarageOrderMapper
import app.model2.HomeTrayEntity
import javax.inject.Inject

class HomeTrayMapper @Inject constructor(
    private val parkingGarageOrderMapper: ParkingGarageOrderMapper,
    private val calendarEventsMapper: CalendarEventMapper,
    private val foodBevMapper: FoodBevMapper,
) {
    fun mapHomeTray(model: HomeTrayResponse?): HomeTrayEntity {
        // A null response or a missing section becomes an empty list, so each mapper call below
        // receives a non-null list.
        val parking = model?.parkingPass?.data ?: emptyList()
        val parkingPasses = parking.map(parkingGarageOrderMapper::map)

        val foodBeverages = model?.foodBev?.data ?: emptyList()
        val foodBevOrders = foodBeverages.map(foodBevMapper::map)

        val tickets = model?.ticket?.data ?: emptyList()
        // Tickets are converted as a whole list with useGlow set to true, whereas parking and food
        // orders are mapped one item at a time.
        val calendarEvents = calendarEventsMapper.mapEventsWithBrightness(tickets, useGlow = true)

        return HomeTrayEntity(
            parkingPass = parkingPasses,
            foodBev = foodBevOrders,
            ticket = calendarEvents,
        )
    }

}
