/*
 * Binds a ChaseEventItemViewModel to a PlayerStatsBinding. The card reacts to taps only while the
 * event date is not before the current time from the TimeProvider.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PlayerStatsBinding
import app.model.ChaseEventGameObject
import app.model.Event
import app.ui.TimeProvider
import app.viewmodel.ChaseEventItemViewModel
import com.daltafen.ui.utils.parseDateTime

class EventCardViewHolder(
    private val view: View,
    private val dateProvider: TimeProvider,
    private val callBack: (Event, Boolean) -> Unit
) :
    BaseBindingViewHolder<ChaseEventItemViewModel>(view) {

    override fun bind(item: ChaseEventItemViewModel) {

        val binding = DataBindingUtil.bind<PlayerStatsBinding>(view)
        val currentTime = dateProvider.now

        // An event date equal to now still counts as upcoming and stays tappable.
        if (!parseDateTime(item.event.eventDate).isBefore(currentTime)) {
            view.setOnClickListener { onEventCardClick(item) }
        } else {
            view.setOnClickListener(null)
            // Setting a listener makes an Android view clickable, and clearing the listener does
            // not undo that. This line resets it, so a recycled card for a past event swallows no
            // taps.
            view.isClickable = false
        }
        binding?.playerViewModel = item


    }


    private fun onEventCardClick(item: ChaseEventItemViewModel) {
        // The cast throws if the event is any other Event type.
        callBack.invoke(item.event as ChaseEventGameObject, true)
    }
}
