/*
 * Binds a visitor-info row to its line view model and makes a tap on the whole row report the
 * model's underlying content item to the callback.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.VisitorInfoRowBinding
import app.model.ContentModule
import app.viewmodel.LineViewModel

class CallbackItemViewHolder(private val view: View, private val callBackDetails: (ContentModule.ContentItem) -> Unit) : BaseBindingViewHolder<LineViewModel>(view) {
    private var binding: VisitorInfoRowBinding? = null
    override fun bind(item: LineViewModel) {
        binding = DataBindingUtil.bind(view)
        binding?.viewModel = item
        // The callback gets item.data rather than the view model; the listener is reset on each
        // bind so reused rows report their current item.
        binding?.root?.setOnClickListener { callBackDetails.invoke(item.data) }
    }
}
