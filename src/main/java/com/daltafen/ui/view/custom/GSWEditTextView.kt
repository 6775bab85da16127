/*
 * A labelled input that reads its layout choice, input settings, header, hint and validation kind
 * from XML attributes, then checks the entered text against that kind whenever the inner
 * KeyboardEditText commits text. The constructor inflates one of two layouts and registers itself
 * as the edit text's KeyboardTextListener. onTextCommitted feeds validate, which picks a rule by
 * fieldType, writes the outcome through setError and reports isErrorEmpty to validationListener.
 * The error TextView's text is the only record of validity: empty means valid, so every branch
 * ends in setError. optional is read on each validate call, so setOptional takes effect at the
 * next commit.
 */
package com.daltafen.ui.view.custom

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.KeyboardTextListener
import app.binding.ValidationListener
import com.belravel.nba.warriors.R.styleable as StyleableAttrs
import app.ui.isAlphabetic
import app.ui.isAsciiText
import app.ui.isDigits
import app.ui.isEmail
import app.ui.isFullName
import app.ui.isName
import app.ui.isPhoneNumber
import app.ui.isSixDigits
import app.ui.isZipCode
import app.data3.stringOrEmpty
import com.belravel.nba.warriors.R
import com.belravel.nba.warriors.R.id as Ids

class GSWEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyle, defStyleRes), KeyboardTextListener {

    /**
     * Kind of check that validate applies, filled from styleable index 6; the empty default falls
     * to the else branch, which always clears the error.
     */
    private var fieldType = ""
    /**
     * When true, empty input is accepted without consulting fieldType; changed only through
     * setOptional.
     */
    private var optional = false
    var validationListener: ValidationListener? = null

    init {
        // Skipped in the layout editor preview, so no layout is inflated and no listener is
        // attached there.
        if (!isInEditMode) {

            val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.gswEditTextView, 0, 0)

            //check if this is the new redesign
            val isNewRedesign = typedArray.getBoolean(5,false)
            // Index 5 is read before the loop because the layout must exist before the loop's
            // findViewById calls; the loop itself has no branch for 5.
            if(isNewRedesign)
            {
                LayoutInflater.from(context).inflate(R.layout.gsw_edit_text_view_redesign_layout, this, true)
            }
            else{
                LayoutInflater.from(context).inflate(R.layout.gsw_edit_text_view_layout, this, true)
            }

            // Only attributes actually set in XML are visited, so missing ones leave the inflated
            // layout's defaults untouched.
            for (x in 0 until typedArray.indexCount) {
                val attr = typedArray.getIndex(x)
                when (attr) {
                    0 -> findViewById<KeyboardEditText>(Ids.editTextGSWEditTextValue).gravity = typedArray.getInt(attr, Gravity.START)
                    1 -> findViewById<KeyboardEditText>(Ids.editTextGSWEditTextValue).inputType = typedArray.getInt(attr ,  0)
                    2 -> findViewById<KeyboardEditText>(Ids.editTextGSWEditTextValue).imeOptions = typedArray.getInt(attr, 0)
                    3 -> {
                        // The header is made visible only for a non-empty string; an empty one
                        // keeps the layout's visibility, though its text is still assigned below.
                        if (resources.getText(typedArray.getResourceId(attr, R.string.gsw_edit_text)).isNotEmpty()) {
                            findViewById<TextView>(Ids.textViewGSWEditTextHeader).visibility = View.VISIBLE
                        }
                        findViewById<TextView>(Ids.textViewGSWEditTextHeader).text =
                                resources.getText(typedArray.getResourceId(attr, R.string.gsw_edit_text))
                    }
                    4 -> findViewById<KeyboardEditText>(Ids.editTextGSWEditTextValue).hint = typedArray.getString(4).stringOrEmpty()
                    6 -> fieldType = typedArray.getString(6).stringOrEmpty()
                }
            }
            // Comes after every read from typedArray, since a recycled TypedArray must not be used
            // again.
            typedArray.recycle()
            // Registers this view so a commit in the edit text calls onTextCommitted below.
            findViewById<KeyboardEditText>(Ids.editTextGSWEditTextValue).setOnEditTextImeBackListener(this)
        }
    }

    /**
     * An empty message both clears and hides the error, after which isErrorEmpty reports valid;
     * any other message is shown.
     */
    fun setError(errorMessage: String) {
        findViewById<TextView>(Ids.textViewGSWEditTextError).text = errorMessage
        findViewById<TextView>(Ids.textViewGSWEditTextError).visibility =
            if (errorMessage.isEmpty()) GONE else VISIBLE
    }

    override fun onTextCommitted(ctrl: KeyboardEditText, text: String) {
        validate(text)
    }

    /**
     * Callable directly as well as on commit. Example: fieldType "zip" with text "" clears the
     * error, because the zip, phone, chaseBin and section rules flag only non-empty text that
     * fails their check. firstName, lastName, fullName, email and licensePlate also reject empty
     * text unless optional is set.
     */
    fun validate(text: String) {
        if (optional && text.isEmpty()) {
            setError("")
        } else {
            when (fieldType) {
                "firstName" -> {
                    when {
                        text.isEmpty() -> setError(context.getString(R.string.account_error_first_name))
                        !text.isName() -> setError(context.getString(R.string.account_error_invalid_name))
                        else -> setError("")
                    }
                }
                "lastName" -> {
                    when {
                        text.isEmpty() -> setError(context.getString(R.string.account_error_last_name))
                        !text.isName() -> setError(context.getString(R.string.account_error_invalid_name))
                        else -> setError("")
                    }
                }
                "fullName" -> {
                    when {
                        text.isEmpty() -> setError(context.getString(R.string.account_error_full_name))
                        !text.isAlphabetic() -> setError(context.getString(R.string.account_error_invalid_name))
                        !text.isFullName() -> setError(context.getString(R.string.account_error_full_name))
                        !text.isAlphabetic() || !text.isFullName() -> setError(context.getString(R.string.account_error_invalid_name))
                        else -> setError("")
                    }
                }
                "email" -> {
                    when {
                        text.isEmpty() -> setError(context.getString(R.string.account_error_email))
                        !text.isEmail() -> setError(context.getString(R.string.account_error_invalid_email))
                        else -> setError("")
                    }
                }
                "phone" -> {
                    when {
                        text.isNotEmpty() && !text.isPhoneNumber() -> setError(context.getString(R.string.account_error_phone_number))
                        else -> setError("")
                    }
                }
                "zip" -> {
                    when {
                        text.isNotEmpty() && !text.isZipCode() -> setError(context.getString(R.string.account_error_zip_code))
                        else -> setError("")
                    }
                }
                "chaseBin" -> {
                    when {
                        text.isNotEmpty() && !text.isSixDigits() -> setError(context.getString(R.string.account_error_chase_bin))
                        else -> setError("")
                    }
                }
                "section" -> {
                    when {
                        text.isNotEmpty() && !text.isDigits() -> setError(context.getString(R.string.error_invalid_section))
                        else -> setError("")
                    }
                }
                "licensePlate" -> {
                    when {
                        text.isEmpty() -> setError(context.getString(R.string.enter_licence_plate))
                        !text.isAsciiText() -> setError(context.getString(R.string.error_licence_plate))
                        else -> setError("")
                    }
                }
                else -> setError("")
            }
        }
        // Runs after every branch, including the optional case, so the listener hears the latest
        // state even when nothing changed.
        validationListener?.onValidChanged(isErrorEmpty())
    }

    /**
     * Watchers attach to the inner edit text and fire on each change, unlike validate, which runs
     * only on commit.
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        findViewById<KeyboardEditText>(Ids.editTextGSWEditTextValue).addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        findViewById<KeyboardEditText>(Ids.editTextGSWEditTextValue).removeTextChangedListener(textWatcher)
    }

    fun setOptional(optional: Boolean) {
        this.optional = optional
    }

    /**
     * Reads and writes the inner edit text directly; setting it does not run validate, so the
     * error line keeps its previous state.
     */
    var textData: String
        get() = findViewById<KeyboardEditText>(Ids.editTextGSWEditTextValue).text.toString().stringOrEmpty()
        set(value) = findViewById<KeyboardEditText>(Ids.editTextGSWEditTextValue).setText(value)

    /**
     * True when the error text is empty, which setError guarantees for every passing case.
     */
    fun isErrorEmpty(): Boolean {
        return findViewById<TextView>(Ids.textViewGSWEditTextError).text.isEmpty()
    }

    /**
     * The public validationListener property already gives JVM callers a setValidationListener
     * setter with the same erased signature, so this method is exported under another name to
     * avoid the clash.
     */
    @JvmName("updateValidationListener")
    fun setValidationListener(l: ValidationListener) {
        validationListener = l
    }
}
