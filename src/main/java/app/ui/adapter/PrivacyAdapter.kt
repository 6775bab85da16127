/*
 * Lists privacy and terms rows, each an HtmlTextViewModel bound by ItemBindingHolder into the same
 * row layout. New lists arrive through setData, which uses DiffUtil to apply the changes rather
 * than redrawing every row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.belravel.nba.warriors.R

import app.ui.DiffCallback
import app.ui.holders.ItemBindingHolder
import app.viewmodel.HtmlTextViewModel

import javax.inject.Inject

class PrivacyAdapter @Inject constructor(

) : RecyclerView.Adapter<ItemBindingHolder>(), DataReceiver<List<HtmlTextViewModel>> {

    private val items = mutableListOf<HtmlTextViewModel>()

    init {
        // getItemId returns the position, so an id follows the row slot rather than its content,
        // and stable ids stay off so DiffUtil updates match holders by position.
        setHasStableIds(false)
    }


    override fun setData(data: List<HtmlTextViewModel>?) {
        data?.let {
            // The diff has to read the old items before they are cleared. Updates are dispatched
            // only after items holds the new list, so the counts RecyclerView reads match the new
            // data. A null list is ignored.
            val result = DiffUtil.calculateDiff(DiffCallback(items, it))
            items.clear()
            items.addAll(it)
            result.dispatchUpdatesTo(this)
        }
    }

    override fun onBindViewHolder(holder: ItemBindingHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBindingHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_row_privacy_and_tos, parent, false)
        return ItemBindingHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
