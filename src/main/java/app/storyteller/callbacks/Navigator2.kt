/*
 * Declares next, previous, reset and back navigation, plus category selection toggling.
 */
package app.storyteller.callbacks

interface Navigator2 {
    fun next()
    fun previous()
    fun reset()
    fun goBack()
    fun setCategorySelected(categoryName: String, isSelected: Boolean)
}
