/*
 * Required callbacks for going back, the main button and sharing.
 */
package app.ui.inject

interface FoxtrotProduct {
    fun onBack()
    fun onButtonClicked()
    fun shareEvent()
}
