/*
 * Shows a CategoryItem's icon and title in a RowBaseBinding. Taps on its container go to the
 * lambda given in the constructor.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.RowBaseBinding
import app.databinding2.loadImage
import app.ui.adapter.CategoryItem

class CategoryViewHolder(
    private val view: View,
    private val onCategoryClick: (CategoryItem) -> Unit
) : BaseBindingViewHolder<CategoryItem>(view) {

    override fun bind(item: CategoryItem) {

        val binding = DataBindingUtil.bind<RowBaseBinding>(view)
        // If the view has no binding, nothing is shown and no listener is set.
        binding?.let {
            loadImage(it.icon, item.iconUrl, null, false, null)
            it.title.text = item.title

            // The listener captures this item, so a recycled row reports the item of its latest
            // bind.
            it.container.setOnClickListener {
                onCategoryItemClick(item)
            }

        }
    }

    private fun onCategoryItemClick(item: CategoryItem) {
        onCategoryClick.invoke(item)
    }
}
