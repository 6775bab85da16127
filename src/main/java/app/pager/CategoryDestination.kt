/*
 * Immutable value pairing an external id and name with a navigability flag.
 */
package app.pager

data class CategoryDestination(
    val externalId: String,
    val name: String,
    val isNavigable: Boolean,
)
