/*
 * Shows a list of CardSummaryViewModel rows, one guest_service_row per item, each bound by
 * BannerHolder. Data arrives through setData or setItems. A null list is ignored and leaves the
 * current rows; a non-null list replaces the stored reference and redraws every row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.BannerHolder
import app.viewmodel.CardSummaryViewModel
import com.belravel.nba.warriors.R
import javax.inject.Inject

class GuestServiceAdapter @Inject constructor(private val buttonsCallback: (data: CardSummaryViewModel) -> Unit) :
    RecyclerView.Adapter<BannerHolder>(),
    DataReceiver<List<CardSummaryViewModel>> {

    private var items = listOf<CardSummaryViewModel>()

    override fun onBindViewHolder(contentHolder: BannerHolder, position: Int) {
        contentHolder.bind(items[position])
        // Taps are taken on the holder's divider view and report the item at the position captured
        // at bind time. Every update rebinds all rows, so that position stays in step with items.
        contentHolder.binding?.divider?.setOnClickListener {
            buttonsCallback(items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.guest_service_row, parent, false)
        return BannerHolder(view)
    }

    fun setItems(data: List<CardSummaryViewModel>?) {
        data?.let{
            items = it
            notifyDataSetChanged()
        }
    }

    override fun setData(data: List<CardSummaryViewModel>?) {
        setItems(data)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
