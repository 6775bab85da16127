/*
 * Binds an EventButtonViewModel as avatarData. A tap on the whole row calls the callback with the
 * model's event, true and "detail".
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.AvatarTextBinding
import app.menu.EventButtonViewModel
import app.model.Event

class DetailViewHolder(
    private val view: View,
    private val callBack: (Event, Boolean, String) -> Unit
) :
    BaseBindingViewHolder<EventButtonViewModel>(view) {

    override fun bind(item: EventButtonViewModel) {

        val binding = DataBindingUtil.bind<AvatarTextBinding>(view)
        binding?.avatarData = item
        // The model is given the same callback the row uses, so taps it handles reach the same
        // consumer.
        item.setClickListener(callBack)

        view.setOnClickListener {
            onDetailClick(item)

        }
    }

    private fun onDetailClick(item: EventButtonViewModel) {
        callBack.invoke(item.data, true, "detail")
    }
}
