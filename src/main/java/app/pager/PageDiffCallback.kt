/*
 * A diff callback over two page lists that matches pages by id.
 */
package app.pager

import androidx.recyclerview.widget.DiffUtil
import com.torsano.domain.entities.pages.Page

class PageDiffCallback(
    val oldPages: List<Page>,
    val newPages: List<Page>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldPages.size
    override fun getNewListSize() = newPages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPages[oldItemPosition].id == newPages[newItemPosition].id
    }

    /**
     * Contents also compare only ids, so a page that keeps its id but changes other fields is
     * never reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPages[oldItemPosition].id == newPages[newItemPosition].id
    }

}
