package app.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ConstraintCardBinding
import app.ui.holders.BaseBindingViewHolder

/**
 * Binds the search result to the card layout on each bind. A tap on the container reports the
 * result's id, and nothing is bound if the view has no binding.
 */
class GetHereSearchResultViewHolder(view: View, private val onItemClick: (String) -> Unit) : BaseBindingViewHolder<SearchResult>(view) {
    override fun bind(item: SearchResult) {
        val binding = DataBindingUtil.bind<ConstraintCardBinding>(itemView)

        binding?.let {
            it.setCardData(item)
            binding.container.setOnClickListener { onItemClick(item.id) }
        }
    }
}
