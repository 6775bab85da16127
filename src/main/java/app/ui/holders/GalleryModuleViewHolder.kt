/*
 * Sets a HomeModuleItem as a header's data and sends the item's image list to the listener's
 * showGallery when the image is tapped.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.ImageTextHeaderBinding
import app.viewmodel.HomeModuleItem

class GalleryModuleViewHolder(
    private val view: View,
    private val moduleCallBacker: HomeEventListener?
) : BaseBindingViewHolder<HomeModuleItem>(view) {

    override fun bind(item: HomeModuleItem) {
        // The non-null assertion throws if the view has no data binding.
        val bindingVm = DataBindingUtil.bind<ImageTextHeaderBinding>(view)!!
        bindingVm.setHeaderData(item)
        bindingVm.image.setOnClickListener { onItemClick(item) }
    }

    private fun onItemClick(item: HomeModuleItem) {
        // With no listener, the tap does nothing.
        moduleCallBacker?.showGallery(item.data.imagesData)
    }


}
