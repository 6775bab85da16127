/*
 * Binds a ContentItemViewModel into an ActionButtonBinding layout. Taps on the button go to the
 * callback given at construction, which receives the item's ContactInfo.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActionButtonBinding
import app.model.ContactInfo
import app.viewmodel.ContentItemViewModel

class ButtonHolder(private val view: View,
                   private val callBack: (ContactInfo) -> Unit): BaseBindingViewHolder<ContentItemViewModel>(view) {

    override fun bind(item: ContentItemViewModel) {
        val binding = DataBindingUtil.bind<ActionButtonBinding>(view)

        binding?.run {
            viewModel = item
        }

        // With no binding, no listener is set and taps do nothing. Each bind replaces the previous
        // listener with one for the new item.
        binding?.button?.setOnClickListener { onButtonClick(item, it) }
    }

    private fun onButtonClick(item: ContentItemViewModel, view: View) {
        callBack(item.data)
    }
}
