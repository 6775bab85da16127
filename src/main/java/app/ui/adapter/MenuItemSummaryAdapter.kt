/*
 * Shows a summary of the menu items the user has added. setData keeps only MenuItemViewModel
 * entries with a non-zero addedCount and refreshes the state of each one. It then applies the
 * change through a DiffUtil result rather than a full refresh.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRowMenuItemSummaryBinding
import app.menu.MenuItemViewModel
import app.ui.DiffCallback
import app.ui.holders.BaseBindingViewHolder
import com.belravel.nba.warriors.R
import model.ListItem

class MenuItemSummaryAdapter : RecyclerView.Adapter<MenuItemSummaryAdapter.MenuItemSummaryViewHolder>(),
        DataReceiver<List<ListItem>> {
    private var menuItems: List<MenuItemViewModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemSummaryViewHolder =
            MenuItemSummaryViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_row_menu_item_summary, parent, false))

    override fun getItemCount(): Int = menuItems.size

    override fun onBindViewHolder(holder: MenuItemSummaryViewHolder, position: Int) {
        holder.bind(menuItems[position])
    }

    override fun setData(data: List<ListItem>?) {
        data?.apply {
            val localData = mutableListOf<MenuItemViewModel>()
            this.forEach {
                // Entries of other ListItem types, and items with addedCount 0, are dropped from
                // the summary.
                if (it is MenuItemViewModel && it.addedCount != 0) {
                    with(it) {
                        updateState()
                    }
                    localData.add(it)
                }
            }

            // The new list is set before dispatchUpdatesTo, because the notify calls it triggers
            // read getItemCount and bind from menuItems.
            DiffUtil.calculateDiff(DiffCallback(menuItems, localData)).also {
                menuItems = localData
                it.dispatchUpdatesTo(this@MenuItemSummaryAdapter)
            }

        }
    }

    class MenuItemSummaryViewHolder(view: View) : BaseBindingViewHolder<MenuItemViewModel>(view) {
        override fun bind(item: MenuItemViewModel) {
            DataBindingUtil.bind<ItemRowMenuItemSummaryBinding>(itemView)?.item = item
        }
    }
}
