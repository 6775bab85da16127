/*
 * Binds a DateViewModel as the timeline item of a TimelineItemBinding layout.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TimelineItemBinding
import app.menu.DateViewModel

class ScheduleHolder(val view: View): BaseBindingViewHolder<DateViewModel>(view) {

    private var binding: TimelineItemBinding? = null

    override fun bind(item: DateViewModel) {
        // The binding type is inferred from the field, which is replaced on each bind.
        binding = DataBindingUtil.bind(view)
        binding?.run {
            timelineItem = item
        }
    }
}
