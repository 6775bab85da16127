/*
 * Shows a LiveEventViewModel in a row and opens the item's event, by title and eventId, through an
 * optional HomeEventListener.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.callback.HomeEventListener
import app.databinding.LiveEventBinding
import com.daltafen.ui.viewmodel.LiveEventViewModel

/**
 * View holder for a live event item
 */

class LiveEventViewHolder(private val view: View,
                          private val moduleCallBacker: HomeEventListener?) : BaseBindingViewHolder<LiveEventViewModel>(view) {

    override fun bind(item: LiveEventViewModel) {
        // Throws when bind returns null or when the binding is not a LiveEventBinding.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as LiveEventBinding
        binding.viewModel = item
        // Share-button and divider taps make the same call, and both do nothing when
        // moduleCallBacker is null.
        binding.shareButton.setOnClickListener {
            moduleCallBacker?.openEvent(item.eventData.title, item.eventData.eventId)
        }
        binding.dividerView.setOnClickListener {
            moduleCallBacker?.openEvent(item.eventData.title, item.eventData.eventId)
        }
    }
}
