/*
 * Shows conference standing rows in a RecyclerView, each inflated from one row layout and bound
 * through GuidelineViewHolder. setData swaps in the whole list and redraws it, and binding wraps
 * each row with its position in an IndexedView.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.ConferenceStandingsRowObject
import app.ui.holders.GuidelineViewHolder
import app.viewmodel.IndexedView
import com.belravel.nba.warriors.R
import javax.inject.Inject

class ConferenceStandingsAdapter @Inject constructor() : RecyclerView.Adapter<GuidelineViewHolder>(),
    DataReceiver<List<ConferenceStandingsRowObject>> {

    private var conferenceStandings = listOf<ConferenceStandingsRowObject>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuidelineViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_conference_standings_row, parent, false)
        return GuidelineViewHolder(view)
    }

    /**
     * A null list is ignored and the previous rows stay shown.
     */
    override fun setData(data: List<ConferenceStandingsRowObject>?) {
        if (data != null) {
            this.conferenceStandings = data
            // Redraws every row, because no diff against the old list is computed.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: GuidelineViewHolder, position: Int) {
        holder.bind(IndexedView(
            view = conferenceStandings[position],
            position = position
        ))
    }

    override fun getItemCount() = conferenceStandings.size
}
