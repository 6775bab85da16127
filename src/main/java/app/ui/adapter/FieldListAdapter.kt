/*
 * Shows arena menu fields in two row styles chosen per item. A field whose appName is "carousel"
 * in any letter case gets the carousel layout and an ActionHolder. Every other field gets the menu
 * layout and an OfferHolder, which receives the two-string click callback. getItemViewType picks
 * the type, onCreateViewHolder builds the matching holder, and onBindViewHolder binds the field at
 * that position. setData and setFields replace the whole list and ignore null.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2
import app.model.ArenaMenuFields
import app.ui.holders.ActionHolder
import app.ui.holders.BaseBindingViewHolder
import app.ui.holders.OfferHolder
import app.ui.holders.PlaceholderHolder
import com.belravel.nba.warriors.R
import java.util.Locale
import javax.inject.Inject

class FieldListAdapter @Inject constructor(
    private val callBack: (String, String) -> Unit
) : RecyclerView.Adapter<BaseBindingViewHolder<*>>(),
    DataReceiver<List<ArenaMenuFields.ArenaMenuField>> {

    private val fields = mutableListOf<ArenaMenuFields.ArenaMenuField>()

    override fun setData(data: List<ArenaMenuFields.ArenaMenuField>?) {
        setFields(data ?: return)
    }

    override fun onBindViewHolder(holder: BaseBindingViewHolder<*>, position: Int) {
        // A PlaceholderHolder matches neither branch, so its row keeps the inflated layout
        // unbound.
        when (holder) {
            is ActionHolder -> holder.bind(fields[position])
            is OfferHolder -> holder.bind(fields[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<*> {
        return when (viewType) {
            LINK_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_carousel_field, parent, false)
                ActionHolder(view)
            }
            OFFER_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_menu_field, parent, false)
                OfferHolder(view, callBack)
            }
            else -> {
                // getItemViewType only returns LINK_TYPE or OFFER_TYPE, so this branch is reached
                // only for some other view type.
                Logger2.log("Unable to identify viewType: $viewType. Returning a header.")
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_section_title_one_line, parent, false)
                PlaceholderHolder(view)
            }
        }
    }

    override fun getItemCount() = fields.size

    fun setFields(fields: List<ArenaMenuFields.ArenaMenuField>?) {
        if (fields != null) {
            this.fields.clear()
            this.fields.addAll(fields)
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = fields[position]
        // Locale.US keeps the lowercasing the same on every device locale, so "CAROUSEL" and
        // "Carousel" both match.
        return if (item.appName.lowercase(Locale.US) == CAROUSEL_LINK) LINK_TYPE
        else OFFER_TYPE
    }

    companion object {
        const val CAROUSEL_LINK = "carousel"
        const val LINK_TYPE = 1
        const val OFFER_TYPE = 2
    }
}
