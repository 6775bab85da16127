/*
 * Describes one price range with optional type and currency; min and max fall back to 0.0 when
 * unset.
 */
package app.discovery2

data class PriceRangeResponse(
    val type: String? = null,
    val currency: String? = null,
    val min: Double = 0.0,
    val max: Double = 0.0,
)
