package app.ui.inject

interface RestaurantNavigator {
    fun goBack()
    fun ensureSheetCollapsed()
    fun onNutritionFactsClicked()
}
