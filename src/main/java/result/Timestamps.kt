/*
 * Holds optional start and end times. Each setter defaults to the current moment, and clear resets
 * both times together.
 */
package result

import java.util.Date

class Timestamps {
    private var startTime: Date? = null
    private var endTime: Date? = null

    fun clear() {
        startTime = null
        endTime = null
    }

    fun setEndTime(time: Date = Date()) {
        this.endTime = time
    }

    fun setStartTime(time: Date = Date()) {
        this.startTime = time
    }

    companion object
}
