/*
 * Binds an HTML text view model into its layout.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ItemBinding
import app.viewmodel.HtmlTextViewModel

class ItemBindingHolder(private val rootView: View) : BaseBindingViewHolder<HtmlTextViewModel>(rootView) {
    /**
     * Assigned only in bind(), so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemBinding: ItemBinding
    override fun bind(item: HtmlTextViewModel) {
        itemBinding = DataBindingUtil.bind(rootView)!!
        itemBinding.viewModel = item
    }
}
