/*
 * Shows a parking pass's date, capitalized status and booking number in a row, and passes the
 * pass's web URL, which may be null, to the callback when the row is tapped.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.FoodTrayItemBinding
import app.model.ParkingPass
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import com.belravel.nba.warriors.R
import java.util.Locale

class ParkingPassViewHolder(private val view: View,
                         private val lastPosition : Int,
                         private val callback: (mobileUrl: String?) -> Unit) :

    BaseBindingViewHolder<ParkingPass>(view) {

        override fun bind(item: ParkingPass) {

            DataBindingUtil.bind<FoodTrayItemBinding>(view)?.let { binding ->
                binding.item = item
                binding.root.setOnClickListener { view -> itemView.onItemClick(item, itemView) }

                // Visibility is set in both branches because rows are recycled; only the row at
                // lastPosition hides its divider.
                if(absoluteAdapterPosition == lastPosition) {
                    binding.divider.visibility = View.GONE
                } else {
                    binding.divider.visibility = View.VISIBLE
                }

                // The start time is shown as a three-letter month, two-digit day and four-digit
                // year inside the food_tray_item_date string.
                binding.dateText.text = binding.dateText.context.getString(R.string.food_tray_item_date, parseDateTime(item.startTime).formatDate("MMM dd, yyyy"))
                // Only the first character is uppercased, so "active" becomes "Active".
                val status = item.status.capitalize(Locale.US)
                binding.statusText.text = status
                binding.parkingNumberText.text = binding.parkingNumberText.context.getString(R.string.parking_number, item.parkwhizBookingId.toString())
            }
        }

    private fun View.onItemClick(item: ParkingPass, view: View) {
        this@ParkingPassViewHolder.callback(item.parkingPassWebUrl)
    }
}
