/*
 * Binds a StringResource into a stats-label layout through data binding.
 */
package app.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.StatsLabelBinding
import app.ui.StringResource
import app.ui.holders.BaseBindingViewHolder

/**
 * View Holder for simple text giving some more information
 */
class SimpleBindingHolder(
    private val view: View
) : BaseBindingViewHolder<StringResource>(view) {
    override fun bind(item: StringResource) {
        // The cast allows null, and the safe call then skips binding instead of throwing.
        val binding = (DataBindingUtil.bind(view) as StatsLabelBinding?)
        binding?.setStats(item)
    }
}
