/*
 * Shows transit sections, each handled by a CtaListHolder that gets the CTA callback. Sections are
 * replaced wholesale through setData.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.TransportationList.Transportation.ContentAndCtas
import app.ui.holders.CtaListHolder
import com.belravel.nba.warriors.R

class TransitSectionAdapter(private val ctaCallback: ((String, String) -> Unit))
    : RecyclerView.Adapter<CtaListHolder>(), DataReceiver<List<ContentAndCtas>> {

    private var sections = emptyList<ContentAndCtas>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CtaListHolder =
            CtaListHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transit_section, parent, false),
                    ctaCallback, sections.size > 1)

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: CtaListHolder, position: Int) {
        holder.bind(sections[position])
    }

    override fun setData(data: List<ContentAndCtas>?) {
        // Null data leaves the current sections in place. Non-null data replaces them and
        // refreshes the whole list.
        data?.also {
            sections = it
            notifyDataSetChanged()
        }
    }
}
