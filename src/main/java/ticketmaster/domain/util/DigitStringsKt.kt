/*
 * Tests whether a whole string is one or more digits 0-9; an empty string fails.
 */
package ticketmaster.domain.util

fun String.isDigitsOnly(): Boolean {
  return "\\d+".toRegex().matches(this)
}
