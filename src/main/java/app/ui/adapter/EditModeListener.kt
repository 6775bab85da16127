package app.ui.adapter

/**
 * Very simple interface to allow an adapter to be notified of editmode changes
 */
interface EditModeListener {
    /**
     * Passes the requested state, which a listener may ignore and override with its own.
     */
    fun onEditModeChanged(edit: Boolean)
}
