/*
 * Works like CategoryAdapter, but binds through the CategoryViewHolder from app.ui.holders and
 * inflates the category layout that carries an icon. setData keeps its own copy of the entries,
 * which onBindViewHolder and getItemCount read.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.CategoryViewHolder as CategoryIconViewHolder
import com.belravel.nba.warriors.R

class CategoryIconAdapter(private val onCategoryClick: (CategoryItem) -> Unit) : RecyclerView.Adapter<CategoryIconViewHolder>(), DataReceiver<List<CategoryItem>?> {

    private val categories: MutableList<CategoryItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryIconViewHolder {
        return CategoryIconViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.point_of_interest_category_list_item_with_icon, parent, false), onCategoryClick)
    }

    /**
     * Null is ignored. Otherwise the stored list is cleared and refilled in place, and no change
     * notification is sent from this method.
     */
    override fun setData(data: List<CategoryItem>?) {
        if (data != null) {
            categories.clear()
            categories.addAll(data)
        }
    }

    override fun onBindViewHolder(holder: CategoryIconViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount() = categories.size
}
