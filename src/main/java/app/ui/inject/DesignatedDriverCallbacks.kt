/*
 * Designated driver screen contract whose only callback is going back.
 */
package app.ui.inject

interface DesignatedDriverCallbacks {
    fun goBack()
}
