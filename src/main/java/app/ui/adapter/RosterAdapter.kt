package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.TeamRosterObject.Player2
import app.ui.holders.RosterPlayerViewHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject

class RosterAdapter @Inject constructor(
    private val clickListener: (Player2, Int) -> Unit
) : RecyclerView.Adapter<RosterPlayerViewHolder>(),
    DataReceiver<List<Player2>> {

    /**
     * While set, the next bind of the first row reports that row to [clickListener] as if it
     * had been clicked. It is cleared whenever new data is set.
     */
    private var pendingFirstClick: Boolean = false

    /**
     * Holder of what is visually "selected"
     */
    private var selectedPosition = 0

    private var roster: List<Player2> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RosterPlayerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_row_team_roster, parent, false)
        return RosterPlayerViewHolder(view)
    }

    /**
     * Null keeps the current roster. A non-null list drops any pending first-row report, because
     * row 0 of the new list may be a different player.
     */
    override fun setData(data: List<Player2>?) {
        if (data != null) {
            this.pendingFirstClick = false
            this.roster = data
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RosterPlayerViewHolder, position: Int) {
        holder.bind(roster[position])

        // Report the first row as clicked once, if requested.
        if (pendingFirstClick && position == 0) {
            clickListener(roster[0], position)
            pendingFirstClick = false
        }

        // Set on every bind so a recycled view never keeps the selected state of the row it showed
        // before.
        holder.view.isSelected = position == selectedPosition
        // The listener is replaced on each bind, so a recycled view reports the position it is
        // bound to now.
        holder.view.setOnClickListener { onItemClicked(position, it) }
    }

    /**
     * Ids equal positions, so they identify slots, not players.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount() = roster.size

    private fun onItemClicked(position: Int, view: View) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
        clickListener(roster[position], position)
    }
}
