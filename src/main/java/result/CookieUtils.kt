/*
 * Builds cookie strings that carry an access token and expire one year from now in GMT. It also
 * exposes the origins those cookies are meant for.
 */
package result

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private val SHARED_TM_DOMAIN_URLS = listOf(
    "https://.dranotix.com",
    "https://.ticketmaster.ca",
    "https://.livenation.com",
    "https://.livenation.ca"
)

internal fun buildExpiresAttribute(): String {
    val oneYear = Calendar.getInstance().apply {
        add(Calendar.YEAR, 1)
    }
    // The " GMT;" text is appended by hand because the date pattern has no zone field.
    return "expires=${createDateFormat().format(oneYear.time)} GMT;"
}

internal fun createDateFormat(): DateFormat {
    // Locale.US keeps month abbreviations in English whatever the device locale is, and a new
    // formatter is made on every call.
    return SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }
}


internal fun buildAuthCookie(accessToken: String): String {
    return "tm-hmac_id=$accessToken; ${buildExpiresAttribute()} path='/'; secure=1"
}

internal fun getAllowedOrigins() = SHARED_TM_DOMAIN_URLS

internal fun buildSotcCookie(accessToken: String): String {
    return "SOTC=$accessToken; ${buildExpiresAttribute()} path='/'"
}
