/*
 * Shows shop district list items with stable ids and animated updates. setData diffs the old and
 * new lists through DiffCallback, then replaces the contents and dispatches the computed changes.
 * Clicking a bound item passes the id in its data to callBackShop.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.menu.ItemViewModel
import app.menu.TitleViewModel
import app.ui.DiffCallback
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.BindingItemHolder
import app.ui.holders.EmptyHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject
import model.ListItem

class ShopDistrictAdapter @Inject constructor(private val callBackShop: (String) -> Unit) : RecyclerView.Adapter<BaseBindingViewHolder<*>>(), DataReceiver<List<ListItem>?>  {

    private var items: ArrayList<ListItem> = ArrayList()

    init {
        // Must run before an observer is registered, because RecyclerView throws
        // IllegalStateException if stable ids change while observed. itemId values must be unique.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(contentHolder: BaseBindingViewHolder<*>, position: Int) {
        if(contentHolder is BindingItemHolder) {
            // Each position bound to a BindingItemHolder must hold an ItemViewModel, or the cast
            // throws ClassCastException.
            val item = items[position] as ItemViewModel
            contentHolder.bind(item)
            // Set again on every bind, so a recycled view reports the item it currently shows.
            contentHolder.view.setOnClickListener {
                handleItemClick(item, it)
            }
        }
        if(contentHolder is EmptyHolder) {
            val article = items[position] as TitleViewModel
            contentHolder.bind(article)
        }
    }

    private fun handleItemClick(currentItem: ItemViewModel, view: View){
        callBackShop(currentItem.data.id)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*> {
        return BindingItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shop_district_details, parent, false))
    }

    override fun setData(data: List<ListItem>?) {
        if (data != null) {
            // The diff must be computed before items is cleared, while it still holds the old
            // rows. It is dispatched only after the new rows are in place, so the counts match the
            // notifications.
            val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallback(items, data))
            items.clear()
            items.addAll(data)
            result.dispatchUpdatesTo(this)
        }
    }
}
