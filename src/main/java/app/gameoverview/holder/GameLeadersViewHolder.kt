/*
 * Shows team leaders in a nested RecyclerView. The first bind builds the adapter and stores the
 * item, and later binds only copy teamLeadersField into that stored item.
 */
package app.gameoverview.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.ItemListBinding
import app.ui.adapter.TeamLeadersAdapter
import app.ui.holders.BaseBindingViewHolder
import app.viewmodel2.TeamLeadersViewModel

class GameLeadersViewHolder(
        private val view: View,
        private val moduleCallbacker: HomeEventListener?
) : BaseBindingViewHolder<TeamLeadersViewModel>(view) {

    override fun bind(item: TeamLeadersViewModel) {
        DataBindingUtil.bind<ItemListBinding>(view)?.let { binding ->
            when {
                // The adapter keeps the roster from the first bind, so later items pass on only
                // their teamLeadersField value.
                binding.recyclerView.adapter == null -> {
                    binding.recyclerView.adapter =
                        TeamLeadersAdapter(
                            moduleCallbacker,
                            item.roster
                        )
                    binding.item = item
                    binding.recyclerView.setHasFixedSize(true)
                    // A zero change duration makes item updates redraw without a change animation.
                    binding.recyclerView.itemAnimator?.changeDuration =
                        0
                }
                else -> (binding.item as TeamLeadersViewModel).teamLeadersField.set((item).teamLeadersField.get())
            }
        }
    }


}
