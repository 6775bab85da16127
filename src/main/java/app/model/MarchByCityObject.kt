/*
 * Holds a list of per-city march entries, each with a step total that can be shown with US digit
 * grouping.
 */
package app.model

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

data class MarchByCityObject(
    val cities: List<MarchByCity>,
) {
    data class MarchByCity(
        val prideLocationId: String,
        val name: String,
        val international: Boolean,
        val steps: BigDecimal,
        val cause: String,
    ) {
        /**
         * Uses US grouping whatever the device locale, so 1234567 steps gives "1,234,567".
         */
        fun getFormattedSteps(): String = NumberFormat.getNumberInstance(Locale.US).format(steps)
    }
}
