/*
 * Fragment helpers that open a URL in a Custom Tab and build non-cancelable alert dialogs from
 * string resources. Each needs the fragment to be attached, because requireContext throws
 * otherwise.
 */
package app.discovery3

import android.content.DialogInterface
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

/**
 * Launches with a default builder, so the tab gets no custom toolbar or animations.
 */
fun Fragment.openCustomTab(url: String) = Uri.parse(url).let { uri ->
    CustomTabsIntent.Builder().build().launchUrl(requireContext(), uri)
}

/**
 * Returns the dialog without showing it, so the caller must call show(). A non-null title replaces
 * titleRes, which must still be passed.
 */
fun Fragment.createDialog(@StringRes titleRes: Int,
                          @StringRes messageRes: Int,
                          @StringRes positiveButtonRes: Int,
                          title: String? = null,
                          positiveButtonListener: (DialogInterface, Int) -> Unit): AlertDialog {
    return AlertDialog.Builder(requireContext()).create().apply {
        // Back press and outside touches cannot dismiss it, so the positive button is the only way
        // out.
        setCancelable(false)
        setTitle(title ?: getString(titleRes))
        setMessage(getString(messageRes))
        setButton(DialogInterface.BUTTON_POSITIVE, getString(positiveButtonRes)) { dialog, which ->
            positiveButtonListener(dialog, which)
        }
    }
}

/**
 * Unlike createDialog, this sets no title and shows the dialog before returning it, so callers
 * must not call show() again.
 */
fun Fragment.createConfirmDialog(@StringRes messageRes: Int,
                                 @StringRes positiveButtonRes: Int,
                                 @StringRes negativeButtonRes: Int,
                                 positiveButtonListener: (DialogInterface, Int) -> Unit,
                                 negativeButtonListener: (DialogInterface, Int) -> Unit): AlertDialog {
   return AlertDialog.Builder(requireContext()).create().apply {
        setCancelable(false)
        setMessage(getString(messageRes))
        setButton(DialogInterface.BUTTON_POSITIVE, getString(positiveButtonRes)) { dialog, which ->
            positiveButtonListener(dialog, which)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, getString(negativeButtonRes)) { dialog, which ->
            negativeButtonListener(dialog, which)
        }
   }.also { it.show() }
}
