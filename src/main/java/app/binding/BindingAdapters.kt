/*
 * Two-way data binding adapters for a password field's "textValue" text and "valid" flag. Setters
 * push model values into the view. Each "AttrChanged" adapter installs a view listener that calls
 * the InverseBindingListener, and data binding then reads the value back through the matching
 * InverseBindingAdapter getter.
 */
package app.binding

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.daltafen.ui.view.custom.GSWPasswordField
import com.belravel.nba.warriors.R

object BindingAdapters{

    @BindingAdapter("textValue")
    @JvmStatic
    fun setTextValue(view: GSWPasswordField, value: String) {
        // Skipping an equal value keeps setText from firing the text watcher, which would start
        // another write-back cycle.
        if (view.getText() != value) {
            view.setText(value)
        }
    }

    @InverseBindingAdapter(attribute = "textValue")
    @JvmStatic
    fun getTextValue(view: GSWPasswordField): String {
        return view.getText()
    }

    @BindingAdapter("validAttrChanged")
    @JvmStatic
    fun bindValidListener(gswEditTextView: GSWPasswordField, listener: InverseBindingListener?) {
        // Notifies on every validity change, whether validity became true or false; with a null
        // listener the installed callback does nothing.
        gswEditTextView.setValidationListener(object : ValidationListener {
            override fun onValidChanged(valid: Boolean) {
                if (listener != null) {
                    listener.onChange()
                }
            }
        })
    }

    @BindingAdapter("valid")
    @JvmStatic
    fun setValid(view: GSWPasswordField, value: Boolean) {
    }

    @InverseBindingAdapter(attribute = "valid")
    @JvmStatic
    fun isValid(view: GSWPasswordField): Boolean {
        return view.isValid()
    }

    @BindingAdapter("textValueAttrChanged")
    @JvmStatic
    fun bindTextValueListener(
        gswEditTextView: GSWPasswordField,
        listener: InverseBindingListener?
    ) {
        val newWatcher =
            if (listener == null) null else object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Any edit clears both error messages before the model is told to read the new
                    // text.
                    gswEditTextView.setErrorPassword("")
                    gswEditTextView.setErrorPasswordConfirmation("")
                    listener.onChange()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            }

        // trackListener stores the new watcher in the view's R.id.textWatcher tag and returns the
        // one stored before it, so rebinding swaps watchers instead of stacking them; a null
        // listener just removes the old one.
        val oldWatcher = ListenerUtil.trackListener(gswEditTextView, newWatcher, R.id.textWatcher)
        if (oldWatcher != null) {
            gswEditTextView.removeTextWatcher(oldWatcher)
        }
        if (newWatcher != null) {
            gswEditTextView.addTextWatcher(newWatcher)
        }
    }
}
