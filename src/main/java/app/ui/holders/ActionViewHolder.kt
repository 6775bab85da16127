/*
 * Shows a HomeModuleItem in a ListItemBinding, with the first image's src as the title. A tap on
 * the end icon sends the item's image list to the listener's showGallery.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.ListItemBinding
import app.viewmodel.HomeModuleItem

class ActionViewHolder(
    private val view: View,
    private val moduleCallBacker: HomeEventListener?
) : BaseBindingViewHolder<HomeModuleItem>(view) {


    override fun bind(item: HomeModuleItem) {
        // The non-null assertion throws if the view has no data binding.
        val binding = DataBindingUtil.bind<ListItemBinding>(view)!!
        binding.setItemModel(item)
        binding.iconEnd.setOnClickListener { onActionClick(item) }
        // The title needs a non-empty list whose first item is an ImageModule. Otherwise it
        // throws.
        binding.textTitle.text = item.data.imagesData[0].src
    }

    private fun onActionClick(item: HomeModuleItem) {
        // With no listener, the tap does nothing.
        moduleCallBacker?.showGallery(item.data.imagesData)
    }
}
