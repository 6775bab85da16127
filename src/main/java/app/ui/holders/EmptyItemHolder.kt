package app.ui.holders

import android.view.View
import app.viewmodel.ChannelModuleViewModel

// view holders, encapsulating a display item
class EmptyItemHolder(private val data: View) : BaseBindingViewHolder<ChannelModuleViewModel>(data) {

    /**
     * Binds nothing, and the view stays as inflated.
     */
    override fun bind(item: ChannelModuleViewModel) {
    }
}
