/*
 * Binds a checkable filter row and reports each check change to the callback with the item's data,
 * the new checked state, the item's type and the item itself.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CheckBoxFilterBindingBase
import app.menu.CheckableViewModel

class CheckableItemHolder(
    private val rootView: View,
    private val callBackDetails: (String, Boolean, String, CheckableViewModel) -> Unit
) : BaseBindingViewHolder<CheckableViewModel>(rootView) {

    private var binding: CheckBoxFilterBindingBase? = null

    override fun bind(item: CheckableViewModel) {
        binding = DataBindingUtil.bind(rootView)
        // Set again on every bind so the callback carries the current item; if bind yields null,
        // both this and setFilter are skipped.
        binding?.checkBox?.setOnCheckedChangeListener { button, isChecked ->
            callBackDetails.invoke(item.data, isChecked, item.type, item)
        }
        binding?.setFilter(item)
    }
}
