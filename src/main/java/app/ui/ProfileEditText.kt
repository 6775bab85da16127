/*
 * Ties one profile form field to its text and error LiveData and its title view, and turns the
 * field's validation key into a localized error message.
 */
package app.ui

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.belravel.nba.warriors.R

data class ProfileEditText(
    val validation: String,
    val editText: EditText,
    val textLiveData: MutableLiveData<String>,
    val errorLiveData: MutableLiveData<String>,
    val fieldTitle: TextView
) {
    /**
     * An empty return means the value passed; a null context returns empty, as does any validation
     * key not listed below.
     */
    fun validate(value: String, context: Context?): String {
        if(context == null) return ""
        when(validation) {
            "firstName" -> {
                if (value.isEmpty()) {
                    return context.getString(R.string.account_error_first_name)
                } else if (!value.isName()) {
                    return context.getString(R.string.account_error_invalid_name)
                }
            }
            "lastName" -> {
                if (value.isEmpty()) {
                    return context.getString(R.string.account_error_last_name)
                } else if (!value.isName()) {
                    return context.getString(R.string.account_error_invalid_name)
                }
            }
            "email" -> {
                if (value.isEmpty()) {
                    return context.getString(R.string.account_error_email)
                } else if (!value.isEmail()) {
                    return context.getString(R.string.account_error_invalid_email)
                }
            }
            "phone" -> {
                // Phone and zip are optional: an empty value passes, and only a non-empty value is
                // checked, so "" returns "" while a value failing isPhoneNumber returns the phone
                // error.
                if (value.isNotEmpty() && !value.isPhoneNumber()) {
                    return context.getString(R.string.account_error_phone_number)
                }
            }
            "zip" -> {
                if (value.isNotEmpty() && !value.isZipCode()) {
                    return context.getString(R.string.account_error_zip_code)
                }
            }
        }
        return ""
    }
}
