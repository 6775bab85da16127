package app.util

import app.model.GameStatData
import app.model.TeamData
import app.model.TeamPlayerData
import java.math.RoundingMode
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

/**
 * Parses the receiver as a Double and applies a printf-style pattern in the default locale, so
 * non-numeric text throws NumberFormatException.
 */
fun String.formatDecimal(format: String): String =
    String.format(format, this.toDouble())

/**
 * Truncates the number before the printf pattern is applied. A pattern containing a comma keeps no
 * decimals, and any other pattern keeps one. For example, 1234.9 with "%,.0f" becomes "1234" and
 * then "1,234", and 3.79 with "%.1f" becomes "3.7".
 */
fun Number.formatNumber(format: String): String {
    val decimalFormat = when {
        format.contains(",") -> DecimalFormat("#", DecimalFormatSymbols(Locale.US))
        else -> DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
    }

    // FLOOR rounds toward negative infinity, so -2.35 with "#.#" gives "-2.4", not "-2.3".
    decimalFormat.roundingMode = RoundingMode.FLOOR

    val formatted = decimalFormat.format(this)

    return formatted.formatDecimal(format)
}

/**
 * Builds a new case-insensitive US formatter on each call. Any failure, such as an invalid
 * pattern, yields an empty string instead of an exception.
 */
fun ZonedDateTime.formatZoned(formatString: String): String =
    try {
        this.format(
            DateTimeFormatterBuilder()
                .parseCaseInsensitive()
                .appendPattern(formatString)
                .toFormatter(Locale.US)
        )
    } catch (e: Exception) {
        ""
    }

/**
 * Parses an offset-less timestamp as UTC and returns "label • time". The label is Today, Tomorrow,
 * the weekday with month and day, or month, day and year. A blank date returns TBD only before the
 * game. Any parse failure prints the stack trace and returns the input unchanged.
 */
fun formatGameDate(eventDate: String, postGame: Boolean): String {
    try {
        if (eventDate.isBlank() && !postGame) return "TBD"

        val today = Calendar.getInstance()
        val event = Calendar.getInstance()

        val format = createDateFormat("EEE, MMM d / yyyy // h:mm a")

        // Formatting to the pattern and parsing back drops the seconds and leaves an instant whose
        // Calendar fields read in the device time zone.
        event.time = format.parse(format.format(getIsoDateFormat().parse(eventDate)))

        val todayDayOfYear = today[Calendar.DAY_OF_YEAR]
        val todayYear = today[Calendar.YEAR]

        val eventDayOfYear = event[Calendar.DAY_OF_YEAR]
        val eventDayOfMonth = event[Calendar.DAY_OF_MONTH]
        val eventYear = event[Calendar.YEAR]

        // The text before " / " holds the weekday, month and day. capitalize changes only the
        // first character, and date then keeps just month and day.
        val dateWithDay = format.format(event.time).substringBefore(" / ").capitalize()
        val date = dateWithDay.substringAfter(' ')
        val time = format.format(event.time).substringAfter(" // ")
        val dateWithinYear = "$date $eventYear"

        val formattedDate = if (!postGame) {
            when {
                todayYear == eventYear -> when {
                    todayDayOfYear == eventDayOfYear -> "Today"
                    // Adjacent days are compared by day of year only when both dates fall in the
                    // same calendar year.
                    todayDayOfYear == eventDayOfYear - 1 -> "Tomorrow"
                    else -> dateWithDay
                }
                // When the event is in the next calendar year, only the last day of this year
                // followed by day 1 counts as Tomorrow. getActualMaximum gives 365 or 366 as
                // needed.
                todayYear == eventYear - 1 ->
                    when {
                        todayDayOfYear == today.getActualMaximum(Calendar.DAY_OF_YEAR)
                            && eventDayOfYear == 1 -> "Tomorrow"
                        else -> dateWithinYear
                    }
                else -> dateWithinYear
            }
        } else dateWithinYear

        return "$formattedDate \u2022 $time"
    } catch (pe: ParseException) {
        pe.printStackTrace()
    }

    return eventDate
}

/**
 * Works like formatGameDate, with three differences: the year follows a comma, an upcoming weekday
 * date gets an ordinal suffix on its day, and post-game output omits the time.
 */
fun formatGameDateLong(eventDate: String, postGame: Boolean): String {
    try {
        if (eventDate.isBlank() && !postGame) return "TBD"

        val today = Calendar.getInstance()
        val event = Calendar.getInstance()

        val format = createDateFormat("EEE, MMM d / yyyy // h:mm a")

        event.time = format.parse(format.format(getIsoDateFormat().parse(eventDate)))

        val todayDayOfYear = today[Calendar.DAY_OF_YEAR]
        val todayYear = today[Calendar.YEAR]

        val eventDayOfYear = event[Calendar.DAY_OF_YEAR]
        val eventDayOfMonth = event[Calendar.DAY_OF_MONTH]
        val eventYear = event[Calendar.YEAR]

        val dateWithDay = format.format(event.time).substringBefore(" / ").capitalize()
        val date = dateWithDay.substringAfter(' ')
        val time = format.format(event.time).substringAfter(" // ")
        val dateWithinYear = "$date, $eventYear"

        val formattedDate = if (!postGame) {
            when {
                todayYear == eventYear -> when {
                    todayDayOfYear == eventDayOfYear -> "Today"
                    todayDayOfYear == eventDayOfYear - 1 -> "Tomorrow"
                    else -> "$dateWithDay${getOrdinalSuffix(eventDayOfMonth)}"
                }
                todayYear == eventYear - 1 ->
                    when {
                        todayDayOfYear == today.getActualMaximum(Calendar.DAY_OF_YEAR)
                            && eventDayOfYear == 1 -> "Tomorrow"
                        else -> dateWithinYear
                    }
                else -> dateWithinYear
            }
        } else dateWithinYear

        // The bullet and time are appended only before the game.
        return "$formattedDate${if (!postGame) " \u2022 $time" else ""}"
    } catch (pe: ParseException) {
        pe.printStackTrace()
    }

    return eventDate
}

/**
 * Puts the side that matches "gsw" first and otherwise keeps the argument order. If both match,
 * team2 comes first.
 */
fun orderTeams(team1: TeamData, team2: TeamData) =
    if (team2.name.isGoldenStateTeam()) team2 to team1 else team1 to team2

fun orderTeamsWithStanding(team1: TeamPlayerData, team2: TeamPlayerData) =
    if (team2.team.isGoldenStateTeam()) team2 to team1 else team1 to team2

fun orderTeamsWithRecord(team1: GameStatData, team2: GameStatData) =
    if (team2.teamAbbr.isGoldenStateTeam()) team2 to team1 else team1 to team2

/**
 * Compares case-insensitively, using the default locale, against the lowercase abbreviation.
 */
fun String.isGoldenStateTeam() =
    this.toLowerCase(Locale.getDefault()) == "gsw"

/**
 * Only the concatenation is hashed, so ("ab","c") and ("a","bc") give the same value. An empty
 * argument list makes reduce throw.
 */
fun hashStrings(vararg data: String): Long = data.reduce { acc, s -> acc + s }.hashCode().toLong()

/**
 * Tries a seconds-and-offset form, then a minute-precision form read as UTC. The result is
 * converted to the system zone, and unparseable text falls back to the current time instead of
 * throwing.
 */
fun parseZonedDateTime(date: String): ZonedDateTime =
    try {
        ZonedDateTime
            .parse(
                date,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
                    .withZone(ZoneId.of("Z"))
            )
            .toOffsetDateTime()
            .atZoneSameInstant(ZoneId.systemDefault())
    } catch (e: Exception) {
        // This branch covers text without seconds or an offset.
        try {
            ZonedDateTime
                .parse(
                    date,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
                        .withZone(ZoneId.of("Z"))
                )
                .toOffsetDateTime()
                .atZoneSameInstant(ZoneId.systemDefault())
        } catch (e: Exception) {
            ZonedDateTime.now()
        }
    }

val Int?.intOrZero: Int
    get() = this ?: 0

val String?.stringOrEmpty: String
    get() = this ?: ""

/**
 * Convert date format
 *
 * @param original Original date in provided format, read as UTC
 * @param incomingDateFormat Original date format
 * @param outcomeDateFormat Final date format
 *
 * @return the converted date, or an empty string if it can't be converted
 */
fun convertDateFormat(
    original: String,
    incomingDateFormat: String,
    outcomeDateFormat: String
): String =
    try {
        // Empty input returns an empty string without building any formatter.
        if (original.isNotEmpty()) {
            val sdf = SimpleDateFormat(incomingDateFormat, Locale.ENGLISH)
            // The input is read as UTC. The output formatter has no zone set, so it writes in the
            // device's default zone and locale.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = sdf.parse(original)
            val formatter = SimpleDateFormat(outcomeDateFormat, Locale.getDefault())
            formatter.format(date)
        } else
            ""
    } catch (e: Exception) {
        ""
    }

/**
 * Takes a zero-based index, where 0 is January, and reads names from the default locale. Indexes
 * outside 0 to 11 give "Unknown".
 */
fun getMonthName(month: Int): String {
    val dfs = DateFormatSymbols()
    val months: Array<String> = dfs.months
    return if (month >= 0 && month < 12) months[month]
    else "Unknown"
}

/**
 * Rounds through US-locale text so toFloat can read the '.' separator. For example, 2.346f gives
 * "2.35" and then 2.35f.
 */
fun Float.roundToTwoDecimals(): Float = String.format(Locale.US, "%.2f", this).toFloat()

/**
 * Returns a fresh instance on each call, so callers never share a SimpleDateFormat, which is not
 * thread-safe. Text without an offset is read as UTC.
 */
fun getIsoDateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * The range 11 to 13 is checked before the last digit, so 11 gives "th" while 21 gives "st".
 * Values outside 1 to 31 get "th".
 */
fun getOrdinalSuffix(n: Int) = when {
    n in 1..31 -> when {
        n in 11..13 -> "th"
        n % 10 == 1 -> "st"
        n % 10 == 2 -> "nd"
        n % 10 == 3 -> "rd"
        else -> "th"
    }
    else -> "th"
}

fun Boolean?.booleanOrFalse(): Boolean = this ?: false

/** The same as [booleanOrFalse], read as a property or called with the value as argument. */
val Boolean?.booleanOrFalse: Boolean
    get() = this ?: false

/**
 * Without this JvmName, the function would compile to the same static JVM signature as the
 * extension function above.
 */
@JvmName("booleanOrFalseOf")
fun booleanOrFalse(value: Boolean?): Boolean = value ?: false

/**
 * A null counts as false, giving "0".
 */
fun Boolean?.toBitString() = if (this.booleanOrFalse()) "1" else "0"

/**
 * A null becomes the Int 0, typed as Number.
 */
fun Number?.nullToZero(): Number = this ?: 0

fun Double?.doubleOrZero() = this ?: 0.toDouble()

/**
 * Uses the device locale and the device default time zone.
 */
fun createDateFormat(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault())

/**
 * Builds a name-based UUID from the string's UTF-8 bytes and keeps its upper 64 bits, so equal
 * strings always give the same value.
 */
fun String.toUuidHash(): Long = UUID.nameUUIDFromBytes(toByteArray()).mostSignificantBits

/**
 * Draws uniformly over the whole Long range using Kotlin's default Random.
 */
fun randomLong() = (Long.MIN_VALUE..Long.MAX_VALUE).random()
