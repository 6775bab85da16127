/*
 * Lays out a standings table as a grid. setStandings flattens two header rows plus one row per
 * team into items, with columnCount entries per row. It also keeps a parallel standings list that
 * starts with two placeholder entries, so row numbers match. onBindViewHolder reads the grid
 * column by column and flags rows whose team name is Warriors. setCondensed switches between 4 and
 * 10 columns and must be called before setStandings, because both the header and the team rows are
 * built from condensed.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.EmptyModel
import app.model.TeamStanding
import app.util.formatNumber
import app.ui.holders.StandingsViewHolder
import com.belravel.nba.warriors.R

class NbaStandingsAdapter : RecyclerView.Adapter<StandingsViewHolder>() {

    private var condensed: Boolean = false
    private val items = ArrayList<String>()
    private var columnCount = 10
    private var standings = ArrayList<TeamStanding>()

    fun setStandings(standingsList: ArrayList<TeamStanding>) {
        standings.add(EmptyModel())
        standings.add(EmptyModel())
        val names = ArrayList(standingsList)
        val headers = ArrayList<String>().apply {
            add(" ")
            add(" ")
            add(" ")
            add(" ")
            if (condensed.not()) {
                add(" ")
                add(" ")
                add(" ")
                add(" ")
                add(" ")
                add(" ")
            }
            add("W")
            add("L")
            add("PCT")
            add("GB")
            if (condensed.not()) {
                add("Conf")
                add("Div")
                add("Home")
                add("Away")
                add("L10")
                add("STRK")
            }
        }
        names.forEach { standing ->
            headers.apply {
                add(standing.wins.toString())
                add(standing.losses.toString())
                add(standing.winPct)
                add(standing.gamesBack.formatNumber("%.1f"))
                if (condensed.not()) {
                    add(standing.confRecord)
                    add(standing.divisionRecords)
                    add(standing.homeRecord)
                    add(standing.awayRecord)
                    add(standing.last10games)
                    add(standing.streak)
                }
            }
        }
        items.addAll(headers)
        notifyDataSetChanged()
        standings.addAll(names)
    }

    /**
     * Empties both lists without notifying. Without this, a second setStandings appends its rows
     * after the old ones.
     */
    fun clearAll() {
        items.clear()
        standings.clear()
    }

    /**
     * For rows 0 and 1, standings holds EmptyModel entries, matching the header rows. Example,
     * condensed with three teams: 20 items make 5 rows. Position 7 is column 7 / 5 = 1 and row 7 %
     * 5 = 2, so it reads items[2 * 4 + 1] = items[9].
     */
    override fun onBindViewHolder(holder: StandingsViewHolder, position: Int) {
        // Items are stored one row of columnCount entries at a time, while positions run down each column
        holder.bindStat(position, items[(Math.floor((position / (items.size / columnCount)).toDouble()) + (position % (items.size / columnCount) * columnCount)).toInt()],
            position % (items.size / columnCount), condensed, standings[position % (items.size / columnCount)].teamName == "Warriors")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandingsViewHolder {
        val layout = when (viewType) {
            0 -> R.layout.item_nba_standing_conference
            1 -> R.layout.item_nba_standing_header
            else -> R.layout.item_nba_standing_cell
        }
        return StandingsViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setCondensed(boolean: Boolean) {
        columnCount = if (boolean) 4 else 10
        condensed = boolean
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Rows are counted in blocks. In full mode, rows 0, 17 and 34 use the conference
            // layout and rows 1, 18 and 35 use the header layout. In condensed mode the block is 7
            // rows instead of 17.
            condensed.not() && position % (items.size / columnCount) % 17 == 0 -> 0
            condensed && position % (items.size / columnCount) % 7 == 0        -> 0
            condensed.not() && position % (items.size / columnCount) % 17 == 1 -> 1
            condensed && position % (items.size / columnCount) % 7 == 1        -> 1
            else                                                                -> 2
        }
    }
}
