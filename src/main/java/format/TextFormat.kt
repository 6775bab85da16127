package format

/** The text itself, or "" for null. */
fun String?.orEmptyText(): String = this ?: ""

/** A flag as the text "true" or "false". */
fun Boolean.toText(): String = toString()
