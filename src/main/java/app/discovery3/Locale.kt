package app.discovery3

import java.util.Locale

/**
 * Returns the supported locale set within our application, or en-us as default.
 */
val Locale.preferredLocale: String
    get() {
        // Locale.toString() separates parts with '_', supported locales use '-'
        val deviceLocale = Locale.getDefault().toString().replace('_', '-').lowercase(Locale.getDefault())
        // The receiver is ignored; the result always comes from Locale.getDefault().
        return if (isSupportedLocale(deviceLocale)) deviceLocale else {
            // fallback mechanism
            when {
                // Substring match, so for example "fr-fr" or "fr-be" maps to "fr-ca".
                deviceLocale.contains("fr") -> "fr-ca"
                deviceLocale.contains("es") -> "es-us"
                else -> "en-us"
            }
        }
    }

// Check if the provided locale is supported
fun isSupportedLocale(locale: String): Boolean {
    return when (locale) {
        "en-us", "en-ca", "fr-ca", "es-us" -> true
        else -> false
    }
}
