/*
 * Binds a MenuItemModel as the summary of a PriceBreakdownBinding layout. Because of the cast, the
 * view must use that layout, or bind throws.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PriceBreakdownBinding
import app.viewmodel.MenuItemModel

class RecapHolder(private val view: View): BaseBindingViewHolder<MenuItemModel>(view) {

    override fun bind(item: MenuItemModel) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)

        (binding as PriceBreakdownBinding).run {
            summary = item
        }
    }
}
