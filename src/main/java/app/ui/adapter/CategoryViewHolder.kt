/*
 * Binds a category item into a header layout: it shows the title and passes root-layout taps, with
 * that item, to the callback.
 */
package app.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderLayoutBinding
import app.ui.holders.BaseBindingViewHolder

class CategoryViewHolder(private val view: View, private val onCategoryClick: ((CategoryItem) -> Unit)) :
    BaseBindingViewHolder<CategoryItem>(view) {

    override fun bind(item: CategoryItem) {
        val itemBinding = DataBindingUtil.bind<HeaderLayoutBinding>(view)
        // Each bind replaces the listener, so a recycled view reports the item it was last bound
        // to.
        itemBinding?.let { binding->
            binding.rootLayout.setOnClickListener { onCategoryClick.invoke(item) }
            binding.titleText.text = item.title
        }
    }
}
