/*
 * Single required callback invoked whenever the observed state changes.
 */
package app.ui.inject

interface StateChangeListener {
    fun onStateChanged()
}
