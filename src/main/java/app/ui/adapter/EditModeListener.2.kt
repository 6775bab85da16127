package app.ui.adapter

/**
 * Receives the new edit-mode state each time it changes.
 */
interface EditModeListener {
    fun onEditModeChanged(edit : Boolean)
}
