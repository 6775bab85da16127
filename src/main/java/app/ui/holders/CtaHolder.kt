/*
 * Binds a transit call-to-action item into a TransitCtaBinding layout and chooses its icon. Taps
 * on the container go to a callback with the item's title and Android link.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.TransitCtaBinding
import app.databinding2.loadImage
import app.model.TransportationList
import com.belravel.nba.warriors.R

class CtaHolder(private val view: View,
                private val ctaCallback: (String, String) -> Unit): BaseBindingViewHolder<TransportationList.Transportation.Cta>(view) {

    override fun bind(item: TransportationList.Transportation.Cta) {
        DataBindingUtil.bind<TransitCtaBinding>(view)?.run {
            model = item
            container.setOnClickListener { onCtaClick(item, it) }

            // specialized treatment for routeToDaltaFen
            if (item.fields.ctaAndroid == "ROUTE_TO_CHASE_CENTER") {
                icon.setImageResource(R.drawable.ic_route_to_chase_center_icon)
            } else {
                loadImage(icon, item.fields.ctaImage)
            }
        }
    }

    /**
     * The tapped view is unused; only the item's fields reach the callback.
     */
    private fun onCtaClick(item: TransportationList.Transportation.Cta, view: View) {
        with(item.fields) {
            // The callback receives the title first and the Android link second. The order
            // must match the receiver's parameters.
            ctaCallback(title, ctaAndroid)
        }
    }
}
