/*
 * Parses an optional date string with the given pattern in the default locale; null input or a
 * parse failure yields null, and failures are logged.
 */
package app.discovery3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger2

fun parseDate(date: String?, format: String): Date? {
    return date?.let {
        try {
            SimpleDateFormat(format, Locale.getDefault()).parse(it)
        } catch (e: Exception) {
            Logger2.log(e.toString())
            null
        }
    }
}
