/*
 * Binds an image-and-text row to a subtitled item and, on a tap anywhere on the row, asks the home
 * listener to show that item's image module.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.ImageTextIncludeBinding
import app.viewmodel.SubtitledItemViewModel

class ClickableModuleViewHolder(view:View,private val callBacker: HomeEventListener?): BaseBindingViewHolder<SubtitledItemViewModel>(view){
    private val rootView : View = view

    override fun bind(item: SubtitledItemViewModel) {
        // The assertion makes bind throw if the root gives back no binding.
        val currentItem = DataBindingUtil.bind<ImageTextIncludeBinding>(rootView)!!
        currentItem.rowData = item

        currentItem.root.setOnClickListener {
            // With a null listener the tap does nothing.
            callBacker?.showImageModule(item.item)
        }
    }
}
