/*
 * Binds a BaseLeaderItem as the view model of a game-card layout and calls teamLeaderCallback, if
 * set, when the card is tapped.
 */
package app.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.GameCardBindingBase
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel.BaseLeaderItem

class TeamLeaderHolder(
    private val view: View,
    private val teamLeaderCallback: (() -> Unit)?
) : BaseBindingViewHolder<BaseLeaderItem>(view) {
    override fun bind(item: BaseLeaderItem) {
        // If bind returns null, the non-null assertion throws NullPointerException.
        val binding = (DataBindingUtil.bind(view) as GameCardBindingBase?)!!
        binding.setViewModel(item)
        binding.cardLayout.setOnClickListener {
            teamLeaderCallback?.invoke()
        }
    }

}
