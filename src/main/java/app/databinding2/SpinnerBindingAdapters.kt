@file:JvmName("SpinnerBindingAdapters")

package app.databinding2

import android.widget.Spinner

import androidx.databinding.BindingAdapter

/**
 * Selects the item at position, as the bound selected index gives it. A position the spinner
 * already shows is left alone: the two-way binding writes each pick back, and setting it again
 * would start another selection pass.
 */
@BindingAdapter("selection")
fun setSelection(spinner: Spinner, position: Int) {
    if (spinner.selectedItemPosition != position) spinner.setSelection(position)
}
