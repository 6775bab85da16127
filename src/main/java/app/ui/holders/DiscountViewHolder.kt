/*
 * Shows a DiscountHistoryObject as a text row with a formatted date. The divider is hidden on the
 * row whose adapter position equals the lastPosition given at construction.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SimpleInfoBinding
import app.model.DiscountHistoryObject
import com.daltafen.ui.utils.formatDate
import com.daltafen.ui.utils.parseDateTime
import com.belravel.nba.warriors.R

class DiscountViewHolder(
    private val view: View,
    private val lastPosition: Int,
    private val callback: (String) -> Unit
) :
    BaseBindingViewHolder<DiscountHistoryObject>(view) {

    override fun bind(item: DiscountHistoryObject) {
        val binding = DataBindingUtil.bind<SimpleInfoBinding>(view)
        binding?.let {
            it.setTextState(item)

            // Only the row at lastPosition hides the divider; every other row shows it again,
            // which resets recycled views.
            if (absoluteAdapterPosition == lastPosition) {
                it.divider.visibility = View.GONE
            } else {
                it.divider.visibility = View.VISIBLE
            }
            // The date is parsed and formatted as "MMM dd, yyyy" into a string resource, so a date
            // such as 2 March 2021 is shown as "Mar 02, 2021" inside that string.
            it.secondLabel.text =
                it.secondLabel.context.getString(
                    R.string.food_tray_item_date,
                    formatDate(parseDateTime(item.date), "MMM dd, yyyy")
                )

        }
    }
}
