package app.mapper

import com.daltafen.remote.model.HomeTrayResponse
import com.daltafen.remote.model.ParkingGarageOrderMapper
import app.model.HomeTray
import javax.inject.Inject

class HomeTrayMapper @Inject constructor(
    private val parkingGarageOrderMapper: ParkingGarageOrderMapper,
    private val calendarEventsMapper: CalendarEventsMapper,
    private val foodBevMapper: FoodBevMapper,
) {
    /**
     * Each of the three sections is optional on its own: a null model or a missing section yields
     * an empty list, never an error.
     */
    fun mapHomeTray(model: HomeTrayResponse?): HomeTray {
        val parking = model?.parkingPass?.data ?: emptyList()
        val parkingPasses = parking.map(parkingGarageOrderMapper::map)

        val foodBeverages = model?.foodBev?.data ?: emptyList()
        val foodBevOrders = foodBeverages.map(foodBevMapper::map)

        val tickets = model?.ticket?.data ?: emptyList()
        // Home tray tickets are always mapped with the glow animation turned on.
        val calendarEvents = calendarEventsMapper.mapEventsWithGlow(tickets, showAnimation = true)

        return HomeTray(
            parkingPass = parkingPasses,
            foodBev = foodBevOrders,
            ticket = calendarEvents,
        )
    }

}
