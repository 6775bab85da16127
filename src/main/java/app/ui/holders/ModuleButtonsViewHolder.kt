/*
 * Binds the game-day module to its view model and wires four buttons to the home listener. Transit
 * calls onRetry, arena calls showOffline, food calls showLoading and retail calls showEmptyState.
 * Each button's listener is replaced on every bind. With no listener, the taps do nothing.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.GamedayBindingBase
import app.viewmodel.GameDayViewModel
import app.callback.HomeEventListener

class ModuleButtonsViewHolder(private val view: View, private val moduleCallBacker: HomeEventListener?) : BaseBindingViewHolder<GameDayViewModel>(view) {

    override fun bind(item: GameDayViewModel) {
        // apply runs even on a null binding; every step uses a safe call, so a null binding sets
        // neither the model nor any listener.
        DataBindingUtil.bind<GamedayBindingBase>(view).apply {
            this?.let {
                it.viewModel = item
            }
            // The safe call on moduleCallBacker means a null listener makes this tap a no-op.
            this?.homeGameDayTransitButton?.setOnClickListener {
                moduleCallBacker?.onRetry()
            }
            this?.homeGameDayArenaButton?.setOnClickListener {
                moduleCallBacker?.showOffline()
            }
            this?.homeGameDayFoodButton?.setOnClickListener {
                moduleCallBacker?.showLoading()
            }

            this?.homeGameDayRetailButton?.setOnClickListener {
                moduleCallBacker?.showEmptyState()
            }

        }

    }
}
