/*
 * Holds the values for a date picker request. Equality and hashing use all four fields, so equal
 * requests match in sets and maps.
 */
package app.viewmodel

class DatePickerParams(val year: Int, val month: Int, val day: Int, val isArrivalDate: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DatePickerParams

        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        if (isArrivalDate != other.isArrivalDate) return false

        return true
    }

    /**
     * Example: year 1, month 2, day 3, not arrival gives ((1*31+2)*31+3)*31+0 = 31806.
     */
    override fun hashCode(): Int {
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        result = 31 * result + day.hashCode()
        result = 31 * result + if (isArrivalDate) 1 else 0
        return result
    }

    override fun toString(): String {
        return "DatePickerParams(year=$year, month=$month, day=$day, isArrivalDate=$isArrivalDate)"
    }
}
