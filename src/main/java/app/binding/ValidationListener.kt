/*
 * Callback carrying the new validity flag whenever validity changes.
 */
package app.binding

interface ValidationListener {
    fun onValidChanged(valid: Boolean)
}
