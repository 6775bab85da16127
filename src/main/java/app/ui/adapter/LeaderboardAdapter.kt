/*
 * Lists leaderboard entries behind a synthetic first row. setData clears the list, inserts a
 * placeholder entry with rank 0, appends the given entries and redraws. getItemViewType picks the
 * holder from each entry's rank. userId is passed to the two entry holders and not to the
 * placeholder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.leaderboard.CurrentUserEntryHolder
import app.leaderboard.LeaderBoardEntryHolder
import app.leaderboard.PlaceholderEntryHolder
import app.ui.holders.BaseBindingViewHolder
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.data.models.Profile
import com.belravel.nba.warriors.R

class LeaderboardAdapter(private val userId: String) :
    RecyclerView.Adapter<BaseBindingViewHolder<LeaderBoardEntry>>(), DataReceiver<List<LeaderBoardEntry>?> {

    private val entries: MutableList<LeaderBoardEntry> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<LeaderBoardEntry> {
        val holder = when (viewType) {
            // Type 1 is the rank-0 header, type 2 uses the first-place layout and every other type
            // uses the standard row.
            1 -> PlaceholderEntryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_leaderboard_entry_header, parent, false))
            2 -> CurrentUserEntryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_leaderboard_entry_firs_place, parent, false), userId)
            else -> LeaderBoardEntryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row_leaderboard_entry, parent, false), userId)
        }
        return holder
    }

    override fun setData(data: List<LeaderBoardEntry>?) {
        if (data != null) {
            entries.clear()
            // Entry with rank 0 is shown as the header row
            entries.add(LeaderBoardEntry(0.toDouble(),"0",0,0,"", Profile("", "", "")))
            entries.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<LeaderBoardEntry>, position: Int) {
        holder.bind(entries[position])
    }

    override fun getItemCount() = entries.size

    /**
     * Ranks [0, 1, 4] map to types 1, 2 and 3. Any incoming entry whose rank is 0 would also show
     * as a header row.
     */
    override fun getItemViewType(position: Int): Int {
        var type: Int = 3

        when (entries[position].rank) {
            0-> {
                type = 1
            }
            1,2,3-> {
                type = 2
            }
        }
        return type
    }

    companion object
}
