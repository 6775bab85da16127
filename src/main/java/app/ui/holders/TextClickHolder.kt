/*
 * Binds a DataItemViewModel to a row and makes taps on its labelText call the callback with the
 * item's data and true.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.EmptyEventsBindingBase
import app.viewmodel.DataItemViewModel
import app.model.Event

// view holder for a ui element that handles a click event
class TextClickHolder(private val view: View,
                      private val callBack: (Event, Boolean) -> Unit
) : BaseBindingViewHolder<DataItemViewModel>(view)  {

    override fun bind(item: DataItemViewModel) {
        val binding:EmptyEventsBindingBase? = DataBindingUtil.bind(view)
        // Only labelText is clickable; if the binding or the label is null, no listener is set.
        binding?.labelText?.setOnClickListener { onItemClick(this, item,it) }
        binding?.setRowData(item)
    }

    private fun onItemClick(holder: TextClickHolder, item: DataItemViewModel, view: View) {
        holder?.callBack?.invoke(item.data, true)
    }

}
