package app.gameoverview.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ItemGameTrackerTeamStatsBindingBase
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel2.GameStatisticsViewModel

/**
 * view holder that binds [GameStatisticsViewModel] to the UI
 */
class ScoreboardViewHolder(
    private val view: View
) : BaseBindingViewHolder<GameStatisticsViewModel>(view) {

    /**
     * Expects a view inflated for ItemGameTrackerTeamStatsBindingBase; with any other layout the cast throws.
     */
    override fun bind(item: GameStatisticsViewModel) {
        (DataBindingUtil.bind<ViewDataBinding>(view) as ItemGameTrackerTeamStatsBindingBase).let { binding ->
            binding.setMatchup(item)
        }
    }
}
