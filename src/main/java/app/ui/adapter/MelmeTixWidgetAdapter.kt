/*
 * Supplies the paged timeline adapter with widget holders. Each holder inflates the timeline item
 * layout and receives the shared EngagementSDK instance.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PagedAdapter
import app.tickets.MelmeTixWidgetHolder
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.MelmeTixWidgetViewHolder
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.MelmeTixWidget
import com.belravel.nba.warriors.R

class MelmeTixWidgetAdapter(private val engagementSdk: EngagementSDK) : PagedAdapter<MelmeTixWidget>() {
    override fun createItemViewHolder(parent: ViewGroup): BaseBindingViewHolder<MelmeTixWidgetHolder<MelmeTixWidget>> {
        return MelmeTixWidgetViewHolder(LayoutInflater.from(parent.context).
        inflate(R.layout.item_time_line, parent, false), engagementSdk)
    }
}
