/*
 * Shows a list of call-to-action entries, each bound through data binding, and forwards a tapped
 * entry's Android action string to the click listener given at construction. Data arrives through
 * setData and is kept in the items list, which getItemCount and onBindViewHolder read.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClickToActionItemBinding
import app.model.DesignatedDriverObject
import com.belravel.nba.warriors.R
import javax.inject.Inject

class ClickToActionAdapter @Inject constructor(val clickListener: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DataReceiver<List<DesignatedDriverObject.CTA>> {
    private val items = mutableListOf<DesignatedDriverObject.CTA>()

    init {
        // Stable ids are on, but getItemId returns the position, so an id follows the slot and not
        // the entry.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickToActionViewHolder {
        return ClickToActionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.click_to_action_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only ClickToActionViewHolder is bound, and it is the only holder type this adapter
        // creates.
        when (holder){
            is ClickToActionViewHolder -> holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ClickToActionViewHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * DataBindingUtil.bind gives null when the view has no binding, so bind then does nothing.
         */
        private val binding : ClickToActionItemBinding? = DataBindingUtil.bind(view)
        fun bind(item: DesignatedDriverObject.CTA){
            binding?.viewState = item
            binding?.titleView?.setOnClickListener { clickListener(item.ctaAndroid)}
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun setData(data: List<DesignatedDriverObject.CTA>?) {
        // New data is added after any entries already held, and null adds nothing. A full refresh
        // is then requested.
        this.items.addAll(data.orEmpty())
        notifyDataSetChanged()
    }
}
