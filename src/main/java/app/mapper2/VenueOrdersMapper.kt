/*
 * Builds the home tray from three mappers, keeping each list in order. Parking passes go through
 * EventMapper.map, food and beverage orders through FoodOrderMapper.mapOrder, and the ticket
 * through EventFeedMapper.mapSchedule.
 */
package app.mapper2

import app.model.HomeTray
import app.model2.HomeTrayEntity
import javax.inject.Inject

class VenueOrdersMapper @Inject constructor(
    private val calendarEventsMapper: EventFeedMapper,
    private val parkingGarageOrderMapper: EventMapper,
    private val foodBevMapper: FoodOrderMapper
) {
    fun map(entity: HomeTrayEntity): HomeTray {
        return HomeTray(
            parkingPass = entity.parkingPass.map(parkingGarageOrderMapper::map),
            foodBev = entity.foodBev.map(foodBevMapper::mapOrder),
            ticket = calendarEventsMapper.mapSchedule(entity.ticket)
        )
    }
}
