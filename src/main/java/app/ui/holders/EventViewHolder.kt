/*
 * Binds a ChaseEventItemViewModel to a RightContainerBindingBase and reacts to taps only while the
 * event date is not before the provider's current time.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.RightContainerBindingBase
import app.model.ChaseEventObject
import app.model.Event
import app.ui.TimeProvider
import app.viewmodel.ChaseEventItemViewModel
import com.daltafen.ui.utils.parseDateTime

class EventViewHolder(
    private val view: View,
    private val dateProvider: TimeProvider,
    private val callBack: (Event, Boolean) -> Unit
) :
    BaseBindingViewHolder<ChaseEventItemViewModel>(view) {

    override fun bind(item: ChaseEventItemViewModel) {

        val binding = DataBindingUtil.bind<RightContainerBindingBase>(view)
        val currentTime = dateProvider.now


        // The check is inclusive of now: only events strictly in the past lose their listener.
        if (!parseDateTime(item.event.eventDate).isBefore(currentTime)) {
            view.setOnClickListener {
                onEventClick(item)
            }

        } else {
            // Only the listener is cleared, so a view made clickable by an earlier bind stays
            // clickable but does nothing when tapped.
            view.setOnClickListener(null)
        }
        binding?.viewModel = item


    }

    private fun onEventClick(item: ChaseEventItemViewModel) {
        // The cast throws if the event is not a ChaseEventObject.
        callBack(item.event as ChaseEventObject, true)

    }
}
