/*
 * Flat transaction record whose fields, unlike the Gson-mapped payload types, are all non-null.
 */
package app.analytics.payload

data class Transaction(
    val transactionId: String,
    val totalAmount: Double,
    val tax: Double,
    val shipping: Double,
    val currency: String
)
