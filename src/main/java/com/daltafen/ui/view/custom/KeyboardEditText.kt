/*
 * Reports the edit text's contents to one listener whenever editing is taken to be over: the Done
 * IME action, loss of focus, or the back key reaching onKeyPreIme. Nothing tracks whether the text
 * changed, so the same text can be reported by more than one of these paths.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import app.binding.KeyboardTextListener

class KeyboardEditText : AppCompatEditText {
    // notified with the current text when editing ends
    private var listener: KeyboardTextListener? = null

    // the "done" IME action commits the text
    override fun onEditorAction(actionCode: Int) {
        // The listener runs before super performs the default action handling.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            listener?.onTextCommitted(this, this.text.toString())
        }
        super.onEditorAction(actionCode)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Gaining focus is ignored; only losing it commits.
        if (!focused) {
            listener?.onTextCommitted(this, this.text.toString())
        }
    }

    /*
     * Releasing the back key while the keyboard is shown commits the text
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key-down passes through without a commit, so one press reports once.
            if (event.action == KeyEvent.ACTION_UP) listener?.onTextCommitted(
                this, this.text.toString()
            )
        }
        return super.dispatchKeyEvent(event)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
    }

    /**
     * Replaces any earlier listener; the one listener serves all three commit paths, not only the
     * back key.
     */
    fun setOnEditTextImeBackListener(listener: KeyboardTextListener) {
        this.listener = listener
    }
}
