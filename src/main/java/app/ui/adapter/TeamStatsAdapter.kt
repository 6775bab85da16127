/*
 * Renders a mixed list whose item class picks the row: strings become headers, GameScore items
 * become recent-game rows with the recap callback, and BaseLeaderItem items become team-leader
 * rows with the player callback. getItemViewType maps the class to a type, and onCreateViewHolder
 * builds the matching holder cast to BaseBindingViewHolder<Any>. onBindViewHolder then passes each
 * item to that holder unchanged.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data2.Resource
import app.model.GameScore
import app.viewmodel.BaseLeaderItem
import app.viewholders.RecapButtonHolder
import app.viewholders.SimpleBindingHolder
import app.viewholders.TeamLeaderHolder
import app.ui.holders.BaseBindingViewHolder
import app.data3.intOrZero
import com.belravel.nba.warriors.R
import javax.inject.Inject

class TeamStatsAdapter @Inject constructor(
    private var items: List<Any>?,
    private val playerCallback: (() -> Unit),
    private val recapCallback: ((String) -> Unit)
) : RecyclerView.Adapter<BaseBindingViewHolder<Any>>(), DataReceiver<List<Any>> {

    private var headerType = 0
    private val recentGameType = 1
    private val leadersType = 2

    override fun onBindViewHolder(holder: BaseBindingViewHolder<Any>, position: Int) {
        // Resource items are skipped and never passed to bind.
        items?.get(position)?.let {
            if (it !is Resource<*>) {
                holder.bind(it)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Any> {
        return when (viewType) {
            headerType     -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_stats_header, parent, false)
                SimpleBindingHolder(view) as BaseBindingViewHolder<Any>
            }
            recentGameType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_stats_recent_game_content, parent ,false)
                RecapButtonHolder(view, recapCallback) as BaseBindingViewHolder<Any>
            }
            leadersType    -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_stats_team_leaders_row, parent, false)
                TeamLeaderHolder(view, playerCallback) as BaseBindingViewHolder<Any>
            }

            else           -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_team_stats_header, parent, false)
                SimpleBindingHolder(view) as BaseBindingViewHolder<Any>
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, "Leaders" gives headerType 0, a GameScore gives 1, and a Resource gives -1.
        return when (items?.get(position)) {
            is String     -> headerType
            is GameScore           -> recentGameType
            is BaseLeaderItem      -> leadersType
            else                   -> -1
        }
    }

    /**
     * A null list is ignored. A non-null list replaces items without any notify call, so the list
     * is redrawn only when something else refreshes it.
     */
    override fun setData(data: List<Any>?) {
        if (null != data) {
            items = data
        }
    }

    override fun getItemCount(): Int {
        return items?.size.intOrZero()
    }
}
