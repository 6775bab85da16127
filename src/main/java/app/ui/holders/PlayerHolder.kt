/*
 * Binds a PlayerStatsHomeViewModel into a ScheduleListBinding layout that holds a nested stats
 * list, and turns taps into a player selection for the HomeEventListener. Three views trigger the
 * selection: the left image, the action button and the divider. Each builds the same
 * TeamRosterObject.Player2 from item.data and passes it on.
 */
package app.ui.holders

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.callback.HomeEventListener
import app.databinding.ScheduleListBinding
import app.model.TeamRosterObject
import app.ui.adapter.PlayerStatsAdapter
import app.viewmodel.PlayerStatsHomeViewModel

class PlayerHolder(private val view: View,
                   private val moduleCallBacker: HomeEventListener?): BaseBindingViewHolder<PlayerStatsHomeViewModel>(view) {

    override fun bind(item: PlayerStatsHomeViewModel) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)

        (binding as ScheduleListBinding).apply {
            // A new adapter is attached on every bind. Nested scrolling is turned off so the inner
            // list does not scroll separately from its parent.
            recyclerView.adapter = PlayerStatsAdapter()
            ViewCompat.setNestedScrollingEnabled(recyclerView, false)
            viewModel = item

            leftImage.setOnClickListener {
                with (item.data) {
                    // playerId is converted to a String and the last argument is an empty list. If
                    // the listener is null, the tap does nothing.
                    TeamRosterObject.Player2(playerId.toString(), firstName, lastName, position, imagePlayerUrl, imageJerseyUrl, listOf()).let {
                        moduleCallBacker?.onPlayerSelected(it)
                    }
                }
            }

            // Makes the same selection as the left image tap.
            actionButton.setOnClickListener {
                with (item.data) {
                    TeamRosterObject.Player2(playerId.toString(), firstName, lastName, position, imagePlayerUrl, imageJerseyUrl, listOf()).let {
                        moduleCallBacker?.onPlayerSelected(it)
                    }
                }
            }

            // Makes the same selection again, so all three areas behave alike.
            divider.setOnClickListener {
                with (item.data) {
                    TeamRosterObject.Player2(playerId.toString(), firstName, lastName, position, imagePlayerUrl, imageJerseyUrl, listOf()).let {
                        moduleCallBacker?.onPlayerSelected(it)
                    }
                }
            }
        }
    }
}
