/*
 * Two-way data binding for GSWEditTextView's "textValue" and "valid" attributes. A TextWatcher
 * resets the error to an empty string, tells binding the text changed, and then runs the view's
 * validation. A ValidationListener reports validity changes, and binding reads validity back as
 * whether the error is empty. Incoming "valid" values are ignored, so validity only flows out of
 * the view.
 */
@file:JvmName("EditTextBindings")

package app.binding

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.daltafen.ui.view.custom.GSWEditTextView
import com.belravel.nba.warriors.R

@BindingAdapter("textValueAttrChanged")
fun bindTextWatcher(view: GSWEditTextView, listener: InverseBindingListener?) {
    val newWatcher = listener?.let {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                view.setError("")
                listener.onChange()
                view.validate(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
    }

    // trackListener stores the new watcher under the R.id.textWatcher tag and returns the one
    // bound before, which is removed so rebinding never stacks watchers; a null listener only
    // removes the old one.
    val oldWatcher = ListenerUtil.trackListener(view, newWatcher, R.id.textWatcher)

    oldWatcher?.let {
        view.removeTextWatcher(it)
    }
    newWatcher?.let {
        view.addTextWatcher(it)
    }
}

@BindingAdapter("textValue")
fun setTextValue(view: GSWEditTextView, value: String) {
    // Skips writing a value equal to the current text, such as one just read back from this view,
    // so an unchanged value is not set again.
    if (view.textData != value) {
        view.textData = value
    }

}

@BindingAdapter("validAttrChanged")
fun bindValidationListener(
    gswEditTextView: GSWEditTextView, listener: InverseBindingListener?,
) {
    gswEditTextView.setValidationListener(object : ValidationListener {
        override fun onValidChanged(valid: Boolean) {
            listener?.onChange()
        }

    })
}

@InverseBindingAdapter(attribute = "textValue")
fun getTextValue(view: GSWEditTextView): String? {
    return view.textData
}

@BindingAdapter("valid")
fun setValid(
    view: GSWEditTextView, value: Boolean,
) {
    //ignore
}

@InverseBindingAdapter(attribute = "valid")
fun isValid(
    view: GSWEditTextView,
): Boolean {

    // The view counts as valid when it has no error message.
    return view.isErrorEmpty()
}
