/*
 * Binds an event card view model into a button row layout and keeps the binding in a field; this
 * holder sets no click handling.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonRowBinding
import app.viewmodel.EventCardViewModel

class FeaturedEventViewHolder(val rootView: View) : BaseBindingViewHolder<EventCardViewModel>(rootView) {

    private var binding: ButtonRowBinding? = null
    override fun bind(item: EventCardViewModel) {
        binding = DataBindingUtil.bind<ButtonRowBinding>(rootView)
        binding?.viewModel = item
    }
}
