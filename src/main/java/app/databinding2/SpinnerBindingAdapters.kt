@file:JvmName("SpinnerBindingAdapters")

package app.databinding2

import android.widget.Spinner

import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.AdapterViewBindingAdapter

/**
 * Selects the item at position, as the bound selected index gives it. The library's adapter skips
 * a position that is already selected, so a two-way bound spinner does not rebind itself forever.
 */
@BindingAdapter("selection")
fun setSelection(spinner: Spinner, position: Int) {
    AdapterViewBindingAdapter.setSelection(spinner, position)
}
