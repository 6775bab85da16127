/*
 * Restaurant screen callbacks for back, retry and nutrition facts.
 */
package app.ui.inject

interface RestaurantNavigator {
    fun goBack()
    fun onRetryRequested()
    fun onNutritionFactsClicked()
}
