/*
 * Lists GameLeadersObject rows, each bound by a RosterPlayerViewHolder that receives the same
 * moduleCallbacker and teamRosterObject given to this adapter. setData ignores null; otherwise it
 * stores the given list and redraws everything.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback.HomeEventListener
import app.gameoverview.holder.RosterPlayerViewHolder
import app.model.GameLeadersObject
import app.model.TeamRosterObject
import app.ui.holders.BaseBindingViewHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject

class TeamLeadersAdapter @Inject constructor(
    private val moduleCallbacker: HomeEventListener?,
    private val teamRosterObject: TeamRosterObject?
) : RecyclerView.Adapter<BaseBindingViewHolder<GameLeadersObject>>(), DataReceiver<List<GameLeadersObject>> {

    private var items: List<GameLeadersObject> = emptyList()

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<GameLeadersObject> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game_overview_team_leaders_item, parent, false)
        return RosterPlayerViewHolder(
            view,
            moduleCallbacker,
            teamRosterObject
        )
    }

    fun setItems(data: List<GameLeadersObject>?) {
        data?.let {
            // The list is kept by reference, not copied.
            items = data
            notifyDataSetChanged()
        }
    }

    override fun setData(data: List<GameLeadersObject>?) {
        setItems(data)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<GameLeadersObject>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions: the item at position 2 has id 2 whatever it holds, so an id follows
        // the slot and not the leader shown in it.
        return position.toLong()
    }
}
