/*
 * Groups a set of parking passes, food-and-beverage purchase orders and ticket event groups into
 * one value.
 */
package app.model

data class HomeTray(
    val parkingPass: List<ParkingPass>,
    val foodBev: List<PurchaseOrder>,
    val ticket: EventGroups,
) {
    override fun toString(): String =
        "HomeTrayObject(parkingPass=$parkingPass, foodBev=$foodBev, ticket=$ticket)"
}
