/*
 * Shows past march donations, one row per Donation. Every holder shares the same injected
 * MutableLiveData of distance results, and setData replaces the whole list.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.model.PrideDistanceListObject
import app.model.PrideDonationsObject
import app.data2.Resource
import app.ui.holders.PrideDistanceViewHolder
import com.belravel.nba.warriors.R
import javax.inject.Inject

class PastMarchAdapter @Inject constructor(
    private var prideDistanceList: MutableLiveData<Resource<PrideDistanceListObject>>
) : RecyclerView.Adapter<PrideDistanceViewHolder>(), DataReceiver<List<PrideDonationsObject.Donation>?> {

    private var distances = listOf<PrideDonationsObject.Donation>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrideDistanceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_past_march, parent, false)

        // Each new holder receives the same LiveData instance, so all rows read from and write to
        // one shared source.
        return PrideDistanceViewHolder(view, prideDistanceList)
    }

    override fun onBindViewHolder(holder: PrideDistanceViewHolder , position: Int) {
        holder.bind(distances[position])
    }

    override fun getItemCount(): Int {
        return distances.size
    }

    /**
     * The id is just the row index. For example, the third row has id 2, so an id follows its
     * position, not the donation.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Null input keeps the current rows. A non-null list is stored as the caller's own list, not a
     * copy, and the whole list is redrawn.
     */
    override fun setData(data: List<PrideDonationsObject.Donation>?) {
        data?.let {
            distances = data
            notifyDataSetChanged()
        }
    }
}
