/*
 * Shows restaurant locations as radio-button rows. Each holder is created with the Int callback
 * and binds one VenueLocationViewModel.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.VenueLocationViewModel
import com.belravel.nba.warriors.R

class RestaurantLocationAdapter(
    private val callback: (Int) -> Unit
) : RecyclerView.Adapter<ArticleViewHolder>(),
    DataReceiver<List<VenueLocationViewModel>> {

    /**
     * This list instance never changes. setData copies entries into it, so later changes to the
     * caller's list are not seen here.
     */
    private val locations = mutableListOf<VenueLocationViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.restaurant_location_radio_button, parent, false)
        return ArticleViewHolder(view, callback)
    }

    override fun setData(data: List<VenueLocationViewModel>?) {
        // Null keeps the current locations; otherwise the list is fully replaced and all rows are
        // redrawn.
        if (data != null) {
            locations.clear()
            locations.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bind(locations[position])
    }

    override fun getItemCount(): Int {
        return locations.size
    }
}
