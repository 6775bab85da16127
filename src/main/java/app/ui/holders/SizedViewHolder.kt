package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TextPairBinding3
import app.viewmodel.GameItemViewModel

class SizedViewHolder(view:View,private val dynamicSize:Int): BaseBindingViewHolder<GameItemViewModel>(view) {
    private val rootView: View = view

    override fun bind(item: GameItemViewModel) {
        rootView.let { DataBindingUtil.bind<TextPairBinding3>(it) }.also {
            // The text size is set on the item before binding, even when no binding is returned.
            item.textSize.set(dynamicSize)
            it?.viewModel = item
        }
    }
}
