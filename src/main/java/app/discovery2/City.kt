/*
 * Wraps an optional city name that defaults to null.
 */
package app.discovery2

data class City (val name: String? = null)
