/*
 * Pairs an optional country code with a name, both defaulting to null.
 */
package app.discovery2

data class Country (val countryCode: String? = null, val name: String? = null)
