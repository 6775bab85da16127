/*
 * Joins map entries as key=value pairs separated by '&', in iteration order, without encoding.
 */
package app.auth5

internal fun Map<String, String>.buildUrlPath() =
    buildString {
        entries.forEachIndexed { index, entry ->
            if (index > 0) append('&')
            append(entry.key)
            append('=')
            append(entry.value)
        }
    }
