/*
 * Binds a ticket list item into an image layout and picks what a tap does from the item's flags,
 * read at click time.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ImageIncludeBinding
import app.viewmodel.TicketListItemViewModel
import app.callback.HomeEventListener

class ModuleActionHolder(
    private val rootView: View,
        private val moduleCallBacker: HomeEventListener?
) : BaseBindingViewHolder<TicketListItemViewModel>(rootView) {

    override fun bind(item: TicketListItemViewModel) {
        val imageBinding: ImageIncludeBinding = DataBindingUtil.bind(rootView)!!
        imageBinding.itemData = item
        imageBinding.image.setOnClickListener { view ->
            if (item.item.isNeedLogin()) {
                moduleCallBacker?.showHome()
            } else if (item.item.isSchedule()) {
                moduleCallBacker?.dismissDialog()
            } else {
                moduleCallBacker?.openSocialLink("", item.item.url(), item.item.url())
            }
        }
    }
}
