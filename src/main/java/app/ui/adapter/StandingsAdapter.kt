/*
 * Shows one or more conference standings blocks in one flat list, each block being a conference
 * title, a column header and numbered team rows. The item's class decides the view type and
 * layout. The holder gets the position, the item, and whether its teamName matches a fixed name.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.EmptyModel
import app.model.NamedItem
import app.model.TeamStanding
import app.ui.holders.StandingsViewHolder
import com.belravel.nba.warriors.R

class StandingsAdapter: RecyclerView.Adapter<StandingsViewHolder>() {

    private val standings = ArrayList<TeamStanding>()

    fun addConferenceStandings(standingsList: ArrayList<TeamStanding>, conference: String) {
        this.standings.add(NamedItem(conference))
        this.standings.add(EmptyModel())
        // Numbers teams from 1 in list order, writing into the passed objects, so three teams get
        // positions 1, 2 and 3.
        standingsList.forEachIndexed { index, it -> it.position = index.inc() }
        this.standings.addAll(standingsList)
        notifyDataSetChanged()
    }

    // View types: 0 conference title, 1 column header, 2 team row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandingsViewHolder {
        val layout = when (viewType) {
            1 -> R.layout.item_team_name_header
            2 -> R.layout.item_team_name_cell
            else -> R.layout.item_team_name_conference
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)

        return StandingsViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int = when {
        standings[position] is NamedItem -> 0
        standings[position] is EmptyModel -> 1
        else -> 2
    }

    /**
     * Only empties the list; rows redraw at the next notifyDataSetChanged, such as the one in
     * addConferenceStandings.
     */
    fun clearStandings() {
        standings.clear()
    }

    override fun onBindViewHolder(holder: StandingsViewHolder, position: Int) {
        holder.bindStanding(position, standings[position],
            standings[position].teamName == "Warriors")
    }

    override fun getItemCount(): Int = standings.size
}
