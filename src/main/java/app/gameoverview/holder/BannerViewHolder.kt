/*
 * Binds a GameOverviewViewModel to the view's ActionPanelBinding as its actionState. If the view
 * has no binding, bind does nothing.
 */
package app.gameoverview.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActionPanelBinding
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel2.GameOverviewViewModel

class BannerViewHolder(
        private val view: View
) : BaseBindingViewHolder<GameOverviewViewModel>(view) {

    override fun bind(item: GameOverviewViewModel) {
        DataBindingUtil.bind<ActionPanelBinding>(view)?.let { binding ->
            binding.actionState = item
        }
    }

}
