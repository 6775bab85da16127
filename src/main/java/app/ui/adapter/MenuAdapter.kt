/*
 * Shows ListItem entries where header models get a header row and other items get either a plain
 * row or, in stand mode, a row whose description toggles on tap. setData diffs the old list
 * against the new one and dispatches the changes, and stable IDs come from each item's itemId.
 * getItemViewType picks one of three types, onCreateViewHolder maps each type to a layout and
 * holder, and onBindViewHolder hands the item to the matching holder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CartItemBindingBase
import app.databinding.TeamLeaderBaseBinding
import app.databinding.TitleToggleBinding
import model.ListItem
import app.menu.MenuItemHeaderViewModel
import app.menu.MenuItemViewModel
import app.ui.DiffCallback
import com.belravel.nba.warriors.R

class MenuAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataReceiver<List<ListItem>> {

    /**
     * Stable IDs must be turned on before the adapter is attached, and itemId values must then be
     * unique per item for RecyclerView to track rows.
     */
    init {setHasStableIds(true)}
    private var items: List<ListItem> = emptyList()
    private var standMode: Boolean = false
    override fun setData(data: List<ListItem>?) {
        if(null != data) {
            // The diff is computed while items still holds the old list, and items is replaced
            // before dispatching, so rebinds triggered by the dispatch read the new data.
            val diffResult = DiffUtil.calculateDiff(DiffCallback(items, data))
            items = data
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * For example, a MenuItemHeaderViewModel gives 1, and any other item gives 3 in stand mode or
     * 2 otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MenuItemHeaderViewModel -> 1
            else                       -> {
                if (standMode) 3
                else 2
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both the holder and the item type are checked, so a mismatched pair is left unbound
        // instead of failing a cast.
        if (holder is MenuItemViewHolder && items[position] is MenuItemViewModel) {
            holder.bind(items[position] as MenuItemViewModel)
        }
        else if (holder is MenuStandViewHolder && items[position] is MenuItemViewModel) {
            holder.bind(items[position] as MenuItemViewModel)
        }
        else if (holder is MenuHeaderViewHolder && items[position] is MenuItemHeaderViewModel) {
            holder.bind(items[position] as MenuItemHeaderViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1    -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_menu_header, parent, false)
                MenuHeaderViewHolder(view)
            }

            3    -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_menu_item_stand, parent, false)
                MenuStandViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_row_menu_item, parent, false)
                MenuItemViewHolder(view)
            }
        }
    }

    /**
     * Only affects view types asked for afterwards, and nothing is notified here, so rows already
     * shown keep their current layout.
     */
    fun setStandMode(mode: Boolean) {
        standMode = mode
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }

    inner class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: CartItemBindingBase? = DataBindingUtil.bind<CartItemBindingBase>(view)

        fun bind(item: MenuItemViewModel) {
            binding?.setCartItem(item)
        }
    }

    inner class MenuStandViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: TeamLeaderBaseBinding? = DataBindingUtil.bind<TeamLeaderBaseBinding>(view)

        fun bind(item: MenuItemViewModel) {
            binding?.let {
                it.setTeamLeader(item)
                // The listener is set again on every bind, replacing the previous one, and it
                // flips only this row's description between visible and gone.
                it.root.setOnClickListener { v -> toggleVisibility(it, v) }
            }
        }

        private fun toggleVisibility(binding: TeamLeaderBaseBinding, view: View) {
            binding.descriptionText.visibility = if (binding.descriptionText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    inner class MenuHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: TitleToggleBinding? = DataBindingUtil.bind<TitleToggleBinding>(view)

        fun bind(item: MenuItemHeaderViewModel) {
            binding?.let {
                it.title = item.data.title
                it.setEnabled(item.data.parity)
            }
        }
    }

    companion object
}
