/*
 * Binds a ticket list item into an image layout and sends taps on the image to the listener's
 * openSocialLink, with an empty first argument and the item's url() for both later ones.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemImageLinkOutModuleMinimizedBinding
import app.viewmodel.TicketListItemViewModel
import app.callback.HomeEventListener

class ActionItemHolder(
    private val rootView: View,
    private val moduleCallBacker: HomeEventListener?
) : BaseBindingViewHolder<TicketListItemViewModel>(rootView) {

    override fun bind(item: TicketListItemViewModel) {
        val imageBinding: ItemImageLinkOutModuleMinimizedBinding = DataBindingUtil.bind(rootView)!!
        imageBinding.imageData = item
        // With no listener the tap does nothing; each bind replaces the previous click listener.
        imageBinding.image.setOnClickListener { view ->
            moduleCallBacker?.openSocialLink("", item.item.url(), item.item.url())
        }
    }
}
