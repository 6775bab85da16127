/*
 * Binds a GameLeadersObject to a stats row and makes the row clickable only when one of its
 * players appears in the given roster.
 */
package app.gameoverview.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.callback.HomeEventListener
import app.databinding.TeamStatsBaseBinding
import app.model.GameLeadersObject
import app.model.TeamRosterObject
import app.ui.holders.BaseBindingViewHolder
import app.util.booleanOrFalse
import app.util.isGoldenStateTeam

/**
 * view holder that binds [GameLeadersObject] to the UI
 */
class RosterPlayerViewHolder(
    private val view: View,
    private val moduleCallbacker: HomeEventListener?,
    private val rosterObject: TeamRosterObject? = null
) : BaseBindingViewHolder<GameLeadersObject>(view) {

    override fun bind(item: GameLeadersObject) {
        DataBindingUtil.bind<TeamStatsBaseBinding>(view)?.let { binding ->
            binding.setData(item)
            // This is true when any roster entry matches the away or home player's ID. It is null
            // when no roster or list was given.
            val isGSWPlayer =
                rosterObject?.list?.any { it.playerID == item.awayPlayer.playerID || it.playerID == item.homePlayer.playerID }
            if (isGSWPlayer.booleanOrFalse() && item.players.first.team.isGoldenStateTeam()) {
                binding.separatorTop.setOnClickListener {
                    onRowClick(item, it)
                }
            } else {
                // The listener is cleared otherwise, so a recycled row does not keep a click
                // action from an earlier item.
                binding.separatorTop.setOnClickListener(null)
            }
        }
    }

    /**
     * Opens detail for the first player of the pair, whichever of the two IDs matched.
     */
    private fun onRowClick(item: GameLeadersObject, view: View) {
        moduleCallbacker?.onPlayerDetail(item.players.first.player)
    }


}
