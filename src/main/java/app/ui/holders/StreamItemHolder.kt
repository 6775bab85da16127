/*
 * Binds a streaming option into a SummaryCardBinding layout and stripes rows by position.
 * Container taps pass the option's url and then its androidPlayStoreUrl to the callback.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SummaryCardBinding
import app.model.StreamingOptionsObject
import com.daltafen.ui.utils.isEven
import com.dranotix.tickets.R

class StreamItemHolder(private val view: View,
                       private val streamClickCallback: (String, String) -> Unit): BaseBindingViewHolder<StreamingOptionsObject.StreamingOption.AppStreamingOption>(view) {

    private var binding: SummaryCardBinding? = null
    /**
     * Captured at construction, before any bind changes it, so even-position rows can get the
     * layout's original background back.
     */
    private val defaultBackground = view.background

    override fun bind(item: StreamingOptionsObject.StreamingOption.AppStreamingOption) {
        binding = DataBindingUtil.bind(view)
        binding?.run {
            summary = item
            container.setOnClickListener { onClick(item, it) }

            // For example, position 1 gets white and position 2 gets the default background. Both
            // branches are needed because a recycled holder keeps the background of its last
            // position.
            if (!adapterPosition.isEven()) {
                root.setBackgroundResource(R.color.white)
            } else {
                root.background = defaultBackground
            }
        }
    }

    private fun onClick(item: StreamingOptionsObject.StreamingOption.AppStreamingOption, view: View) {
        streamClickCallback(item.url, item.androidPlayStoreUrl)
    }
}
