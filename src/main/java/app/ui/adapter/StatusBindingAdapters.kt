package app.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.booleanOrFalse

/**
 * Passes the stand-order-only flag to a restaurant menu list.
 */
@BindingAdapter("statusStandOrder")
fun setStatusStandOrder(recyclerView: RecyclerView, standOrderOnly: Boolean?) {
    // Other adapter types ignore the flag. A null flag is passed on through booleanOrFalse.
    val adapter = recyclerView.adapter
    when(adapter) {
        is MenuAdapter -> adapter.setStandMode(standOrderOnly.booleanOrFalse())
    }
}
