/*
 * Callbacks reporting whether a food order quote loaded or failed.
 */
package app.ui.inject

interface FoodOrderQuoteMapper {
    fun onQuoteLoaded()
    fun onQuoteFailed()
}
