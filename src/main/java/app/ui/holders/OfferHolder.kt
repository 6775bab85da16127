/*
 * Binds an ArenaMenuFields.ArenaMenuField into an icon item layout. Taps are reported to
 * actionCode as the item's appName followed by its itemName.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.IconItemBindingBase
import app.model.ArenaMenuFields

class OfferHolder(private val view: View,
                  private val actionCode: (String, String) -> Unit): BaseBindingViewHolder<ArenaMenuFields.ArenaMenuField>(view) {

    override fun bind(item: ArenaMenuFields.ArenaMenuField) {
        DataBindingUtil.bind<IconItemBindingBase>(view)?.run {
            setViewModel(item)
        }

        // The listener is on the root view, not on a binding child, so it is set even when bind
        // returns null.
        view.setOnClickListener { onOfferClick(item, it) }
    }

    private fun onOfferClick(item: ArenaMenuFields.ArenaMenuField, view: View) {
        actionCode(item.appName, item.itemName)
    }
}
