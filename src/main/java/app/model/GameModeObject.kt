/*
 * Holds a start and end time with value equality over both, and nothing checks that start comes
 * before end. ZonedDateTime equality also compares offset and zone, so the same instant in two
 * zones counts as different.
 */
package app.model

import org.threeten.bp.ZonedDateTime

class GameModeObject constructor(
        val startTime: ZonedDateTime,
        val endTime: ZonedDateTime) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameModeObject) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameModeObject(startTime=$startTime, endTime=$endTime)"
    }
}
