/*
 * Shows march-by-city entries as RecyclerView rows. Each row is built by a button holder that
 * reports taps through the injected click listener, and setData swaps in a new list and redraws
 * every row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.MarchByCityObject
import app.ui.holders.ButtonViewHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject

class CityListAdapter @Inject constructor(private val clickListener: (MarchByCityObject.MarchByCity) -> Unit): RecyclerView.Adapter<ButtonViewHolder>(), DataReceiver<List<MarchByCityObject.MarchByCity>> {
    private var items = listOf<MarchByCityObject.MarchByCity>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_row_march_by_city, parent, false)
        return (ButtonViewHolder(v, clickListener))
    }

    override fun setData(data: List<MarchByCityObject.MarchByCity>?) {
        // A null list is ignored, and the current rows stay on screen.
        val it = data ?: return
        items = it
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, gps: Int) {
        holder.bind(items[gps])
    }

    /**
     * The id is just the row position, so it changes whenever rows move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
