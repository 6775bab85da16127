/*
 * A password entry with an optional confirmation field, configured from XML attributes and checked
 * whenever either inner KeyboardEditText commits text. Both commit callbacks call
 * validatePasswords, which copies both texts into fields, sets or clears the two error TextViews
 * and then reports isValid to validationListener. isValid reads the error texts plus the stored
 * passwordConfirmation, so it reflects only the last validatePasswords run. confirmRequired
 * decides whether the confirmation field, its header, its error and the rules label take part at
 * all.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.KeyboardTextListener
import app.binding.ValidationListener
import com.belravel.nba.warriors.R.styleable as StyleableAttrs
import app.ui.isValidPassword
import app.data3.stringOrEmpty
import com.google.android.material.textfield.TextInputLayout
import com.belravel.nba.warriors.R
import com.belravel.nba.warriors.R.id as Ids

class GSWPasswordField @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Memo for findCachedView; getOrPut treats a stored null as absent, so an id that is not found
     * is looked up again on each call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private var validationListener: ValidationListener? = null
    /**
     * Snapshots taken by validatePasswords; isValid reads passwordConfirmation, so it stays empty
     * until the first validation.
     */
    private var password: String = ""
    private var passwordConfirmation: String = ""
    /**
     * Stays true unless styleable index 0 is set, since the loop only visits attributes given in
     * XML; a false value hides every confirmation view.
     */
    private var confirmRequired = true

    init {
        if (!isInEditMode) {
            // Inflation comes first because each attribute branch looks up views in this layout.
            LayoutInflater.from(context).inflate(R.layout.gsw_custom_password_layout, this, true)
            val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.gswPasswordField, 0, 0)

            for (x in 0 until typedArray.indexCount) {
                val attr = typedArray.getIndex(x)
                when (attr) {
                    0 -> {
                        confirmRequired = typedArray.getBoolean(attr, false)
                        if(confirmRequired == false) {
                            findViewById<TextInputLayout>(Ids.textInputLayoutGSWPasswordConfirmContainer).visibility = View.GONE
                            findViewById<TextView>(Ids.textViewGSWPasswordConfirmHeader).visibility = View.GONE
                            findViewById<KeyboardEditText>(Ids.editTextGSWPasswordConfirmValue).visibility = View.GONE
                            findViewById<TextView>(Ids.textViewGSWPasswordRulesLabel).visibility = View.GONE
                        }
                    }
                    1 -> {
                        if (resources.getText(typedArray.getResourceId(attr, R.string.gsw_edit_text)).isNotEmpty()) {
                            findViewById<TextView>(Ids.textViewGSWPasswordHeader).visibility = View.VISIBLE
                        }
                        findViewById<TextView>(Ids.textViewGSWPasswordHeader).text =
                                resources.getText(typedArray.getResourceId(attr, R.string.gsw_edit_text))
                    }
                    2 -> {
                        // One hint string serves both password fields.
                        findViewById<KeyboardEditText>(Ids.editTextGSWPasswordValue).hint = typedArray.getString(2).stringOrEmpty()
                        findViewById<KeyboardEditText>(Ids.editTextGSWPasswordConfirmValue).hint = typedArray.getString(2).stringOrEmpty()
                    }
                    // Index 3 also writes the main header, so when both 1 and 3 are set, whichever
                    // the loop handles later wins; blank values are skipped and keep the earlier
                    // text.
                    3 -> if (typedArray.getString(attr)?.isNotBlank() == true) {
                        findViewById<TextView>(Ids.textViewGSWPasswordHeader).text = typedArray.getString(attr)
                    }
                    4 -> if (typedArray.getString(attr)?.isNotBlank() == true) {
                        findViewById<TextView>(Ids.textViewGSWPasswordConfirmHeader).text = typedArray.getString(attr)
                    }
                }
            }
            typedArray.recycle()
            // Both fields get listeners that run the same full validation, so committing either
            // one rechecks both.
            findViewById<KeyboardEditText>(Ids.editTextGSWPasswordValue).setOnEditTextImeBackListener(getCallbackForFieldOne())
            findViewById<KeyboardEditText>(Ids.editTextGSWPasswordConfirmValue).setOnEditTextImeBackListener(getCallbackForFieldTwo())
        }
    }
    /**
     * The length check runs before isValidPassword, so "abc" gets the length message. The
     * confirmation is compared only once the password passes; while the password fails, the
     * confirmation error keeps its last state. If the password passes and the confirmation is
     * empty, the strings differ and the mismatch error appears.
     */
    private fun validatePasswords() {
        password = findViewById<KeyboardEditText>(Ids.editTextGSWPasswordValue).text.toString()
        passwordConfirmation = findViewById<KeyboardEditText>(Ids.editTextGSWPasswordConfirmValue).text.toString()

        when {
            password.length < 8 -> setErrorPassword("Please enter a password at least 8 characters long")
            !password.isValidPassword() -> setErrorPassword("Must be over 8 characters (Aa-Zz, 0-9 and/or !#@$%&*+)")
            else -> {
                setErrorPassword("")
                if(confirmRequired == true) {
                    if (password == passwordConfirmation) {
                        setErrorPasswordConfirmation("")
                    } else {
                        setErrorPasswordConfirmation("Passwords do not match")
                    }
                }
            }
        }
        // Sent even when the password check failed, so listeners get the current result after
        // every commit.
        validationListener?.onValidChanged(isValid())
    }

    /**
     * With confirmation required, all three must hold: both error texts empty and a non-empty
     * stored confirmation, so the result stays false until validatePasswords has run with a
     * confirmation entered.
     */
    fun isValid(): Boolean {
        return if(confirmRequired == true)
        {
            findViewById<TextView>(Ids.textViewGSWPasswordErrorMessage).text.isEmpty() && (findCachedView(R.id.textViewGSWPasswordErrorMessageConfirm) as TextView).text.isEmpty() && passwordConfirmation.isNotEmpty()
        }
        else{
            findViewById<TextView>(Ids.textViewGSWPasswordErrorMessage).text.isEmpty()
        }
    }

    /**
     * The rules label swaps places with the error line when the password passes; without
     * confirmation it is left alone because init already hid it.
     */
    fun setErrorPassword(errorMessage: String) {
        (findCachedView(R.id.textViewGSWPasswordErrorMessage) as TextView).text = errorMessage
        if(confirmRequired == true)
        {
            findViewById<TextView>(Ids.textViewGSWPasswordRulesLabel).visibility =
                    if (errorMessage.isEmpty()) VISIBLE else GONE
        }
        findViewById<TextView>(Ids.textViewGSWPasswordErrorMessage).visibility =
                if (errorMessage.isNotEmpty()) VISIBLE else GONE
    }

    /**
     * Does nothing when confirmation is not required, so the hidden confirmation error never gains
     * text.
     */
    fun setErrorPasswordConfirmation(errorMessage: String) {
        if(confirmRequired == true)
        {
            findViewById<TextView>(Ids.textViewGSWPasswordErrorMessageConfirm).text = errorMessage
            findViewById<TextView>(Ids.textViewGSWPasswordErrorMessageConfirm).visibility =
                    if (errorMessage.isEmpty()) GONE else VISIBLE
        }
    }

    fun setValidationListener(l: ValidationListener) {
        validationListener = l
    }
    
    fun addTextWatcher(textWatcher: TextWatcher) {
        findViewById<KeyboardEditText>(Ids.editTextGSWPasswordValue).addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        findViewById<KeyboardEditText>(Ids.editTextGSWPasswordValue).removeTextChangedListener(textWatcher)
    }

    /**
     * Fills the confirmation too when it is in use, so the two fields match; no validation runs.
     */
    fun setText(value: String) {
        findViewById<KeyboardEditText>(Ids.editTextGSWPasswordValue).setText(value)
        
        if(confirmRequired == true)
        {
            findViewById<KeyboardEditText>(Ids.editTextGSWPasswordConfirmValue).setText(value)
        }
    }

    /**
     * Returns only the main field's text, never the confirmation.
     */
    fun getText(): String {
        return findViewById<KeyboardEditText>(Ids.editTextGSWPasswordValue).text.toString().stringOrEmpty()
    }
    
    private fun getCallbackForFieldOne() =
            object : KeyboardTextListener {
                override fun onTextCommitted(ctrl: KeyboardEditText, text: String) {
                    validatePasswords()
                }
            }

    private fun getCallbackForFieldTwo() =
            object : KeyboardTextListener {
                override fun onTextCommitted(ctrl: KeyboardEditText, text: String) {
                    validatePasswords()
                }
            }

    /**
     * Callers cast the result to TextView, so the id must exist in the inflated layout.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }
}
