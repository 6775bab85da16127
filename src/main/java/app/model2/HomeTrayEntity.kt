/*
 * Groups parking passes, food-and-beverage entries and one calendar event ticket.
 */
package app.model2

data class HomeTrayEntity(
    val parkingPass: List<ParkingPass>,
    val foodBev: List<FoodBevEntity>,
    val ticket: CalendarEventEntity
)
