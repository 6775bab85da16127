/*
 * Shows one player-stats row per stat entry in a RecyclerView. Data arrives through setData or
 * setPlayers, and each row is bound through a MenuItemModel wrapping its stat.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.PlayerStatsHomeObject
import app.ui.holders.RecapHolder
import app.viewmodel.MenuItemModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

class PlayerStatsAdapter @Inject constructor(): RecyclerView.Adapter<RecapHolder>(), DataReceiver<List<PlayerStatsHomeObject.Stat>>{
    private var players = listOf<PlayerStatsHomeObject.Stat>()

    override fun setData(data: List<PlayerStatsHomeObject.Stat>?) {
        this.setPlayers(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecapHolder {
        return RecapHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_hm_player_stats_row, parent, false))
    }

    /**
     * A null list is ignored. Otherwise, the given list object itself replaces the current one and
     * all rows are redrawn.
     */
    fun setPlayers(data: List<PlayerStatsHomeObject.Stat>?) {
        data?.let {
            this.players = data
            this.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecapHolder, position: Int) {
        // A new MenuItemModel is built on every bind.
        holder.bind(MenuItemModel(players[position]))

    }

    override fun getItemCount(): Int {
        return  players.size
    }

}
