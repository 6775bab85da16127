/*
 * Header contract requiring travel-options display and back navigation.
 */
package app.ui.inject

interface HeaderState {
    fun showTravelOptions()
    fun goBack()
}
