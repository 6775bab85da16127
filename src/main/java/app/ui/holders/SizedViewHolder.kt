/*
 * Binds an article byline row after writing the holder's dynamicSize into the item's observable
 * text size, so every item bound by one holder gets that same size.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemArticleByLineBinding
import app.viewmodel.GameItemViewModel

class SizedViewHolder(view:View,private val dynamicSize:Int): BaseBindingViewHolder<GameItemViewModel>(view) {
    private val rootView: View = view

    override fun bind(item: GameItemViewModel) {
        rootView.let { DataBindingUtil.bind<ItemArticleByLineBinding>(it) }.also {
            // This runs even when the binding is null, since it changes the item rather than the
            // view.
            item.textSize.set(dynamicSize)
            it?.viewModel = item
        }
    }
}
