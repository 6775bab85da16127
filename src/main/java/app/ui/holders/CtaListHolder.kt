/*
 * Binds a transit section and fills its nested RecyclerView with the section's CTAs. It does this
 * through a TransitCtaAdapter that receives the same callback this holder was given.
 */
package app.ui.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SimpleDividerDecoration
import app.databinding.ItemTransitSectionBindingBase
import app.model.TransportationList
import app.ui.adapter.TransitCtaAdapter
import com.belravel.nba.warriors.R

class CtaListHolder(private val view: View,
                    private val ctaCallback: (String, String) -> Unit,
                    private val showTitle: Boolean):
    BaseBindingViewHolder<TransportationList.Transportation.ContentAndCtas>(view) {

    override fun bind(item: TransportationList.Transportation.ContentAndCtas) {
        val ctaList = item.ctaList
        DataBindingUtil.bind<ItemTransitSectionBindingBase>(view)?.run {
            itemModel = item
            // A new decorator using the cta_line_separator drawable is built on every bind, but
            // only the first one is ever attached.
            val itemDecorator = SimpleDividerDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)

            itemDecorator.setDrawable(view.resources.getDrawable(R.drawable.cta_line_separator, null))
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            // The layout manager and adapter are replaced on every bind, so a recycled holder
            // shows only the current section's CTAs.
            recyclerView.adapter = TransitCtaAdapter(ctaList, ctaCallback)
            // Without this check, each rebind of a recycled holder would stack another divider
            // onto the list.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(itemDecorator)
            }

            // An empty ctaList hides the list. The else branch restores visibility, because a
            // recycled holder may still be GONE from an earlier empty section.
            if (ctaList.isEmpty()) {
                recyclerView.visibility = View.GONE
            } else {
                recyclerView.visibility = View.VISIBLE
            }
        }
    }
}
