/*
 * Shows city fields as clickable rows, handing the click callback to each LinkItemHolder when it
 * is created. setData and setCities both replace the whole list, so each delivery shows only the
 * latest cities. A null list leaves the current ones in place.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ExploreThriveCity
import app.ui.holders.LinkItemHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject

class ExploreCityAdapter @Inject constructor(callBack: (String) -> Unit) :
    RecyclerView.Adapter<LinkItemHolder>(),
    DataReceiver<List<ExploreThriveCity.ExploreThriveCityField>> {

    private val onCityClicked = callBack
    private val cities = ArrayList<ExploreThriveCity.ExploreThriveCityField>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_explore_thrive_city_field, parent, false)
        return LinkItemHolder(view, onCityClicked)
    }

    override fun onBindViewHolder(holder: LinkItemHolder, position: Int) {
        holder.bind(cities[position])
    }

    override fun getItemCount() = cities.size

    fun setCities(cities: List<ExploreThriveCity.ExploreThriveCityField>?) {
        if (cities != null) {
            // Clearing before adding makes this a full replacement, so an empty list empties the
            // view.
            this.cities.clear()
            this.cities.addAll(cities)
            notifyDataSetChanged()
        }
    }

    override fun setData(data: List<ExploreThriveCity.ExploreThriveCityField>?) {
        setCities(data ?: return)
    }
}
