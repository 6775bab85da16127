/*
 * Formats a parking pass's time range, garage location and a fixed title for display. Rows match
 * when their wrapped passes are equal.
 */
package app.menu

import app.model.ParkingPass
import app.util.formatZoned
import app.util.parseZonedDateTime
import model.ListItem

class ParkingPassViewModel(
    private val data: ParkingPass
) : ListItem() {
    /**
     * Builds "weekday, month day | start to end", with both times in the hh:mma pattern. The start
     * time is parsed twice and the end time once.
     */
    fun getDateTimeRange(): String = "${parseZonedDateTime(data.startTime).formatZoned("EEEE, MMM d")} | ${parseZonedDateTime(data.startTime).formatZoned("hh:mma")} to ${parseZonedDateTime(data.endTime).formatZoned("hh:mma")}"
    /**
     * Joins garage name and address with a comma and space.
     */
    fun getLocation(): String = "${data.garageName}, ${data.garageAddress}"
    fun getTitle(): String = "Parking Pass"
    override fun isSameItem(viewModel: ListItem): Boolean = viewModel is ParkingPassViewModel && viewModel.data == data
    /**
     * All parking pass rows share -1.
     */
    override val itemId: Long get() = -1
}
