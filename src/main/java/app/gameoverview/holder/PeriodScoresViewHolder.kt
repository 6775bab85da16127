/*
 * Binds a GameInfoViewModel to the period score screen. Both dividers are dimmed when scoreList
 * has more than four entries, and an extra OT column is shown when there are exactly five.
 */
package app.gameoverview.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ScreenBinding
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel2.GameInfoViewModel

/**
 * view holder that binds [GameInfoViewModel] to the UI
 */
class PeriodScoresViewHolder(
    private val view: View
) : BaseBindingViewHolder<GameInfoViewModel>(view) {

    override fun bind(item: GameInfoViewModel) {
        DataBindingUtil.bind<ScreenBinding>(view)?.let { binding ->
            binding.setViewModel(item)
            // Alpha is set in both branches so that a recycled view does not keep the previous
            // item's value.
            if (item.gameInfo.scoreList.size > 4) {
                binding.topDivider.alpha = 0.5f
                binding.bottomDivider.alpha = 0.5f
            } else {
                binding.topDivider.alpha = 1f
                binding.bottomDivider.alpha = 1f
            }
            // With exactly five entries, the fifth one (index 4) fills the OT column: its
            // leftScore goes into valueText and its rightScore into unitText.
            if (item.gameInfo.scoreList.size == 5) {
                /* show OT column  */
                binding.loaderInclude.root.visibility = View.VISIBLE
                binding.loaderInclude.labelText.text = "OT"
                binding.loaderInclude.valueText.text = item.gameInfo.scoreList[4].leftScore
                binding.loaderInclude.unitText.text = item.gameInfo.scoreList[4].rightScore
            } else if (item.gameInfo.scoreList.size < 5) {
                binding.loaderInclude.root.visibility = View.GONE
            }
        }
    }

}
