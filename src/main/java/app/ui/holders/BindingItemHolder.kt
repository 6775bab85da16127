/*
 * Binds a row's view to an ItemViewModel with data binding, keeping the latest binding in a field
 * and setting the item as its title model.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TitleBaseBinding
import app.menu.ItemViewModel

// view holders, encapsulating a display item
class BindingItemHolder(val view: View) : BaseBindingViewHolder<ItemViewModel>(view) {
    private var binding: TitleBaseBinding? = null

    override fun bind(item: ItemViewModel) {
        binding = DataBindingUtil.bind<TitleBaseBinding>(view)
        binding?.setTitleModel(item)
    }
}
