/*
 * Holds one calendar day as a Date plus its day, month and year numbers, a mutable selection flag
 * and a day/month/year string built once from the Date. Equality, hashing and toString cover the
 * same five constructor values.
 */
package app.model

import app.util.createDateFormat
import java.util.Date

class CalendarDate (
        val date: Date,
        val day: Int,
        val month: Int,
        val year: Int,
        var isEventSelected: Boolean = false
    ) {

    /**
     * Formatted once at construction, so a caller reading it later gets the text for the Date
     * passed in, with two-digit day and month and a four-digit year.
     */
    val formattedDate: String = createDateFormat("dd/MM/yyyy").format(date)

    /**
     * Because isEventSelected is mutable and part of equality, toggling it changes what this
     * instance equals and what hashCode returns.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDate) return false
        
        return date == other.date &&
                day == other.day &&
                month == other.month &&
                year == other.year &&
                isEventSelected == other.isEventSelected
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + year.hashCode()
        result = 31 * result + (if (isEventSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CalendarDateObject(date=$date, day=$day, month=$month, year=$year, isEventSelected=$isEventSelected)"
    }
}
