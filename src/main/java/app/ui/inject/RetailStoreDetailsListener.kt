/*
 * Retail store callbacks for back, opening the website and calling.
 */
package app.ui.inject

interface RetailStoreDetailsListener {
    fun goBack()
    fun onWebsiteClick()
    fun onCallClick()
}
