/*
 * Binds a text row to a label view model, keeping the binding from the last bind in a field; the
 * row sets no click handling.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TextBindingBase
import app.menu.LabelViewModel

class ItemBindingViewHolder(view:View): BaseBindingViewHolder<LabelViewModel>(view) {



    private var binding: TextBindingBase? = null

    private val rootView : View = view
    override fun bind(item: LabelViewModel) {
        binding = rootView.let { DataBindingUtil.bind<TextBindingBase>(it) }
        binding?.setViewModel(item)
    }
}
