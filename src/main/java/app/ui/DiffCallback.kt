/*
 * Compares two ListItem snapshots for DiffUtil: two entries count as the same item when their
 * itemId matches, and DiffUtil asks areContentsTheSame, which defers to isSameItem, only for such
 * matched pairs.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import model.ListItem

class DiffCallback(private val oldList: List<ListItem>, private val newList: List<ListItem>) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].isSameItem(newList[newItemPosition])
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].itemId == newList[newItemPosition].itemId
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
