/*
 * RecyclerView adapter that shows a list of causes. Each row is inflated from one layout and bound
 * by a HeaderHolder. Data arrives through setData or addItems, and both append rather than
 * replace, so repeated deliveries add up.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.MarchCauses
import app.ui.holders.HeaderHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject

class DialogCauseAdapter @Inject constructor() : RecyclerView.Adapter<HeaderHolder>(),
    DataReceiver<List<MarchCauses.Cause>> {
    private val items = mutableListOf<MarchCauses.Cause>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_row_dialog_cause, parent, false)
        return HeaderHolder(view)
    }

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Ids are simply positions: the row at position 3 reports id 3.
     */
    override fun getItemId(position: Int): Long = position.toLong()


    /**
     * A null list is ignored. Otherwise the items are appended, duplicates included, and the whole
     * list is redrawn.
     */
    fun addItems(data: List<MarchCauses.Cause>?) {
        data?.let {
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun setData(data: List<MarchCauses.Cause>?) {
        if (data == null) return
        addItems(data)
    }

}
