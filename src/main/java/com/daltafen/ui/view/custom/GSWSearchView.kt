/*
 * Combines an edit text and a clear button into a search box. Text changes set the clear button's
 * visibility and the background, and are passed on to afterTextChangeListener. Enter, Done or Next
 * sends the current text to searchListener and hides the keyboard. Losing focus hides the keyboard
 * before focusChangeListener is told, and the clear button empties the field, reopens the keyboard
 * and restores the plain background. The views are looked up once in init, so the other methods
 * assume init ran outside the layout editor.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.GswSearchViewBinding
import com.belravel.nba.warriors.R.styleable as StyleableAttrs
import app.util.booleanOrFalse
import app.data3.intOrZero
import app.data3.stringOrEmpty
import com.belravel.nba.warriors.R

class GSWSearchView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyle: Int = 0,
                                              defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * Set only in init outside the layout editor; in edit mode it stays unset and any method that
     * reads it throws.
     */
    private lateinit var binding: GswSearchViewBinding
    private lateinit var gswSearchEditText:EditText
    private lateinit var gswSearchViewClearButton: ImageView

    var searchListener: SearchListener? = null

    /**
     * Called from onTextChanged with the new text on every change, including changes made through
     * setText.
     */
    var afterTextChangeListener: ((String) -> Unit)? = null
    /**
     * Called with the new focus state by the edit text's focus listener, and with false by every
     * setText call even when focus has not moved.
     */
    var focusChangeListener: ((hasFocus: Boolean) -> Unit)? = null

    init {
        if (!isInEditMode) {
            val inflater = LayoutInflater.from(context)
            binding = DataBindingUtil
                .inflate(inflater, R.layout.gsw_search_view_layout, this, true)
            gswSearchEditText = findViewById(R.id.gsw_search_edit_text)
            gswSearchViewClearButton = findViewById(R.id.gsw_search_view_clear_button)
            // indexCount counts only the attributes actually set in XML, so with none set
            // lastIndex is -1 and the loop is skipped; the array is recycled only after all reads
            // are done.
            context.obtainStyledAttributes(
                attrs,
                StyleableAttrs.GSWSearchView,
                0,
                0)?.let { array ->
                val lastIndex = array.indexCount - 1
                if (lastIndex >= 0) {
                    for (i in 0..lastIndex) {
                        val attr = array.getIndex(i)
                        when (attr) {
                            // Index 0 copies an integer into inputType and index 1 into
                            // imeOptions, each defaulting to 0 when unreadable.
                            0 -> {
                                binding.gswSearchEditText.inputType = array.getInt(attr, 0)
                            }

                            1 -> {
                                binding.gswSearchEditText.imeOptions = array.getInt(attr, 0)
                            }
                        }
                    }
                }
                array.recycle()
            }

            with(gswSearchEditText) {
                setOnEditorActionListener(EditorActionHandler())
                addTextChangedListener(TextChangeWatcher())
                // The keyboard is hidden first, so the listener is told after the keyboard has
                // already been asked to close.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        this@GSWSearchView.hideKeyboard()
                    }
                    this@GSWSearchView.focusChangeListener?.invoke(hasFocus)
                }
            }

            // setText("") fires the watcher, which hides this button, and then hides the keyboard;
            // showKeyboard afterwards reopens it so a new query can be typed at once.
            gswSearchViewClearButton.setOnClickListener {
                setText("")
                showKeyboard()
                setPlainBackground()
            }
        }
    }

    private fun showKeyboard() {
        with(binding.gswSearchEditText) {
            val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.showSoftInput(this, 0)
        }
    }

    fun hideKeyboard() {
        with(binding.gswSearchEditText) {
            val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Replacing the text runs TextChangeWatcher first, so afterTextChangeListener sees the new
     * text before focusChangeListener gets false and the keyboard is hidden.
     */
    fun setText(text: String) {
        binding.gswSearchEditText.setText(text)
        focusChangeListener?.invoke(false)
        hideKeyboard()
    }

    fun setBorderBackground() {
        gswSearchEditText.background = ContextCompat.getDrawable(context, R.drawable.search_background_border)
    }

    fun setPlainBackground() {
        gswSearchEditText.background = ContextCompat.getDrawable(context, R.drawable.search_background)
    }

    fun getText(): String {
        return binding.gswSearchEditText.text.toString().stringOrEmpty()
    }

    inner class EditorActionHandler : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Check if the "Enter" key was pressed
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                searchListener?.onQuerySubmitted(getText())
                hideKeyboard()
            }
            // Returning false leaves the edit text's default handling of the action in place after
            // the query has been submitted.
            return false
        }
    }

    inner class TextChangeWatcher : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val hasText = s?.toString()?.isNotEmpty().booleanOrFalse()
            if (hasText) {
                // One or two characters reset the plain background; from three on the current
                // background is kept, so a border set by setBorderBackground survives longer
                // queries. Example: typing "ab" resets it, "abc" leaves it as it is.
                if (s?.length.intOrZero() < 3) {
                    setPlainBackground()
                }
                binding.gswSearchViewClearButton.visibility = View.VISIBLE
            } else {
                // Empty text removes the clear button from layout (GONE), not just from view.
                binding.gswSearchViewClearButton.visibility = View.GONE
            }
            afterTextChangeListener?.invoke(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    interface SearchListener {
        fun onQuerySubmitted(query: String)
    }
}
