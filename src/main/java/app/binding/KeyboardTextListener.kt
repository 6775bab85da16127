/*
 * Receives the editor and the text it reports as committed.
 */
package app.binding

import com.daltafen.ui.view.custom.KeyboardEditText

interface KeyboardTextListener {
    fun onTextCommitted(ctrl: KeyboardEditText, text: String)
}
