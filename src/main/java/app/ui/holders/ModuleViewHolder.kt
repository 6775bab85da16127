/*
 * Binds an item-row layout to a subtitled item and sends taps anywhere on the row to the home
 * listener's showImageModule, as the clickable module row does.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.ItemRowBinding
import app.viewmodel.SubtitledItemViewModel

class ModuleViewHolder(view: View,private val callBacker: HomeEventListener?): BaseBindingViewHolder<SubtitledItemViewModel>(view) {

    private val rootView : View = view

    override fun bind(item: SubtitledItemViewModel) {
        // The assertion makes bind throw if the root gives back no ItemRowBinding.
        val currentItem = DataBindingUtil.bind<ItemRowBinding>(rootView)!!
        currentItem.setViewModel(item)

        currentItem.root.setOnClickListener {
            callBacker?.showImageModule(item.item)
        }
    }
}
