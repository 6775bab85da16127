/*
 * Flat product record with nullable text fields, numeric price, quantity and string attributes.
 */
package app.analytics.payload

data class Product(
    val name: String?,
    val id: String?,
    val variant: String?,
    val category: String?,
    val price: Double,
    val quantity: Int,
    val attributes: Map<String, String>
)
