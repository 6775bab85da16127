/*
 * Lists transit call-to-action entries and picks one of two layouts for each entry. Both holders
 * get the two-string callback.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.TransportationList.Transportation.Cta
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.CtaHolder
import app.ui.holders.CtaViewHolder
import com.belravel.nba.warriors.R

class TransitCtaAdapter(private val items: List<Cta>, private val ctaCallback: ((String, String) -> Unit))
    : RecyclerView.Adapter<BaseBindingViewHolder<Cta>>() {
    private var ctaViewType = 0
    private val appViewType = 1

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<Cta> = when (viewType) {
        // View type 0 uses the item_transit_cta_app layout with CtaViewHolder. Every other type
        // uses item_transit_cta with CtaHolder.
        ctaViewType -> CtaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transit_cta_app, parent, false), ctaCallback)
        else -> CtaHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transit_cta, parent, false), ctaCallback)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<Cta>, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemViewType(position: Int): Int =
        items[position].fields.let {
            // Type 0 is chosen only when ctaAndroid contains no "http" and the title lacks the
            // route text. For example, an https ctaAndroid gives appViewType.
            if ( !it.ctaAndroid.contains("http") && !it.title.contains("Route to Chase Center")) {
                ctaViewType
            } else appViewType
        }
}
