/*
 * Shows a list of parking passes: setData fills an internal list, and each row binds one pass. The
 * callback given at construction goes to every holder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ParkingPass
import app.ui.holders.ParkingPassViewHolder
import com.belravel.nba.warriors.R

class ParkingAdapter(private val callback: (String?) -> Unit) : RecyclerView.Adapter<ParkingPassViewHolder>(), DataReceiver<List<ParkingPass>?> {

    private val items = mutableListOf<ParkingPass>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingPassViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_parking, parent, false)

        // Each holder gets the pass count as it stands when the holder is created.
        return ParkingPassViewHolder(view, items.size, callback)
    }

    override fun onBindViewHolder(holder: ParkingPassViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the passes are copied into
     * items, replacing the old contents, and the whole list is redrawn.
     */
    override fun setData(data: List<ParkingPass>?) {
        data?.let {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }
}
