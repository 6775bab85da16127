/*
 * Shows a fixed list of search results given at construction. It never changes after that and has
 * no setter. The click callback is passed to each holder, which reports the tapped result's id.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.warriors.R

class GetHereSearchResultAdapter(
    private val items: List<SearchResult>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<GetHereSearchResultViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GetHereSearchResultViewHolder {
        return GetHereSearchResultViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_get_here_search_result, parent, false), onItemClick)
    }

    override fun onBindViewHolder(holder: GetHereSearchResultViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
