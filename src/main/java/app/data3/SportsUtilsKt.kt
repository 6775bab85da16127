package app.data3

/**
 * Formats mapper input to non-nullable data type.
 */
fun Boolean?.booleanOrFalse() = this ?: false
fun Int?.intOrZero() = this ?: 0
fun Number?.numberOrZero() = this ?: 0
fun String?.stringOrEmpty() = this ?: ""
fun <T> T.nonNullOrDefault(): Any = this ?: Any()

/** The same as [stringOrEmpty] and [booleanOrFalse], with the value as argument. */
@JvmName("stringOrEmptyOf")
fun stringOrEmpty(value: String?) = value ?: ""
@JvmName("booleanOrFalseOf")
fun booleanOrFalse(value: Boolean?) = value ?: false

/**
 * Formats quarter into ordinal form.
 */
fun Int.toOrdinal(): String {
    val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
    // Remainder by 100 catches 11, 12 and 13, which take "th" despite ending in 1 to 3: 112 gives
    // "112th", 122 gives "122nd". A negative value gives a negative remainder and throws on the
    // array lookup.
    return when (this % 100) {
        11, 12, 13 -> this.toString() + "th"
        else -> this.toString() + suffixes[this % 10]
    }
}

/**
 * Generates a custom string for a quarter, formatted 1st, 2nd, 3rd, OT, OT 2.
 *
 * @param quarter The period the game was in. A value of 5 would signify the first extra period.
 */
fun formatQuarterLong(quarter : Int) : String {
    // Period 6 gives "OT 2" and 7 gives "OT 3"; only 5 is unnumbered.
    return when {
        quarter in 1..4 -> quarter.toOrdinal() + " Quarter"
        quarter == 5 -> "OT"
        else -> "OT " + (quarter - 4)
    }
}

/**
 * Generates a custom string for a quarter, formatted Q1, Q2, Q3, OT, OT 2.
 *
 * @param quarter The period the game was in. A value of 5 would signify the first extra period.
 */
fun formatQuarterShort(quarter : Int) : String {
    return when {
        quarter in 1..4 -> "Q" + quarter
        quarter == 5 -> "OT"
        else -> "OT " + (quarter - 4)
    }
}

fun randomLong() : Long {
    return (Long.MIN_VALUE..Long.MAX_VALUE).random()
}
