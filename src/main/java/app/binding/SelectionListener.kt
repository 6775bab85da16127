/*
 * Callback for a selection change; it carries no new selection value.
 */
package app.binding

abstract class SelectionListener {
    abstract fun onSelectionChanged()
}
