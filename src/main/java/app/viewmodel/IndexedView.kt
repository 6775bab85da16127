/*
 * Pairs a standings row with its zero-based position in the list.
 */
package app.viewmodel

import app.model.ConferenceStandingsRowObject
import javax.inject.Inject

class IndexedView @Inject constructor(
    val view: ConferenceStandingsRowObject,
    private val position: Int
) {
    /**
     * Converts to a one-based label, so position 0 gives "1".
     */
    fun getPositionLabel(): String {
        return (position + 1).toString()
    }
}
