/*
 * Holds up to three optional address lines, each defaulting to null.
 */
package app.discovery2

data class Address (
    val line1: String? = null,
    val line2: String? = null,
    val line3: String? = null
)
