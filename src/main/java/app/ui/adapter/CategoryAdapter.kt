/*
 * Shows CategoryItem entries in a RecyclerView and inflates one list-item layout per row. The
 * click callback goes to each CategoryViewHolder, and setData replaces the adapter's own list and
 * then redraws every row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.warriors.R

class CategoryAdapter(private val onCategoryClick: (CategoryItem) -> Unit) : RecyclerView.Adapter<CategoryViewHolder>(), DataReceiver<List<CategoryItem>?> {

    private val categories: MutableList<CategoryItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.point_of_interest_category_list_item, parent, false), onCategoryClick)
    }

    /**
     * Null leaves the current rows in place. The entries are copied into categories, so later
     * changes to the caller's list do not reach the adapter.
     */
    override fun setData(data: List<CategoryItem>?) {
        if (data != null) {
            categories.clear()
            categories.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount() = categories.size
}
