@file:JvmName("SpinnerBindingAdapters")

package app.databinding2

import android.widget.Spinner

import androidx.databinding.BindingAdapter

/** Selects the item at position, as the bound selected index gives it. */
@BindingAdapter("selection")
fun setSelection(spinner: Spinner, position: Int) {
    spinner.setSelection(position)
}
